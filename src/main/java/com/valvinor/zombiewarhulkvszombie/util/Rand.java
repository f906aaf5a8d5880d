package com.valvinor.zombiewarhulkvszombie.util;

import com.badlogic.gdx.math.MathUtils;

/**
 * Short names for the random draws the game logic makes.
 */
public class Rand {
    /**
     * True with the given probability, 0 never and 1 always.
     */
    public static boolean bool(double chance) {
        return MathUtils.random.nextDouble() < chance;
    }

    /**
     * A whole number from 0 to n - 1.
     */
    public static int intgr(int n) {
        return MathUtils.random.nextInt(n);
    }
}
