package com.valvinor.zombiewarhulkvszombie.util;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Small libGDX 2D conversions.
 */
public class B2d {
    /**
     * A region covering the whole texture, for code that takes regions only.
     */
    public static TextureRegion tr(Texture texture) {
        return new TextureRegion(texture);
    }
}
