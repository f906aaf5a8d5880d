package com.valvinor.zombiewarhulkvszombie.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valvinor.zombiewarhulkvszombie.world.Entity;

/**
 * A rectangle on the UI that draws an image stretched over its bounds and can be touched. A
 * ViewGroup sends it touches; it stays touched while any pointer that went down on it is held.
 */
public class View extends Entity {
    protected TextureRegion image;
    protected boolean hidden;
    protected TouchListener touchListener;
    // A count rather than a flag, so two fingers on one view release it only when both lift.
    protected int touchCount;

    public void setImage(TextureRegion image) {
        this.image = image;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public boolean isTouched() {
        return touchCount > 0;
    }

    /**
     * Whether the ViewGroup offers touches to this view. Plain views take them only when someone
     * listens, so images and labels do not swallow touches meant for what lies under them.
     */
    protected boolean isTouchable() {
        return touchListener != null;
    }

    /**
     * Called by the ViewGroup when a pointer goes down on this view.
     */
    void press() {
        touchCount++;
        if (touchListener != null) {
            touchListener.onTouchDown();
        }
    }

    /**
     * Called by the ViewGroup when a pointer that went down on this view is lifted. The state is
     * released before the listener runs, so a listener that switches screens leaves no held view.
     */
    void release() {
        if (touchCount > 0) {
            touchCount--;
        }
        if (touchListener != null) {
            touchListener.onTouchUp();
        }
    }

    /**
     * Forgets held pointers without telling the listener, for when input is handed over afresh.
     */
    void clearTouch() {
        touchCount = 0;
    }

    @Override
    public void draw(Batch batch, float delta) {
        // Hidden views are skipped by the ViewGroup, which alone draws views.
        if (image != null) {
            batch.draw(image, x, y, width, height);
        }
    }

    @Override
    public void update(float delta) {
    }
}
