/*
 * Builds a block of square cells, objSize on each side, at the given position. The whole block
 * uses the land texture with no separate edge textures, and carries the name code PMG.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.TiledPlatform;

public class MiddleGround extends TiledPlatform
{
    public MiddleGround(int columnsCount, int rowsCount, float xPos, float yPos, float objSize,
                        OrthographicCamera camera)
    {
        super(columnsCount, rowsCount, objSize, objSize);

        setCamera(camera);
        setPosition(xPos,yPos);
        setOrigin();
        initialize();
        setName("PMG");
    }

    public void initialize()
    {
        setTexture(Assets.getTextureRegion("land"));
    }
}
