package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.TiledScenePlatform;

/**
 * Grid of col by row square tiles, each size by size, all using one texture.
 */
public class TiledScene extends TiledScenePlatform {

  public TiledScene(int col, int row, float x, float y, float size, OrthographicCamera camera) {
    super(col, row, size, size);
    setCamera(camera);
    setPosition(x, y);
    setOrigin();
    initialize();
    setName("STS");
  }

  public void initialize() {
    setTexture(Assets.getTextureRegion("tiled_scene"));
  }
}
