package com.valvinor.zombiewarhulkvszombie.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A button with a text label centred over its image. The button keeps the size it is given; the
 * label is sized by its font height.
 */
public class TextButton extends Button {
    private final TextView label;

    public TextButton(String text) {
        label = new TextView(text);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setFontHeight(float fontHeight) {
        label.setFontHeight(fontHeight);
    }

    @Override
    public void draw(Batch batch, float delta) {
        super.draw(batch, delta);
        // Placed at draw time, as the button may have been moved or resized since setText.
        label.setPosition(x + (width - label.width) / 2, y + (height - label.height) / 2);
        label.draw(batch, delta);
    }
}
