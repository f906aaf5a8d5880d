/*
 * Builds a health pickup at the given position and size with the hp_pack texture, name code IH and
 * the value LevelMeasure.IH_VAL.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.item;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.world.Item;

public class HpItem extends Item
{
    public HpItem(float xPos, float yPos, float width, float height)
    {
        super(xPos, yPos, width, height);

        setTexture(Assets.getTextureRegion("hp_pack"));
        // The range is an eighth of the height and the velocity is half of it, as for the other
        // pickups.
        setBounceRange(height/8);
        setBounceVel(height/2);
        setName("IH");
        setValue(LevelMeasure.IH_VAL);
    }
}
