package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

/**
 * Square monitor of size by size.
 */
public class Monitor extends ScenePlatform {
  public Monitor(float x, float y, float size) {
    super(x, y, size, size);
    setTexture(Assets.getTextureRegion("monitor"));
    setName("SM");
  }
}
