/*
 * A single-row hazard strip that injures for 1, with cells objSize wide and 30/70 of it tall. When
 * upside is set, the texture is flipped vertically and the strip is moved so its top sits objSize
 * above yPos.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.object.Dangerous;
import com.valvinor.zombiewarhulkvszombie.world.TiledPlatform;

public class Thorn extends TiledPlatform implements Dangerous
{
    private int injureValue;

    public Thorn(float xPos, float yPos, int columnsCount, float objSize, OrthographicCamera camera, boolean upside)
    {
        super(columnsCount, 1, objSize, objSize*(30f/70f));

        setPosition(xPos, yPos);
        setOrigin();
        setCamera(camera);

        initialize();

        // initialize sets the normal texture first, and flipTexture then replaces it.
        if(upside)
        {
            flipTexture();
            flipPos(objSize);
            setName("PTF");
        }
        else setName("PT");
    }

    private void flipPos(float objSize)
    {
        // With objSize 70, the height is 30, so y becomes yPos + 40 and the top lands at yPos +
        // 70.
        y = y + objSize - height;
        // The cells are repositioned along with y so the tiles match the new bounds.
        cells.setAbsolutePosition(x,y);
    }

    private void initialize()
    {
        setTexture(Assets.getTextureRegion("thorn"));
        setInjureValue(1);
    }

    public void flipTexture()
    {
        setTexture(Assets.getTextureRegionFlipY("thorn"));
    }

    @Override
    public void setInjureValue(int value)
    {
        injureValue = value;
    }

    @Override
    public int getInjureValue()
    {
        return injureValue;
    }
}
