package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

public class SceneBackground2 extends SceneBackground1 {

  public SceneBackground2(MainGame mainGame) {
    super(mainGame);
  }

  /**
   * Same camera-following background with the scene2 texture. fit runs after the texture is set.
   */
  @Override
  protected void initialize() {
    setTexture(Assets.getTextureRegion("scene2"));
    setName("SB2");
    fit();
  }
}
