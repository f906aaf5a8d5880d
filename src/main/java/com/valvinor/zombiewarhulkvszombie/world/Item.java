package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A pick-up with a value. It bobs: its picture rises and sinks within the bounce range while its
 * bounds stay put.
 */
public class Item extends Entity {
    protected TextureRegion texture;
    protected int value;
    protected float bounceRange;
    protected float bounceVel;
    protected float bounceOffset;
    private boolean rising = true;

    public Item(float x, float y, float width, float height) {
        super(x, y, width, height);
        setOrigin();
        setType(6);
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public void setBounceRange(float bounceRange) {
        this.bounceRange = bounceRange;
    }

    public void setBounceVel(float bounceVel) {
        this.bounceVel = bounceVel;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void update(float delta) {
        // Swing the draw offset between 0 and the range, turning at each end.
        bounceOffset += (rising ? bounceVel : -bounceVel) * delta;
        if (bounceOffset >= bounceRange) {
            bounceOffset = bounceRange;
            rising = false;
        } else if (bounceOffset <= 0) {
            bounceOffset = 0;
            rising = true;
        }
    }

    @Override
    public void draw(Batch batch, float delta) {
        if (texture != null) {
            batch.draw(texture, x, y + bounceOffset, width, height);
        }
    }
}
