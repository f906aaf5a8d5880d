package com.valvinor.zombiewarhulkvszombie.ui;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

/**
 * An ordered set of views seen through one camera. Views are drawn in the order they were added,
 * so later ones lie on top and are the first offered a touch. The screen sets the batch
 * projection; this only draws.
 */
public class ViewGroup {
    protected OrthographicCamera camera;
    protected final Array<View> views = new Array<>();
    // The view each pointer went down on, so several buttons can be held at once.
    private final IntMap<View> pressed = new IntMap<>();
    private final Vector3 touchPoint = new Vector3();
    private InputProcessor inputProcessor;

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    public void addView(View view) {
        views.add(view);
    }

    /**
     * The processor a screen installs to drive these views. It is made once; handing it out again
     * forgets pointers held before, whose touch-up went to another screen.
     */
    public InputProcessor getViewInputProcessor() {
        if (inputProcessor == null) {
            inputProcessor = new ViewInput();
        }
        for (View view : pressed.values()) {
            view.clearTouch();
        }
        pressed.clear();
        return inputProcessor;
    }

    public void update(float delta) {
        // Indexed loops: a view's update may add views, and Array iterators do not nest.
        for (int i = 0; i < views.size; i++) {
            views.get(i).update(delta);
        }
    }

    public void draw(Batch batch, float delta) {
        for (int i = 0; i < views.size; i++) {
            View view = views.get(i);
            if (!view.isHidden()) {
                view.draw(batch, delta);
            }
        }
    }

    /**
     * Turns screen coordinates into UI coordinates through the camera.
     */
    private Vector3 unproject(int screenX, int screenY) {
        return camera.unproject(touchPoint.set(screenX, screenY, 0));
    }

    /**
     * The topmost visible view under the point that takes touches, or null.
     */
    private View viewAt(float x, float y) {
        for (int i = views.size - 1; i >= 0; i--) {
            View view = views.get(i);
            if (!view.isHidden() && view.isTouchable() && view.contains(x, y)) {
                return view;
            }
        }
        return null;
    }

    private class ViewInput extends InputAdapter {
        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            Vector3 p = unproject(screenX, screenY);
            View view = viewAt(p.x, p.y);
            if (view == null) {
                return false;
            }
            pressed.put(pointer, view);
            view.press();
            return true;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            View view = pressed.remove(pointer);
            if (view == null) {
                return false;
            }
            view.release();
            return true;
        }
    }
}
