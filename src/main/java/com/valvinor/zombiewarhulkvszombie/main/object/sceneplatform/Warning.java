package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

/**
 * Square warning sign of size by size.
 */
public class Warning extends ScenePlatform {

  public Warning(float x, float y, float size) {
    super(x, y, size, size);
    setTexture(Assets.getTextureRegion("warning"));
    setName("SWR");
  }
}
