package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class ChemicalDrops2 extends ScenePlatform {
  public ChemicalDrops2(float x, float y, float size) {
    // Height is 1/5 of the size, so a size of 50 gives a height of 10.
    super(x, y, size, size * 0.2f);
    initialize();
    setName("SCD2");
  }

  private void initialize() {
    setTexture(Assets.getTextureRegion("chemical_drops"));
  }
}
