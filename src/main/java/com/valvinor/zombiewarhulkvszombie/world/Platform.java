package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A still, solid entity that characters stand on and bump into. It draws a texture, or an
 * animation when that is switched on.
 */
public class Platform extends Entity {
    protected TextureRegion texture;
    protected Animation<TextureRegion> animation;
    protected float time;
    protected boolean drawAnimation;

    public Platform(float x, float y, float width, float height) {
        super(x, y, width, height);
        // The level loader rebuilds some platforms from their origin.
        setOrigin();
        setType(2);
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    public void setAnimation(Animation<TextureRegion> animation) {
        this.animation = animation;
    }

    public void setDrawAnimation(boolean drawAnimation) {
        this.drawAnimation = drawAnimation;
    }

    @Override
    public void update(float delta) {
        time += delta;
    }

    @Override
    public void draw(Batch batch, float delta) {
        if (drawAnimation && animation != null) {
            batch.draw(animation.getKeyFrame(time, true), x, y, width, height);
        } else if (texture != null) {
            batch.draw(texture, x, y, width, height);
        }
    }
}
