/*
 * Builds a pickup item at the given position and size with the green gun icon, name code IAG and
 * the value LevelMeasure.IAG_VAL.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.item;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.world.Item;

public class GreenAmmoItem extends Item
{
    public GreenAmmoItem(float xPos, float yPos, float width, float height)
    {
        super(xPos, yPos, width, height);

        setTexture(Assets.getTextureRegion("green_gun_ic"));
        setName("IAG");
        // The bounce is scaled to the item's height: a height of 0.8 gives a range of 0.1 and a
        // velocity of 0.4.
        setBounceRange(height / 8);
        setBounceVel(height / 2);
        setValue(LevelMeasure.IAG_VAL);
    }
}
