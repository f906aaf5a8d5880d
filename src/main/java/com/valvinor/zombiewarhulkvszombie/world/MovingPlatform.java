package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * A platform that moves by itself and carries the actors standing on it.
 */
public class MovingPlatform extends Mob {
    protected OrthographicCamera camera;
    // How far the last update moved the platform; drag applies the same to its riders.
    private float movedX, movedY;

    public MovingPlatform() {
        setType(3);
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    @Override
    public void update(float delta) {
        float oldX = x;
        float oldY = y;
        super.update(delta);
        movedX = x - oldX;
        movedY = y - oldY;
    }

    /**
     * Moves the actor by the platform's own displacement of this frame. Kept as a displacement
     * rather than a previous position, so a platform that skipped its update drags nothing.
     */
    public void drag(Actor actor, float delta) {
        actor.x += movedX;
        actor.y += movedY;
    }
}
