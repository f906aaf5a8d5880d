/*
 * Static arrow image turned by a fixed angle. The angle is stored both in this class's field and
 * in the first slot of the base class register.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class Arrow extends ScenePlatform {

  private float rotation;

  public Arrow(float x, float y, float size, float length, float rotation) {
    super(x, y, size, length);

    register[0] = rotation;
    this.rotation = rotation;
    setTexture(Assets.getTextureRegion("arrow"));
    setName("SAR");
  }

  @Override
  public void draw(Batch batch, float delta) {
    // Rotates about the centre (half width, half height) at unit scale, with the angle in degrees
    // as libGDX Batch expects.
    batch.draw(texture, x, y, width / 2, height / 2, width, height, 1, 1, rotation);
  }
}
