package com.valvinor.zombiewarhulkvszombie.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The game's images: one texture atlas, looked up by region name. Flipped copies are made once
 * per name and kept, so callers may ask for them every frame.
 */
public class Assets {
    public static final String ATLAS = "atlas/game.atlas";

    private static TextureAtlas atlas;
    private static final ObjectMap<String, TextureRegion> regions = new ObjectMap<>();
    private static final ObjectMap<String, TextureRegion> flippedX = new ObjectMap<>();
    private static final ObjectMap<String, TextureRegion> flippedY = new ObjectMap<>();

    /**
     * Loads the atlas. Must run before anything asks for a region (AnimationSet.load among them).
     */
    public static void load() {
        if (atlas != null) {
            return;
        }
        atlas = new TextureAtlas(Gdx.files.internal(ATLAS));
    }

    /**
     * The named region, shared: do not flip or otherwise change it.
     */
    public static TextureRegion getTextureRegion(String name) {
        TextureRegion region = regions.get(name);
        if (region == null) {
            if (atlas == null) {
                throw new GdxRuntimeException("Assets.load() has not run");
            }
            region = atlas.findRegion(name);
            // Fail here with the name rather than later with a null in a draw call.
            if (region == null) {
                throw new GdxRuntimeException("No region in " + ATLAS + ": " + name);
            }
            regions.put(name, region);
        }
        return region;
    }

    /**
     * The named region mirrored left to right.
     */
    public static TextureRegion getTextureRegionFlipX(String name) {
        TextureRegion region = flippedX.get(name);
        if (region == null) {
            region = new TextureRegion(getTextureRegion(name));
            region.flip(true, false);
            flippedX.put(name, region);
        }
        return region;
    }

    /**
     * The named region mirrored top to bottom.
     */
    public static TextureRegion getTextureRegionFlipY(String name) {
        TextureRegion region = flippedY.get(name);
        if (region == null) {
            region = new TextureRegion(getTextureRegion(name));
            region.flip(false, true);
            flippedY.put(name, region);
        }
        return region;
    }
}
