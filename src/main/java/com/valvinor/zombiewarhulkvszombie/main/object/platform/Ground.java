/*
 * Builds a ground block from a grid of cells of the given size. The fill uses the land texture,
 * while the top-left, top and top-right edge cells use land_top, so the surface row looks
 * different from the earth below it.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.world.TiledPlatform;

public class Ground extends TiledPlatform
{
    public Ground(int columnsCount, int rowsCount, float xPos, float yPos,
                  float cellWidth, float cellHeight, OrthographicCamera camera)
    {
        super(columnsCount, rowsCount, cellWidth, cellHeight);
        setPosition(xPos,yPos);
        setOrigin();
        setCamera(camera);
        initialize();
        setName("PG");
    }

    private void initialize()
    {
        setTexture(Assets.getTextureRegion("land"));
        // All three top edge positions get the same land_top region.
        setEdgeTexture(Cells.Edges.TOP_LEFT, Assets.getTextureRegion("land_top"));
        setEdgeTexture(Cells.Edges.TOP, Assets.getTextureRegion("land_top"));
        setEdgeTexture(Cells.Edges.TOP_RIGHT, Assets.getTextureRegion("land_top"));
    }
}
