/*
 * A tiled platform, three cells wide and one half-height row, that shuttles between originPos and
 * directionPos, which is distance away along one axis. The constructor sets speed, position and
 * camera, then calls the overridable initialize and initializeTexture. On each update, once the
 * previous travel has ended, it picks the next target and then lets MovingTiledPlatform.update do
 * the moving. swapOrigin exchanges the two endpoints and puts the platform at the new origin.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.movingplatform;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.world.Mob;
import com.valvinor.zombiewarhulkvszombie.world.MovingTiledPlatform;

public class Mover extends MovingTiledPlatform
{
    protected Vector2 originPos;
    protected Vector2 directionPos;
    protected float constVel;
    protected boolean horizontal;

    public Mover(float xPos, float yPos, float objSize, float distance, OrthographicCamera camera, boolean horizontal)
    {
        // Each cell is objSize wide and objSize/2 tall, so objSize 1 gives a 3 by 0.5 platform.
        super(3, 1, objSize, objSize/2);

        // Speed scales with the cell size: objSize 1 gives 2.5.
        constVel = objSize*2.5f;
        setPosition(xPos, yPos);
        setOrigin();
        register[0] = distance;
        setCamera(camera);
        this.horizontal = horizontal;
        // constVel and horizontal must be set before this call, since initialize and its overrides
        // read them.
        initialize(xPos, yPos, objSize, distance);
        initializeTexture();
    }

    protected void initialize(float xPos, float yPos, float objSize, float distance)
    {
        originPos = new Vector2(xPos, yPos);

        if(horizontal)
        {
            setConstVel(constVel, 0);
            directionPos = new Vector2(xPos + distance, yPos);
            setName("PMH");
        }
        else
        {
            setConstVel(0, constVel);
            directionPos = new Vector2(xPos, yPos + distance);
            setName("PMV");
        }
    }

    public void swapOrigin()
    {
        // The copy is needed because originPos.set overwrites the values before directionPos can
        // take them.
        Vector2 tmpVec = new Vector2(originPos);
        originPos.set(directionPos);
        directionPos.set(tmpVec);

        // The platform jumps to the new origin, and register[1] is set to 1 after each swap.
        setPosition(originPos);
        register[1] = 1;
    }

    protected void initializeTexture()
    {
        setTexture(Assets.getTextureRegion("moving_platform"));
    }

    @Override
    public void update(float deltaTime)
    {
        // The target is chosen before super.update, so the travel step in the same frame already
        // uses it.
        if(horizontal) updateHorizontal();
        else updateVertical();

        super.update(deltaTime);
    }

    protected void updateVertical()
    {
        if(!traveling)
        {
            // Matched exactly, as travelTo snaps to its target, so that after swapOrigin, with
            // directionPos below originPos, the turn still comes at directionPos.
            if(y == directionPos.y) travelTo(originPos);
            else if(verticalDirection == Mob.Direction.DOWN && y <= originPos.y) travelTo(directionPos);
            else travelTo(directionPos);
        }
    }

    protected void updateHorizontal()
    {
        if(!traveling)
        {
            // Once x equals directionPos.x, the platform heads back to originPos; any other stop
            // sends it toward directionPos.
            if(x == directionPos.x) travelTo(originPos);
            else if(horizontalDirection == Mob.Direction.LEFT && x <= originPos.x) travelTo(directionPos);
            else travelTo(directionPos);
        }
    }

    @Override
    public boolean isAlwaysUpdated()
    {
        return true;
    }
}
