package com.valvinor.zombiewarhulkvszombie.ui.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A button with an active and a non-active image. Touching it does not flip it: the owner
 * decides the state (from a preference, say) and calls setActive.
 */
public class Toggle extends Button {
    protected TextureRegion imageActive;
    protected TextureRegion imageNonactive;
    protected boolean active;

    public void setImageActive(TextureRegion imageActive) {
        this.imageActive = imageActive;
        refreshImage();
    }

    public void setImageNonactive(TextureRegion imageNonactive) {
        this.imageNonactive = imageNonactive;
        refreshImage();
    }

    public void setActive(boolean active) {
        this.active = active;
        refreshImage();
    }

    // The images may be set before or after the state, so each setter picks the image again.
    private void refreshImage() {
        image = active ? imageActive : imageNonactive;
    }
}
