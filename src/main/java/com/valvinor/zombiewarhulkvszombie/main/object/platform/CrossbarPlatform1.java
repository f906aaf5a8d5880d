/*
 * Builds a single-row platform with the crossbar1 texture. Its cells are objSize wide and 30/70 of
 * it tall, so objSize 70 gives cells 70 by 30.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.TiledPlatform;

public class CrossbarPlatform1 extends TiledPlatform
{
    public CrossbarPlatform1(float xPos, float yPos, int columnsCount, float objSize, OrthographicCamera camera)
    {
        super(columnsCount, 1, objSize, objSize*(30f/70f));

        setCamera(camera);
        setPosition(xPos, yPos);
        initialize();
        setName("PCB1");
    }

    public void initialize()
    {
        setTexture(Assets.getTextureRegion("crossbar1"));
    }
}
