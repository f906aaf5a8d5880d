package com.valvinor.zombiewarhulkvszombie.game;

import com.valvinor.zombiewarhulkvszombie.world.Entity;

/**
 * Tells which side of one entity another one touches.
 */
public final class Collision {
    public enum Side {NONE, TOP, BOTTOM, LEFT, RIGHT}

    private Collision() {
    }

    /**
     * The side of b that a touches: the one it sinks into least, NONE when they do not overlap.
     * A character standing sunk slightly into a platform's top so gets TOP; ties go to TOP.
     */
    public static Side check(Entity a, Entity b) {
        if (!a.overlaps(b)) return Side.NONE;

        Side side = Side.TOP;
        float least = b.y + b.height - a.y;

        float bottom = a.y + a.height - b.y;
        if (bottom < least) {
            least = bottom;
            side = Side.BOTTOM;
        }
        float left = a.x + a.width - b.x;
        if (left < least) {
            least = left;
            side = Side.LEFT;
        }
        float right = b.x + b.width - a.x;
        if (right < least) {
            side = Side.RIGHT;
        }
        return side;
    }
}
