/*
 * Builds a single-row platform with the steel texture and name code PHS; its cells are objSize
 * wide and half as tall, so objSize 1 gives 1 by 0.5.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.TiledPlatform;

public class HorizontalSteel extends TiledPlatform
{
    public HorizontalSteel(float xPos, float yPos, int columnsCount, float objSize, OrthographicCamera camera)
    {
        super(columnsCount, 1, objSize, objSize/2);

        setCamera(camera);
        setPosition(xPos, yPos);
        initialize();
        setName("PHS");
    }

    public void initialize()
    {
        setTexture(Assets.getTextureRegion("steel"));
    }
}
