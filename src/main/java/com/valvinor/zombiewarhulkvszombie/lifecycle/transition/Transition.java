package com.valvinor.zombiewarhulkvszombie.lifecycle.transition;

/**
 * Screen fades: SHOW fades a screen in from black, HIDE fades it out before the next one opens.
 */
public enum Transition {
    SHOW,
    HIDE;

    public static final float DURATION = 0.3f;

    /**
     * Opacity of the black cover after the given time into the fade.
     */
    public float alpha(float time) {
        float progress = Math.min(time / DURATION, 1);
        return this == SHOW ? 1 - progress : progress;
    }
}
