package com.valvinor.zombiewarhulkvszombie.game;

import com.badlogic.gdx.math.Rectangle;

/**
 * Bobs a rectangle up and down: its y is offset by a value that swings between two limits.
 */
public class MotionFx {
    public final Bubble bubble = new Bubble();
    private final Rectangle rect;

    public MotionFx(Rectangle rect) {
        this.rect = rect;
    }

    public void update() {
        bubble.update();
    }

    public float getX() {
        return rect.x;
    }

    public float getY() {
        return rect.y + bubble.value;
    }

    public float getWidth() {
        return rect.width;
    }

    public float getHeight() {
        return rect.height;
    }

    /**
     * A value that moves by delta each update and turns back at the min and max.
     */
    public static class Bubble {
        private float value, delta, minValue, maxValue;

        public void setDelta(float delta) {
            this.delta = delta;
        }

        public void setMinValue(float minValue) {
            this.minValue = minValue;
        }

        public void setMaxValue(float maxValue) {
            this.maxValue = maxValue;
        }

        void update() {
            value += delta;
            if (value >= maxValue) {
                value = maxValue;
                delta = -Math.abs(delta);
            } else if (value <= minValue) {
                value = minValue;
                delta = Math.abs(delta);
            }
        }
    }
}
