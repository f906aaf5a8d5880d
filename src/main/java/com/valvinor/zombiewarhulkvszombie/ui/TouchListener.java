package com.valvinor.zombiewarhulkvszombie.ui;

/**
 * Told when a pointer goes down on a view and when that pointer is lifted again.
 */
public interface TouchListener {
    void onTouchDown();

    void onTouchUp();
}
