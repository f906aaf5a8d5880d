package com.valvinor.zombiewarhulkvszombie.ui;

import com.badlogic.gdx.utils.Array;

/**
 * A set of views inside a ViewGroup that are shown and hidden together, such as a dialog. The
 * views live in the ViewGroup, which updates, draws and touches them; this only remembers which
 * are its own. Adding a view does not change whether it is hidden.
 */
public class SubGroup {
    protected ViewGroup viewGroup;
    protected final Array<View> views = new Array<>();

    public SubGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void add(View view) {
        viewGroup.addView(view);
        views.add(view);
    }

    public void show() {
        for (int i = 0; i < views.size; i++) {
            views.get(i).setHidden(false);
        }
    }

    public void hide() {
        for (int i = 0; i < views.size; i++) {
            views.get(i).setHidden(true);
        }
    }

    /**
     * Called each frame by the owner; the views themselves are updated by the ViewGroup.
     */
    public void update(float delta) {
    }
}
