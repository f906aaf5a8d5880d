package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class Drum extends ScenePlatform {
  public Drum(float x, float y, float size, String drumType) {
    super(x, y, size, size);
    setOrigin();
    initialize(size, drumType);
  }

  protected void initialize(float size, String drumType) {
    // An unrecognised code skips setDrum, so the square size from the constructor stays and no
    // drum texture is set, but the name is still assigned. A null code throws NullPointerException
    // here.
    if (drumType.equals("SDBV")) setDrum(size, false, 90);
    else if (drumType.equals("SDBH")) setDrum(size, true, 91);
    else if (drumType.equals("SDGV")) setDrum(size, false, 104);
    else if (drumType.equals("SDGH")) setDrum(size, true, 105);
    else if (drumType.equals("SDYV")) setDrum(size, false, 92);
    else if (drumType.equals("SDYH")) setDrum(size, true, 93);
    else if (drumType.equals("SDOV")) setDrum(size, false, 106);
    else if (drumType.equals("SDOH")) setDrum(size, true, 107);

    setName(drumType);
  }

  protected void setDrum(float size, boolean horizontalType, int id) {
    float width;
    float height;
    // The short side of the drum is 5/7 of the long side
    if (horizontalType) {
      width = size;
      // For example, size 70 gives a horizontal drum 70 wide by 50 high, and a vertical one 50
      // wide by 70 high.
      height = size * (50f/70f);
    } else {
      height = size;
      width = size * (50f/70f);
    }
    setSize(width, height);

    if (horizontalType) {
      setTexture(Assets.getTextureRegion("drum_h"));
    } else {
      setTexture(Assets.getTextureRegion("drum_v"));
    }
  }
}
