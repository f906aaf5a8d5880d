package com.valvinor.zombiewarhulkvszombie.util;

/**
 * A countdown: started with a number of seconds, stepped by the frame delta, running until the
 * time is used up.
 */
public class DelayTime {
    private float remaining;

    public void start(float seconds) {
        remaining = seconds;
    }

    public void step(float delta) {
        if (remaining > 0) {
            remaining -= delta;
        }
    }

    public boolean isRunning() {
        return remaining > 0;
    }
}
