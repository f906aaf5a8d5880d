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
     * A whole number from 0 to n - 1; 0 when n is not positive.
     */
    public static int intgr(int n) {
        return n > 0 ? MathUtils.random.nextInt(n) : 0;
    }
}
