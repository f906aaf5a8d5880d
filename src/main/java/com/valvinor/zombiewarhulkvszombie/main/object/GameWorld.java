/*
 * GameWorld runs one frame of a level: it updates and draws the world's entity lists, limited to
 * what overlaps a camera-derived rectangle or is marked always-updated. update first recomputes
 * that rectangle. It then updates items, moving platforms, platforms and both scene layers,
 * gathering them into visibleEntities, and moves actors standing on a moving platform along with
 * it. Actors go last and collide against the gathered entities. Expired entities are collected
 * during the loops and removed from their lists after all of them finish. A camera must be set
 * before update or draw, because the bounds read it.
 */
package com.valvinor.zombiewarhulkvszombie.main.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.game.Collidable;
import com.valvinor.zombiewarhulkvszombie.game.Collision;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.Item;
import com.valvinor.zombiewarhulkvszombie.world.MovingPlatform;
import com.valvinor.zombiewarhulkvszombie.world.Platform;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;
import com.valvinor.zombiewarhulkvszombie.world.World;

/**
 * Game world: draws and updates the entities visible to the camera
 * and removes expired ones.
 */
public class GameWorld extends World {
    /**
     * The only actor AutoChar instances collide with directly; may be null.
     */
    private Char player;
    public Cells cells; // Collision cells
    private OrthographicCamera worldCamera;
    private CameraActor camAct;          // Camera controller
    /**
     * Copy of a moving platform before its update, used to find riders by where the platform was.
     */
    private Entity tmpState = new Entity();    // Temp state entity
    /**
     * Spans from y = 0 up to the camera's top edge, so anything below the view but above 0 counts
     * as in camera.
     */
    private Entity cameraBound = new Entity(); // camera bound rectangle
    /**
     * Filled during update and emptied by expiredRemover.
     */
    private Array<Entity> expireds = new Array<Entity>();
    /**
     * Rebuilt each update with the non-actor entities updated that frame; actors are never added.
     */
    Array<Entity> visibleEntities = new Array<Entity>();

    public GameWorld() {
        super();
        this.cells = new Cells();
    }

    public GameWorld(final OrthographicCamera cam) {
        this();
        this.setCamera(cam);
    }

    public void setCamera(final OrthographicCamera cam) {
        this.worldCamera = cam;
    }

    public void setPlayer(final Char ch) {
        this.player = ch;
    }

    public void setCameraActor(final CameraActor act) {
        this.camAct = act;
    }

    public Char getPlayer() {
        return this.player;
    }

    public Cells getCells() {
        return this.cells;
    }

    public OrthographicCamera getCamera() {
        return this.worldCamera;
    }

    /**
     * Returns a new entity sized to the cell grid, with the cell width and height in register
     * slots 0 and 1, type 1 and name "WA".
     */
    public Entity getWorldAttr() {
        Entity e = new Entity(0, 0,
            this.cells.getWidth(),
            this.cells.getHeight());

        e.register[0] = this.cells.getCellWidth();
        e.register[1] = this.cells.getCellHeight();
        e.setType(1);
        e.setName("WA");

        return e;
    }

    /**
     * inCamera uses the bounds from the last updateCameraBounds call.
     */
    @Override
    public void draw(final Batch batch, final float delta) {
        // - Draw order
        //		- BackScenePlatform
        //		- Platform
        //		- MovingPlatform
        //		- Item
        //		- Char
        //		- FrontScenePlatform
        for (ScenePlatform sp : this.backScene) {
            if (inCamera(sp)) {
                sp.draw(batch, delta);
            }
        }

        for (Platform pf : this.platforms) {
            if (inCamera(pf)) {
                pf.draw(batch, delta);
            }
        }

        for (MovingPlatform mpf : this.movingPlatforms) {
            if (inCamera(mpf)) {
                mpf.draw(batch, delta);
            }
        }

        for (Item it : this.items) {
            if (inCamera(it)) {
                it.draw(batch, delta);
            }
        }

        for (Actor a : this.actors) {
            if (inCamera(a)) {
                a.draw(batch, delta);
            }
        }

        for (ScenePlatform sp : this.frontScene) {
            if (inCamera(sp)) {
                sp.draw(batch, delta);
            }
        }
    }

    /**
     * Update order:
     * - Item
     * - MovingPlatform
     * - Platform
     * - BackScenePlatform
     * - FrontScenePlatform
     * - Actor
     * - remove expired entities
     *
     * @param delta
     */
    @Override
    public void update(final float delta) {
        // Bounds come first so every inCamera check below uses this frame's camera.
        this.updateCameraBounds();
        this.visibleEntities.clear();

        for (Item it : this.items) {
            // Entities off camera and not always-updated are skipped, but every entity is still
            // checked for expiry.
            if (inCamera(it) || it.isAlwaysUpdated()) {
                if (!it.isExpired()) {
                    it.update(delta);

                    visibleEntities.add(it);
                }
            }

            if (it.isExpired()) {
                expireds.add(it);
            }
        }

        for (MovingPlatform mpf : this.movingPlatforms) {
            if (inCamera(mpf) || mpf.isAlwaysUpdated()) {
                if (!mpf.isExpired()) {
                    // Keep the state before moving to check dragging actors
                    tmpState.set(mpf);
                    mpf.update(delta);

                    visibleEntities.add(mpf);

                    // Drag actors standing on top of the platform
                    for (Actor ac : this.actors) {
                        // The pre-move copy is tested, so actors that stood on the platform's old
                        // position are dragged.
                        if (Collision.check(ac, tmpState) == Collision.Side.TOP) {
                            mpf.drag(ac, delta);
                        }
                    }
                }
            }

            if (mpf.isExpired()) {
                expireds.add(mpf);
            }

        }

        for (Platform pf : this.platforms) {
            if (inCamera(pf) || pf.isAlwaysUpdated()) {
                if (!pf.isExpired()) {
                    pf.update(delta);

                    visibleEntities.add(pf);
                }
            }

            if (pf.isExpired()) {
                expireds.add(pf);
            }
        }

        for (ScenePlatform sp : this.backScene) {
            if (inCamera(sp) || sp.isAlwaysUpdated()) {
                if (!sp.isExpired()) {
                    sp.update(delta);

                    visibleEntities.add(sp);
                }
            }

            if (sp.isExpired()) {
                expireds.add(sp);
            }
        }

        for (ScenePlatform sp : this.frontScene) {
            if (inCamera(sp) || sp.isAlwaysUpdated()) {
                if (!sp.isExpired()) {
                    sp.update(delta);

                    visibleEntities.add(sp);
                }
            }

            if (sp.isExpired()) {
                expireds.add(sp);
            }
        }

        // Actors go last so visibleEntities holds every non-actor updated this frame. AutoChar
        // instances check those plus the player only, so they never collide with each other; other
        // collidables also check all actors.
        for (Actor ac : this.actors) {
            if (inCamera(ac) || ac.isAlwaysUpdated()) {
                if (!ac.isExpired()) {
                    ac.update(delta);

                    if (ac instanceof Collidable) {
                        // Auto characters check visible entities and the player only
                        if (ac instanceof AutoChar) {
                            ((Collidable) ac).collides(this.visibleEntities);
                            // A world in the editor may have no player yet.
                            if (this.player != null) ((Collidable) ac).collides(this.player);
                        } else {
                            ((Collidable) ac).collides(this.visibleEntities,
                                this.actors);
                        }
                    }

                }
            }

            if (ac.isExpired()) {
                expireds.add(ac);
            }
        }

        // Removal waits until every loop is done.
        this.expiredRemover();
    }

    /**
     * Example: a 16x9 viewport at (20, 6) gives cx = 12 and top = 9 + (6 - 4.5) = 10.5, so the
     * bounds are (12, 0, 16, 10.5).
     */
    public void updateCameraBounds() {
        float cw = this.worldCamera.viewportWidth;
        float ch = this.worldCamera.viewportHeight;
        float cx = this.worldCamera.position.x - cw / 2;
        float top = ch + (this.worldCamera.position.y - ch / 2);

        this.cameraBound.set(cx, 0, cw, top);
    }

    public boolean inCamera(final Entity entity) {
        return this.cameraBound.overlaps(entity);
    }

    private void expiredRemover() {
        // Remove expired entities registered in update() pass
        if (this.expireds.size > 0) {
            for (Entity e : this.expireds) {
                if (e instanceof Actor) {
                    actors.removeValue((Actor) e, true);
                } else if (e instanceof Item) {
                    items.removeValue((Item) e, true);
                } else if (e instanceof Platform) {
                    platforms.removeValue((Platform) e, true);
                } else if (e instanceof MovingPlatform) {
                    movingPlatforms.removeValue((MovingPlatform) e, true);
                } else if (e instanceof ScenePlatform) {
                    // Which layer held the scene platform is not recorded, so it is removed from
                    // both.
                    backScene.removeValue((ScenePlatform) e, true);
                    frontScene.removeValue((ScenePlatform) e, true);
                }
            }

            this.expireds.clear();
        }
    }

    /**
     * Runs apart from update; does nothing when no camera controller is set.
     */
    public void updateCameraActor(final float delta) {
        if (this.camAct != null) {
            this.camAct.update(delta);
        }
    }
}
