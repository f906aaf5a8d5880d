/*
 * Checks that every shipped level loads with a player, zombies, platforms and back scenery, and
 * survives an update and draw at camera positions across its width. It then finishes level 0
 * through the play screen and checks the saved progress: the unlock of level 1, its stars, and the
 * player's health and ammo carried into the next level. A replay of level 0 with a zombie left
 * alive must then overwrite the stars and unlock nothing more.
 */
package com.valvinor.zombiewarhulkvszombie;

import static com.valvinor.zombiewarhulkvszombie.GameHarness.all;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.greenAmmo;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.LevelLoader;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle.States;
import com.valvinor.zombiewarhulkvszombie.main.PlayScreen;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Zombie;
import com.valvinor.zombiewarhulkvszombie.main.object.character.ZombieSmall;
import com.valvinor.zombiewarhulkvszombie.main.object.item.GreenAmmoItem;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import org.junit.jupiter.api.Test;

/**
 * The shipped levels and the progress through them.
 */
class LevelsTest {
    /**
     * UI centres of the completion dialog's next button and the first level slot.
     */
    static final float[] NEXT = {640, 360}, SLOT0 = {341, 554};

    MainGame game = GameHarness.start(mock(GameListener.class));

    @Test
    void everyShippedLevelLoadsUpdatesAndDraws() {
        // Declared outside the loop, so after it ends the variable holds the number of consecutive
        // levels that exist. The final assert expects levels 0 to 6.
        int level = 0;
        for (; LevelLoader.levelExists(level); level++) {
            GameWorld world = new GameWorld(game.worldCamera);
            new LevelLoader(game, world).importWorld(level);
            String at = "level" + level;
            assertTrue(world.cells.getCellWidth() > 0, at + ": world size entry");
            assertNotNull(world.getPlayer(), at);
            assertTrue(all(world.actors, Zombie.class).size > 0, at);
            assertTrue(world.platforms.size > 0 && world.backScene.size > 0, at);

            // The camera sweeps the level so every entity is updated and drawn.
            OrthographicCamera camera = game.worldCamera;
            // The camera steps by 400 from 400 to past the width plus 400; a 1600-wide level gives
            // x = 400, 800, 1200, 1600, 2000. Since tiled drawing skips tiles outside the camera
            // view, each step draws a different part of the level.
            for (float x = 400; x < world.cells.getWidth() + 400; x += 400) {
                camera.position.set(x, 240, 0);
                camera.update();
                world.update(0.016f);
                // The batch must take the moved camera's matrix before begin, so each step draws
                // with that step's view.
                game.batch.setProjectionMatrix(camera.combined);
                game.batch.begin();
                world.draw(game.batch, 0.016f);
                game.batch.end();
            }
        }
        assertEquals(7, level);
    }

    @Test
    void finishingUnlocksOnceSavesStarsAndCarriesTheStateToTheNextLevel() {
        PlayScreen play = GameHarness.play(game, 0);
        Player p = (Player) play.getPlayer();
        // The injury and extra green ammo are set before finishing, so the values carried into
        // level 1 can be checked after Next: health 2 and green ammo 7.
        p.injures(1);
        p.addAmmo(new GreenAmmoItem(0, 0, 1, 1), 1);
        // With every zombie killed, finishing earns the full 3 stars for level 0.
        for (Zombie z : all(play.getWorld().actors, Zombie.class)) RulesTest.kill(z);
        PlayTest.finish(game, play);
        assertTrue(Pref.isLevelAvailable(1));
        assertFalse(Pref.isLevelAvailable(2));
        assertEquals(3, Pref.getScore(0));

        tap(NEXT[0], NEXT[1]);
        assertEquals(1, Pref.getCurrentLevel());
        assertEquals(States.PLAY, play.getState());
        assertTrue(all(play.getWorld().actors, ZombieSmall.class).size > 0, "level 1 loaded");
        Player carried = (Player) play.getPlayer();
        assertEquals(2, carried.getHealthAmount());
        assertEquals(7, greenAmmo(carried));

        game.setScreen("levels");
        tap(SLOT0[0], SLOT0[1]);
        play = (PlayScreen) game.getScreen();
        assertEquals(0, Pref.getCurrentLevel());
        // Twenty frames let the replayed level settle, as GameHarness.play does, before it is
        // finished.
        GameHarness.frames(game, 20);
        PlayTest.finish(game, play); // the zombie lives this time
        assertEquals(States.COMPLETED, play.getState());
        // The replay leaves the zombie alive and earns 0. The old 3 is replaced rather than kept
        // as the best.
        assertEquals(0, Pref.getScore(0), "the replay's stars replace the old");
        assertFalse(Pref.isLevelAvailable(2), "a replay unlocks nothing more");
    }
}
