package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.math.Vector2;

/**
 * An entity that moves by its own velocity. It remembers the way it last moved on each axis, and
 * can travel to a point at its constant speed and stop there.
 */
public class Mob extends Entity {
    public enum Direction {LEFT, RIGHT, UP, DOWN}

    public Direction horizontalDirection = Direction.RIGHT;
    public Direction verticalDirection = Direction.UP;
    public float constVelX, constVelY;
    protected boolean traveling;

    private float velX, velY;
    private float targetX, targetY;
    private boolean arrivedX, arrivedY;

    public float getVelX() {
        return velX;
    }

    /**
     * A zero velocity keeps the last direction, so a stopped mob still knows which way it faced.
     */
    public void setVelX(float velX) {
        this.velX = velX;
        if (velX > 0) {
            horizontalDirection = Direction.RIGHT;
        } else if (velX < 0) {
            horizontalDirection = Direction.LEFT;
        }
    }

    public float getVelY() {
        return velY;
    }

    public void setVelY(float velY) {
        this.velY = velY;
        if (velY > 0) {
            verticalDirection = Direction.UP;
        } else if (velY < 0) {
            verticalDirection = Direction.DOWN;
        }
    }

    public void setConstVel(float x, float y) {
        constVelX = x;
        constVelY = y;
    }

    public boolean isHorizontalDirection(Direction direction) {
        return horizontalDirection == direction;
    }

    /**
     * Heads for the point at the constant speeds. An axis with no constant speed, or already at
     * the point, counts as arrived, so a one-axis mover is not held up by the other axis.
     */
    public void travelTo(Vector2 target) {
        targetX = target.x;
        targetY = target.y;
        arrivedX = constVelX == 0 || x == targetX;
        arrivedY = constVelY == 0 || y == targetY;
        setVelX(arrivedX ? 0 : Math.copySign(Math.abs(constVelX), targetX - x));
        setVelY(arrivedY ? 0 : Math.copySign(Math.abs(constVelY), targetY - y));
        traveling = !(arrivedX && arrivedY);
    }

    @Override
    public void update(float delta) {
        x += velX * delta;
        y += velY * delta;

        if (traveling) {
            // Snap an axis that reached or passed its target, so it never overshoots.
            if (!arrivedX && (targetX - x) * velX <= 0) {
                x = targetX;
                setVelX(0);
                arrivedX = true;
            }
            if (!arrivedY && (targetY - y) * velY <= 0) {
                y = targetY;
                setVelY(0);
                arrivedY = true;
            }
            traveling = !(arrivedX && arrivedY);
        }
    }
}
