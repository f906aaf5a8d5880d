package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class InvisibleSign extends ScenePlatform {
  private boolean debug;

  public InvisibleSign(float x, float y, float width, float height, boolean debug) {
    super(x, y, width, height);
    this.debug = debug;
    setTexture(Assets.getTextureRegion("brown_trans"));
    setName("IVS");
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public boolean isDebug() {
    return debug;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // When debug is false nothing is drawn. Toggling through setDebug applies from the next draw
    // call.
    if (debug) {
      super.draw(batch, parentAlpha);
    }
  }
}
