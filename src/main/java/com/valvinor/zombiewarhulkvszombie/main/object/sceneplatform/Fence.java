package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.TiledScenePlatform;

public class Fence extends TiledScenePlatform {

  public Fence(float x, float y, float size, float length, OrthographicCamera camera) {
    // The column count truncates length/size, so a length of 250 with size 70 gives 3 columns and
    // the remaining 40 is dropped.
    super((int) (length / size), 1, size, size * (50f/70f));
    setCamera(camera);
    setPosition(x, y);
    initialize();
    setName("SF");
  }

  private void initialize() {
    setTexture(Assets.getTextureRegion("fence"));
  }
}
