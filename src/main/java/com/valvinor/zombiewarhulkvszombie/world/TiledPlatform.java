package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valvinor.zombiewarhulkvszombie.game.Cells;

import java.util.EnumMap;
import java.util.Map;

/**
 * A platform made of a grid of equal tiles. The top row can use its own edge textures, and tiles
 * outside the camera view are not drawn.
 */
public class TiledPlatform extends Platform {
    public Cells cells;
    protected OrthographicCamera camera;
    protected final EnumMap<Cells.Edges, TextureRegion> edgeTextures =
        new EnumMap<Cells.Edges, TextureRegion>(Cells.Edges.class);

    public TiledPlatform(int cols, int rows, float cellWidth, float cellHeight) {
        super(0, 0, cols * cellWidth, rows * cellHeight);
        setType(4);
        cells = new Cells(width, height, cols, rows);
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    public void setEdgeTexture(Cells.Edges edge, TextureRegion texture) {
        edgeTextures.put(edge, texture);
    }

    @Override
    public void draw(Batch batch, float delta) {
        drawTiles(batch, x, y, cells, texture, edgeTextures, camera);
    }

    /**
     * Draws one tile per cell from (x, y), shared by every tiled class. In the top row the first
     * column takes TOP_LEFT, the last TOP_RIGHT and the others TOP; a missing edge texture falls
     * back to the base texture. Tiles outside the camera view are skipped when a camera is given.
     */
    static void drawTiles(Batch batch, float x, float y, Cells cells, TextureRegion texture,
                          Map<Cells.Edges, TextureRegion> edges, OrthographicCamera camera) {
        int cols = cells.getColsAmount();
        int rows = cells.getRowsAmount();
        float cw = cells.getCellWidth();
        float ch = cells.getCellHeight();

        float left = -Float.MAX_VALUE, right = Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE, top = Float.MAX_VALUE;
        if (camera != null) {
            float halfW = camera.viewportWidth * camera.zoom / 2;
            float halfH = camera.viewportHeight * camera.zoom / 2;
            left = camera.position.x - halfW;
            right = camera.position.x + halfW;
            bottom = camera.position.y - halfH;
            top = camera.position.y + halfH;
        }

        for (int row = 0; row < rows; row++) {
            float ty = y + row * ch;
            if (ty + ch < bottom || ty > top) continue;

            for (int col = 0; col < cols; col++) {
                float tx = x + col * cw;
                if (tx + cw < left || tx > right) continue;

                TextureRegion region = texture;
                if (row == rows - 1 && edges != null) {
                    Cells.Edges edge = col == 0 ? Cells.Edges.TOP_LEFT
                        : col == cols - 1 ? Cells.Edges.TOP_RIGHT : Cells.Edges.TOP;
                    TextureRegion edgeRegion = edges.get(edge);
                    if (edgeRegion != null) region = edgeRegion;
                }
                if (region != null) {
                    batch.draw(region, tx, ty, cw, ch);
                }
            }
        }
    }
}
