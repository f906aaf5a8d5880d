package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valvinor.zombiewarhulkvszombie.game.Cells;

/**
 * A moving platform drawn as a grid of equal tiles at its current position.
 */
public class MovingTiledPlatform extends MovingPlatform {
    protected TextureRegion texture;
    // Only the grid's counts and sizes are used; tiles are drawn from the platform's position.
    private final Cells cells;

    public MovingTiledPlatform(int cols, int rows, float cellWidth, float cellHeight) {
        setType(5);
        setSize(cols * cellWidth, rows * cellHeight);
        cells = new Cells(width, height, cols, rows);
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    @Override
    public void draw(Batch batch, float delta) {
        TiledPlatform.drawTiles(batch, x, y, cells, texture, null, camera);
    }
}
