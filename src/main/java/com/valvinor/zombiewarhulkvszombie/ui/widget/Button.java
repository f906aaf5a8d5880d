package com.valvinor.zombiewarhulkvszombie.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valvinor.zombiewarhulkvszombie.ui.View;

/**
 * A view that shows a second image while it is held. Buttons always take touches, even without
 * a listener, because some (the gamepad arrows) are only polled with isTouched().
 */
public class Button extends View {
    protected TextureRegion imagePressed;

    public void setImagePressed(TextureRegion imagePressed) {
        this.imagePressed = imagePressed;
    }

    @Override
    protected boolean isTouchable() {
        return true;
    }

    @Override
    public void draw(Batch batch, float delta) {
        // Falls back to the normal image when no pressed image was given.
        TextureRegion region = isTouched() && imagePressed != null ? imagePressed : image;
        if (region != null) {
            batch.draw(region, x, y, width, height);
        }
    }
}
