package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valvinor.zombiewarhulkvszombie.game.Cells;

import java.util.EnumMap;

/**
 * Scenery made of a grid of equal tiles, drawn like a tiled platform.
 */
public class TiledScenePlatform extends ScenePlatform {
    // Only the grid's counts and sizes are used; tiles are drawn from the scenery's position.
    private final Cells cells;
    private final EnumMap<Cells.Edges, TextureRegion> edgeTextures =
        new EnumMap<Cells.Edges, TextureRegion>(Cells.Edges.class);

    public TiledScenePlatform(int cols, int rows, float cellWidth, float cellHeight) {
        super(0, 0, cols * cellWidth, rows * cellHeight);
        cells = new Cells(width, height, cols, rows);
    }

    public void setEdgeTexture(Cells.Edges edge, TextureRegion texture) {
        edgeTextures.put(edge, texture);
    }

    @Override
    public void draw(Batch batch, float delta) {
        TiledPlatform.drawTiles(batch, x, y, cells, texture, edgeTextures, camera);
    }
}
