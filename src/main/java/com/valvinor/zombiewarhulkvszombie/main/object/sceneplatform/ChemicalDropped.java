package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class ChemicalDropped extends ScenePlatform {
  public ChemicalDropped(float x, float y, float size) {
    // Height is 1/7 of the size, so a size of 70 gives a height of 10.
    super(x, y, size, size * (10f/70f));
    initialize();
    setName("SCDRD");
  }

  private void initialize() {
    setTexture(Assets.getTextureRegion("chemical_dropped"));
  }
}
