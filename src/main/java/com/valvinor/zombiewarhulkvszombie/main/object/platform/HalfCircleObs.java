/*
 * A hazard shaped like a half circle, objSize wide and half as tall, that injures for 1 and
 * animates between two frames. Its collision box is smaller than the drawn area, and drawBounds
 * keeps the full area for drawing. When upside is set, the frames are flipped vertically and both
 * rectangles are moved so their tops meet objSize above yPos. update keeps drawBounds centered on
 * the hitbox, and draw paints only drawBounds.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.platform;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.object.Dangerous;
import com.valvinor.zombiewarhulkvszombie.world.Platform;

public class HalfCircleObs extends Platform implements Dangerous
{
    private int injureValue;
    private Rectangle drawBounds;
    // How far the drawing starts below the hitbox: upside down, both share their top edge.
    private float drawOffsetY;

    public HalfCircleObs(float xPos, float yPos, float objSize, boolean upside)
    {
        super(xPos, yPos, objSize, objSize/2);
        setOrigin();
        // initialize must run before flipPos, which reads the shrunk height and drawBounds.
        initialize(upside);

        if(upside)
        {
            flipPos(objSize);
            setName("PHCF");
        }
        else setName("PHC");
    }

    private void flipPos(float objSize)
    {
        // With objSize 1, the drawing is 0.5 tall and the hitbox 0.4, so y becomes yPos + 0.6 and
        // drawOffsetY becomes -0.1. Both tops then sit at yPos + 1.
        y = y + objSize - height;
        drawOffsetY = height - drawBounds.height;
    }

    private void initialize(boolean upside)
    {
        setDrawAnimation(true);
        TextureRegion reg1 = Assets.getTextureRegion("half_circle1");
        TextureRegion reg2 = Assets.getTextureRegion("half_circle2");

        if(upside)
        {
            reg1 = Assets.getTextureRegionFlipY("half_circle1");
            reg2 = Assets.getTextureRegionFlipY("half_circle2");
        }

        // The two frames alternate every 0.1 seconds.
        setAnimation(new Animation<>(0.1f,reg1,reg2));
        setInjureValue(1);
        adjustBounds();
    }

    // Keeps the full area for drawing and shrinks the collision bounds inside it
    public void adjustBounds()
    {
        // Platform is passed to the Rectangle copy constructor, so the full area is copied before
        // it is shrunk.
        drawBounds = new Rectangle(this);
        // With objSize 1, the 1 by 0.5 area becomes a 0.7 by 0.4 hitbox, shifted right by 0.15; y
        // is unchanged, so the bottoms stay aligned.
        width = drawBounds.width*0.7f;
        height = drawBounds.height*0.8f;
        x = drawBounds.x + (drawBounds.width - width) / 2;
    }

    @Override
    public void update(float deltaTime)
    {
        super.update(deltaTime);
        // This recenters the drawing on the hitbox: x + 0.35 - 0.5 gives x - 0.15, the original
        // left edge.
        drawBounds.x = x + (width/2 - drawBounds.width / 2);
        drawBounds.y = y + drawOffsetY;
    }

    @Override
    public void draw(Batch batch, float deltaTime)
    {
        // getKeyFrame with looping true cycles through the frames for as long as time keeps
        // growing.
        batch.draw(animation.getKeyFrame(time,true), drawBounds.x,drawBounds.y,
                drawBounds.width,drawBounds.height);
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
