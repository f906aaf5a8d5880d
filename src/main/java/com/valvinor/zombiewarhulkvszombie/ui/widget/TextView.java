package com.valvinor.zombiewarhulkvszombie.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;
import com.valvinor.zombiewarhulkvszombie.ui.View;

/**
 * A line of text in libGDX's built-in font, scaled so a line is the font height tall. Its width
 * follows the text and its height is the font height, so callers can centre it by reading width
 * after setText. The text is drawn vertically centred in the bounds.
 */
public class TextView extends View {
    // One font for every text view: each sets its own scale just before laying out or drawing.
    private static BitmapFont font;
    private static float baseLineHeight;

    private final GlyphLayout layout = new GlyphLayout();
    private final Color color = new Color(Color.WHITE);
    private String text = "";
    // 0 until set: the font's own line height.
    private float fontHeight;

    public TextView() {
        this("");
    }

    public TextView(String text) {
        setText(text);
    }

    /**
     * Made on first use, not when the class loads, so it is created on the GL thread.
     */
    private static BitmapFont font() {
        if (font == null) {
            font = new BitmapFont();
            font.setUseIntegerPositions(false);
            // Scaled far from its 15 px size, so smooth it.
            font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
            baseLineHeight = font.getData().lineHeight;
        }
        return font;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        relayout();
    }

    public void setFontHeight(float fontHeight) {
        this.fontHeight = fontHeight;
        relayout();
    }

    public void setColor(Color color) {
        this.color.set(color);
        relayout();
    }

    /**
     * Sets the shared font to this view's size and returns it.
     */
    private BitmapFont scaledFont() {
        BitmapFont f = font();
        float scale = fontHeight > 0 ? fontHeight / baseLineHeight : 1f;
        f.getData().setScale(scale);
        return f;
    }

    private void relayout() {
        BitmapFont f = scaledFont();
        // The colour is stored in the layout, so it must be laid out again when it changes.
        layout.setText(f, text, color, 0, Align.left, false);
        width = layout.width;
        height = f.getLineHeight();
    }

    @Override
    public void draw(Batch batch, float delta) {
        if (text.isEmpty()) {
            return;
        }
        BitmapFont f = scaledFont();
        // BitmapFont draws from the top of the capitals; centre the capitals in the bounds.
        float top = y + height / 2 + f.getCapHeight() / 2;
        f.draw(batch, layout, x, top);
    }
}
