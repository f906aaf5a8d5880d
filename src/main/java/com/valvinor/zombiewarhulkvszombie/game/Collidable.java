package com.valvinor.zombiewarhulkvszombie.game;

import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.world.Entity;

/**
 * An object that reacts to the entities it meets.
 */
public interface Collidable {
    void collides(Entity entity);

    void collides(Array<? extends Entity> entities);

    void collides(Array<? extends Entity>... entities);
}
