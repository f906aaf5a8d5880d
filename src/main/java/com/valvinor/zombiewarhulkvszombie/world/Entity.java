package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.valvinor.zombiewarhulkvszombie.game.GameObject;

/**
 * Base of every world object: its bounds, the bounds it was built with (origin), a few spare
 * registers and the type code and name that the level files store. It is the "e" class of the
 * level JSON, so it keeps plain fields and a no-argument constructor.
 */
public class Entity extends Rectangle implements GameObject {
    public Rectangle origin = new Rectangle();
    public float[] register = new float[2];
    protected int type;
    protected String name;
    protected boolean expired;
    protected boolean alwaysUpdated;

    public Entity() {
    }

    public Entity(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    /**
     * Records the current bounds as the origin, the size the level loader rebuilds it with.
     */
    public void setOrigin() {
        origin.set(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public boolean isAlwaysUpdated() {
        return alwaysUpdated;
    }

    @Override
    public void setAlwaysUpdated(boolean alwaysUpdated) {
        this.alwaysUpdated = alwaysUpdated;
    }

    /**
     * A plain copy of what the level file keeps: bounds, origin, registers, type and name.
     */
    public Entity getEntity() {
        Entity e = new Entity(x, y, width, height);
        e.origin.set(origin);
        e.register = register.clone();
        e.type = type;
        e.name = name;
        return e;
    }

    @Override
    public void draw(Batch batch, float delta) {
    }

    @Override
    public void update(float delta) {
    }
}
