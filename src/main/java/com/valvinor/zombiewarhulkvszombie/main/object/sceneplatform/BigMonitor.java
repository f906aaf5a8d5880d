package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.world.TiledScenePlatform;

public class BigMonitor extends TiledScenePlatform {

  public BigMonitor(float x, float y, float size, OrthographicCamera camera) {
    super(3, 1, size, size);
    setCamera(camera);
    setPosition(x, y);
    initialize();
    setName("SMG");
  }

  public void initialize() {
    setTexture(Assets.getTextureRegion("big_monitor_mid"));
    // With only one row, the top-left and top-right cells are the two ends of the strip.
    setEdgeTexture(Cells.Edges.TOP_LEFT, Assets.getTextureRegion("big_monitor_left"));
    setEdgeTexture(Cells.Edges.TOP_RIGHT, Assets.getTextureRegion("big_monitor_right"));
  }
}
