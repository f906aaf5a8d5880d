/*
 * Builds a pickup item at the given position and size with the red gun icon, name code IAR and the
 * value LevelMeasure.IAR_VAL.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.item;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.world.Item;

public class RedAmmoItem extends Item
{
    public RedAmmoItem(float xPos, float yPos, float width, float height)
    {
        super(xPos, yPos, width, height);

        setTexture(Assets.getTextureRegion("red_gun_ic"));
        setName("IAR");
        // The bounce is scaled to the height: a height of 0.8 gives a range of 0.1 and a velocity
        // of 0.4.
        setBounceRange(height / 8);
        setBounceVel(height / 2);
        setValue(LevelMeasure.IAR_VAL);
    }
}
