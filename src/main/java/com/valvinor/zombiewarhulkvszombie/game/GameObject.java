package com.valvinor.zombiewarhulkvszombie.game;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Anything the world draws and updates each frame.
 */
public interface GameObject {
    void draw(Batch batch, float delta);

    void update(float delta);

    boolean isAlwaysUpdated();

    void setAlwaysUpdated(boolean alwaysUpdated);
}
