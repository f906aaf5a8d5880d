/*
 * Builds a single row of square cells with land_top as the fill. The top-left and top-right edge
 * cells use the hanging textures, so the row ends in overhanging tips on both sides.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.world.TiledPlatform;

public class OverHangingGround extends TiledPlatform
{
    public OverHangingGround(float xPos, float yPos, int columnsCount,float objSize, OrthographicCamera camera)
    {
        super(columnsCount, 1, objSize, objSize);

        setCamera(camera);
        setPosition(xPos,yPos);
        initialize();
        setName("POG");
    }

    public void initialize()
    {
        setTexture(Assets.getTextureRegion("land_top"));
        setEdgeTexture(Cells.Edges.TOP_LEFT,
                Assets.getTextureRegion("land_hanging_left"));
        setEdgeTexture(Cells.Edges.TOP_RIGHT,
                Assets.getTextureRegion("land_hanging_right"));
    }
}
