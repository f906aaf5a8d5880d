package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.object.Dangerous;
import com.valvinor.zombiewarhulkvszombie.world.Platform;

/**
 * A square hazard drawn as a spinning circle that injures for 1. Each update turns it by
 * rotationVelocity degrees, and draw renders the texture rotated about its center.
 */
public class CircleObs extends Platform implements Dangerous
{
    private int injureValue;

    float rotation;
    float scaleX;
    float scaleY;
    float originX;
    float originY;

    float rotationVelocity;

    public CircleObs(float x, float y, float objSize)
    {
        super(x,y,objSize,objSize);
        initialize();
        setName("PC");
    }

    public void initialize()
    {
        setTexture(Assets.getTextureRegion("circle"));
        setInjureValue(1);

        // Batch.draw takes the origin relative to x and y, so half the size makes the texture spin
        // about its center.
        originX = width/2;
        originY = height/2;
        scaleX = 1;
        scaleY = 1;
        rotation = 0;
        rotationVelocity = 4;
    }

    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);
        // The step is 4 degrees per update whatever deltaTime is; at 60 updates a second that is
        // 240 degrees a second.
        rotation+= rotationVelocity;
        // From 0 in steps of 4, the angle reaches 360 and then 364, which resets it to 0, so it
        // stays between 0 and 360.
        if(rotation > 360) rotation = 0;
    }

    @Override
    public void draw(Batch batch, float deltaTime)
    {
        batch.draw(texture,x,y,originX,originY,width,height,scaleX,scaleY,rotation);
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
