package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;

/**
 * Holds the entities of a level in one list per kind, and updates and draws them all. Loops
 * use indexes, since libGDX Array iterators are shared and fail when nested.
 */
public class World {
    public Array<Actor> actors = new Array<Actor>();
    public Array<Item> items = new Array<Item>();
    public Array<Platform> platforms = new Array<Platform>();
    public Array<MovingPlatform> movingPlatforms = new Array<MovingPlatform>();
    public Array<ScenePlatform> backScene = new Array<ScenePlatform>();
    public Array<ScenePlatform> frontScene = new Array<ScenePlatform>();

    public void addActor(Actor actor) {
        actors.add(actor);
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public void addPlatform(Platform platform) {
        platforms.add(platform);
    }

    public void addMovingPlatform(MovingPlatform platform) {
        movingPlatforms.add(platform);
    }

    public void addBackScene(ScenePlatform scene) {
        backScene.add(scene);
    }

    public void addFrontScene(ScenePlatform scene) {
        frontScene.add(scene);
    }

    /**
     * Every entity in drawing order: back scene, platforms, moving platforms, items, actors,
     * front scene.
     */
    public Array<Entity> getEntities() {
        Array<Entity> all = new Array<Entity>();
        all.addAll(backScene);
        all.addAll(platforms);
        all.addAll(movingPlatforms);
        all.addAll(items);
        all.addAll(actors);
        all.addAll(frontScene);
        return all;
    }

    public void clear() {
        actors.clear();
        items.clear();
        platforms.clear();
        movingPlatforms.clear();
        backScene.clear();
        frontScene.clear();
    }

    public void update(float delta) {
        Array<Entity> all = getEntities();
        for (int i = 0; i < all.size; i++) {
            all.get(i).update(delta);
        }
    }

    public void draw(Batch batch, float delta) {
        Array<Entity> all = getEntities();
        for (int i = 0; i < all.size; i++) {
            all.get(i).draw(batch, delta);
        }
    }
}
