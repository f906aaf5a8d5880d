package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class ChemicalDrops1 extends ScenePlatform {
  public ChemicalDrops1(float x, float y, float size) {
    // Height is 3/7 of the size, so a size of 70 gives a height of 30.
    super(x, y, size, size * (30f/70f));
    initialize();
    setName("SCD1");
  }

  private void initialize() {
    setTexture(Assets.getTextureRegion("chemical_drops"));
  }
}
