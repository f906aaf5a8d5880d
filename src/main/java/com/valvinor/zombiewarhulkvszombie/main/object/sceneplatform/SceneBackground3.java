package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

public class SceneBackground3 extends SceneBackground1 {

  public SceneBackground3(MainGame mainGame) {
    super(mainGame);
  }

  /**
   * Same camera-following background with the scene3 texture. fit runs after the texture is set.
   */
  @Override
  protected void initialize() {
    setTexture(Assets.getTextureRegion("scene3"));
    setName("SB3");
    fit();
  }
}
