/*
 * Scenery entity of type 7 that draws its texture stretched over its own bounds, or nothing when
 * no texture is set. TiledScenePlatform reuses the texture and camera set here to draw its tile
 * grid.
 */
package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Scenery: drawn behind or in front of the play, but not solid.
 */
public class ScenePlatform extends Entity {
    /**
     * Public so TiledScenePlatform's draw can pass it to the shared tile drawing.
     */
    public TextureRegion texture;
    protected OrthographicCamera camera;

    public ScenePlatform() {
        setType(7);
    }

    public ScenePlatform(float x, float y, float width, float height) {
        super(x, y, width, height);
        setType(7);
    }

    public void setTexture(TextureRegion texture) {
        this.texture = texture;
    }

    /**
     * Unused by this class's draw; TiledScenePlatform passes it on so tiles outside the view are
     * skipped, and a null camera draws every tile.
     */
    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    @Override
    public void draw(Batch batch, float delta) {
        if (texture != null) {
            batch.draw(texture, x, y, width, height);
        }
    }
}
