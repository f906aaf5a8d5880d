package com.valvinor.zombiewarhulkvszombie.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.TimeUtils;

import java.util.zip.Deflater;

/**
 * Debug helpers.
 */
public class BUtils {
    /**
     * Writes the current frame as screenshot-&lt;millis&gt;.png in the local storage directory.
     */
    public static void screenShot() {
        int w = Gdx.graphics.getBackBufferWidth();
        int h = Gdx.graphics.getBackBufferHeight();
        // Flipped, since GL rows run bottom-up and PNG rows top-down.
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
        // The frame buffer's alpha is not meant to be seen; make every pixel opaque.
        for (int i = 3; i < pixels.length; i += 4) {
            pixels[i] = (byte) 255;
        }
        Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        PixmapIO.writePNG(Gdx.files.local("screenshot-" + TimeUtils.millis() + ".png"), pixmap,
                Deflater.DEFAULT_COMPRESSION, false);
        pixmap.dispose();
    }
}
