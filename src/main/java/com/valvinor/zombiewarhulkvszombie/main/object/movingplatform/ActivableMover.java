/*
 * A Mover that stays still until activate is called, then runs the same back-and-forth path. Its
 * initialize override keeps the travel speed in tmpVel and does not set it on the platform, so
 * activate is what applies it and sends the platform toward directionPos.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.movingplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public class ActivableMover extends Mover
{
    protected boolean active;
    /**
     * Neither field has an initializer, because the Mover constructor calls initialize before this
     * class's initializers run; an initializer would wipe the vector set there.
     */
    protected Vector2 tmpVel;

    public ActivableMover(float xPos, float yPos, float objSize, float distance, OrthographicCamera camera,
                          boolean horizontal)
    {
        super(xPos, yPos, objSize, distance, camera, horizontal);
    }

    @Override
    protected void initialize(float xPos, float yPos, float objSize, float distance)
    {
        originPos = new Vector2(xPos, yPos);
        tmpVel = new Vector2();

        // constVel is already set by the Mover constructor, so objSize 1 moving horizontally gives
        // tmpVel (2.5, 0).
        setAutoVel(tmpVel,constVel);

        if(horizontal)
        {
            directionPos = new Vector2(xPos + distance, yPos);
            setName("PAMH");
        }
        else
        {
            directionPos = new Vector2(xPos, yPos + distance);
            setName("PAMV");
        }
    }

    public void activate()
    {
        // The guard turns repeated calls into no-ops, so the travel is not restarted.
        if(!active)
        {
            setConstVel(tmpVel.x, tmpVel.y);
            travelTo(directionPos);
            active = true;
        }
    }

    protected void setAutoVel(Vector2 vel, float value)
    {
        if(horizontal)
        {
            vel.x = value;
            vel.y = 0;
        }
        else
        {
            vel.x = 0;
            vel.y = value;
        }
    }

    @Override
    public void update(float deltaTime)
    {
        // Until activation, Mover.update is skipped entirely, so no target is chosen and the
        // platform does not move.
        if(active) super.update(deltaTime);
    }
}
