package com.valvinor.zombiewarhulkvszombie.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's images: one texture atlas, looked up by region name. load() must run before
 * anything asks for a region (AnimationSet.load among them).
 */
public class Assets {
    private static TextureAtlas atlas;

    public static void load() {
        atlas = new TextureAtlas(Gdx.files.internal("atlas/game.atlas"));
    }

    /**
     * The named region, shared: do not flip or otherwise change it.
     */
    public static TextureRegion getTextureRegion(String name) {
        return atlas.findRegion(name);
    }

    /**
     * A copy of the named region mirrored left to right.
     */
    public static TextureRegion getTextureRegionFlipX(String name) {
        return flipped(name, true, false);
    }

    /**
     * A copy of the named region mirrored top to bottom.
     */
    public static TextureRegion getTextureRegionFlipY(String name) {
        return flipped(name, false, true);
    }

    private static TextureRegion flipped(String name, boolean x, boolean y) {
        TextureRegion region = new TextureRegion(getTextureRegion(name));
        region.flip(x, y);
        return region;
    }
}
