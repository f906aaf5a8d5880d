/*
 * Drives the level editor through taps at UI points on the headless harness, saves a level to the
 * external level folder, and reads each saved file back through LevelLoader into a fresh GameWorld
 * to check what was written. A third test round-trips every shipped level through export and
 * import and compares the entities field by field. The saved files are deleted after each test, so
 * no run reads an earlier run's save.
 */
package com.valvinor.zombiewarhulkvszombie;

import static com.valvinor.zombiewarhulkvszombie.GameHarness.all;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.down;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.frames;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.tap;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.up;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.LevelLoader;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Zombie;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The level editor screen, and saving and loading a level file.
 */
class EditorTest {
    // Centres in the 1280 x 800 UI of the editor's controls (a 10 x 12 grid).
    static final float[] UP = {192, 167}, RIGHT = {320, 100}, ADD = {1088, 100};
    static final float[] PREV = {64, 767}, NEXT = {320, 767}, UNDO = {576, 767}, SAVE = {832, 767};
    static final float[] LEVEL_UP = {266, 358}; // the " + " beside "LVL:"
    static final float[] LVL = {40, 358};
    /**
     * The level the editor saves under. openEditorOnLevel90 taps LEVEL_UP this many times, and
     * SAVED is built from the same number.
     */
    static final int LEVEL = 90;
    static final FileHandle SAVED = new FileHandle(LevelLoader.EXTERNAL_PATH
            + LevelLoader.LEVEL_NAME_PREFIX + LEVEL + LevelLoader.LEVEL_NAME_EXTENSION);

    /**
     * A field initializer, so each test gets a new game over freshly cleared preferences.
     */
    MainGame game = GameHarness.start(mock(GameListener.class));

    static final FileHandle SAVED_97 = new FileHandle(LevelLoader.EXTERNAL_PATH
            + LevelLoader.LEVEL_NAME_PREFIX + 97 + LevelLoader.LEVEL_NAME_EXTENSION);

    @AfterEach
    void removeSavedLevel() {
        SAVED.delete();
        SAVED_97.delete();
        // Resetting it leaves the text dialogs of later tests unanswered.
        GameHarness.typed = null;
    }

    /**
     * Imports into a world of its own, so what is checked comes from the file and not from the
     * editor's live world.
     */
    GameWorld load(FileHandle file) {
        GameWorld world = new GameWorld(game.worldCamera);
        new LevelLoader(game, world).importWorld(file);
        return world;
    }

    void openEditorOnLevel90() {
        game.setScreen("editor");
        frames(game, 1);
        for (int i = 0; i < LEVEL; i++) tap(LEVEL_UP[0], LEVEL_UP[1]);
    }

    /**
     * Each NEXT tap moves the editor's selection one object type forward.
     */
    void select(int nextTaps) {
        for (int i = 0; i < nextTaps; i++) tap(NEXT[0], NEXT[1]);
    }

    @Test
    void placesAtTheCursorGrowsTheWorldAndUndoesTheLast() {
        openEditorOnLevel90();
        select(12); // SB1 .. PCB2, CP, then CZ
        // This zombie is placed at the cursor's starting x, 0, before any player exists, and the
        // two frames check the world keeps updating without one.
        tap(ADD[0], ADD[1]); // a zombie before any player: the world still updates
        frames(game, 2);
        tap(PREV[0], PREV[1]); // CP
        tap(ADD[0], ADD[1]);
        down(RIGHT[0], RIGHT[1], 0);
        // At 8 units a frame, 110 frames move the cursor to 880, past the world's width of 800.
        // The next zombie lands there, which the asserts below check.
        frames(game, 110); // a quarter tile (8) a frame
        up(RIGHT[0], RIGHT[1], 0);
        select(1); // CZ
        tap(ADD[0], ADD[1]);
        frames(game, 1);
        tap(SAVE[0], SAVE[1]);

        GameWorld saved = load(SAVED);
        assertNotNull(saved.getPlayer());
        assertEquals(0, saved.getPlayer().x);
        Array<Zombie> zombies = all(saved.actors, Zombie.class);
        assertEquals(2, zombies.size);
        // Index 1 is the zombie placed second, at 880; the first stays at 0.
        assertEquals(880, zombies.get(1).x);
        assertTrue(saved.cells.getWidth() > 880, "the world grew past its 800 to hold the zombie");

        // Undo removes only the last placement, the zombie at 880, and leaves the first zombie and
        // the player.
        tap(UNDO[0], UNDO[1]);
        frames(game, 1);
        tap(SAVE[0], SAVE[1]);
        saved = load(SAVED);
        zombies = all(saved.actors, Zombie.class);
        assertEquals(1, zombies.size, "undo removed the last zombie");
        assertEquals(0, zombies.first().x);
        assertNotNull(saved.getPlayer());
    }

    @Test
    void opensALevelByNumberAndSavesItBackUnderThatNumber() {
        game.setScreen("editor");
        frames(game, 1);
        // Text that is not a number, empty text and a level that does not exist must all be
        // ignored. The later assert that level 97's file exists shows the save target came only
        // from the valid "97".
        for (String bad : new String[] {"abc", "", "99"}) { // no number, or no such level
            GameHarness.typed = bad;
            tap(LVL[0], LVL[1]);
        }
        GameHarness.typed = "97"; // 1600 x 480
        tap(LVL[0], LVL[1]);
        down(UP[0], UP[1], 0);
        // Held UP for 60 frames at 8 a frame is 480, level 97's top edge, so the zombie added next
        // sits at or above it.
        frames(game, 60); // to the top edge, 480
        up(UP[0], UP[1], 0);
        select(12); // CZ
        tap(ADD[0], ADD[1]); // the world grows upwards to hold it
        frames(game, 1);
        tap(SAVE[0], SAVE[1]);

        assertTrue(SAVED_97.exists(), "saved to the level opened, not to the one shown before");
        GameWorld saved = load(SAVED_97);
        assertEquals(7, all(saved.actors, Zombie.class).size); // its six and the new one
        assertEquals(1600, saved.cells.getWidth(), "growing upwards keeps the opened level's width");
    }

    /**
     * One string for the world's size and cell width, then one per entity in getEntities order.
     * Comparing two such lists therefore also checks that the entity order survives a round trip.
     */
    static Array<String> describe(GameWorld world) {
        Array<String> all = new Array<>();
        all.add("WA " + world.cells.getWidth() + "x" + world.cells.getHeight() + "/" + world.cells.getCellWidth());
        for (Entity e : world.getEntities()) {
            all.add(e.getName() + " " + e.x + "," + e.y + " " + e.width + "x" + e.height + " " + e.origin);
        }
        return all;
    }

    @Test
    void exportedLevelsReadBackAsTheSameEntities() {
        // Each existing level is exported over the same level 90 file and read back. A difference
        // is reported with the level's number.
        for (int level = 0; LevelLoader.levelExists(level); level++) {
            GameWorld original = new GameWorld(game.worldCamera);
            LevelLoader loader = new LevelLoader(game, original);
            loader.importWorld(level);
            loader.exportWorld(LEVEL);
            assertTrue(SAVED.exists());
            assertEquals(describe(original), describe(load(SAVED)), "level" + level);
        }
    }
}
