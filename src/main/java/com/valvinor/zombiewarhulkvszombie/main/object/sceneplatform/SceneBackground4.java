package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

public class SceneBackground4 extends SceneBackground1 {

  public SceneBackground4(MainGame mainGame) {
    super(mainGame);
  }

  /**
   * Same camera-following background with the scene4 texture. fit runs after the texture is set.
   */
  @Override
  protected void initialize() {
    setTexture(Assets.getTextureRegion("scene4"));
    setName("SB4");
    fit();
  }
}
