/*
 * Taps the main menu and level screen of a fresh game, using the same UI coordinates a player's
 * touches map to. The checks cover the fade-out before the screen changes, the start of play from
 * an unlocked slot only, and that the audio toggle is written to disk and read by a new game. Quit
 * must call the application's exit, which is stubbed so the shared headless application keeps
 * running.
 */
package com.valvinor.zombiewarhulkvszombie;

import static com.valvinor.zombiewarhulkvszombie.GameHarness.down;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.frames;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.LevelsScreen;
import com.valvinor.zombiewarhulkvszombie.main.MainMenuScreen;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle;
import com.valvinor.zombiewarhulkvszombie.main.PlayScreen;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Main menu and level screen, as a player taps them.
 */
class MenuFlowTest {
    // Centres of the menu's views in the 1280 x 800 UI.
    static final float[] PLAY = {640, 400}, AUDIO = {64, 144}, QUIT = {64, 64};
    static final float[] SLOT0 = {341, 554}, SLOT1 = {640, 554};
    /**
     * Centres of a gamepad button and the HUD's pause button, used only to check that these views
     * exist in play.
     */
    static final float[] RIGHT = {278, 72}, PAUSE = {1220, 740};

    /**
     * Kept so the test can verify that opening a level notifies the listener.
     */
    GameListener listener;
    MainGame game;

    @BeforeEach
    void start() {
        listener = mock(GameListener.class);
        game = GameHarness.start(listener);
    }

    @Test
    void startsOnMainMenuAndPlayOpensLevelsAfterTheFade() {
        assertInstanceOf(MainMenuScreen.class, game.getScreen());

        tap(PLAY[0], PLAY[1]);
        frames(game, 10);
        // At 0.016 s a frame, the switch to the level screen comes after 10 frames (0.16 s) and by
        // 25 frames (0.4 s).
        assertInstanceOf(MainMenuScreen.class, game.getScreen(), "still fading out");
        frames(game, 15);
        assertInstanceOf(LevelsScreen.class, game.getScreen());
    }

    @Test
    void unlockedLevelOpensPlayWithHudAndGamepadAndLockedDoesNothing() {
        game.setScreen("levels");

        tap(SLOT1[0], SLOT1[1]);
        assertInstanceOf(LevelsScreen.class, game.getScreen(), "level 2 is locked");

        tap(SLOT0[0], SLOT0[1]);
        PlayScreen play = assertInstanceOf(PlayScreen.class, game.getScreen());
        assertEquals(0, Pref.getCurrentLevel());
        assertEquals(PlayLifecycle.States.PLAY, play.getState());
        verify(listener).onStartLevel();
        assertTrue(down(RIGHT[0], RIGHT[1], 0), "gamepad shown");
        // No touch-up follows the gamepad press, so the pause press uses pointer 1 while pointer 0
        // is still down.
        assertTrue(down(PAUSE[0], PAUSE[1], 1), "HUD shown");
    }

    @Test
    void audioToggleFlipsTheStoredPreferenceWhichOutlivesTheGame() {
        assertTrue(Pref.isPlayAudio());

        tap(AUDIO[0], AUDIO[1]);
        assertFalse(Pref.isPlayAudio());
        // The file is read afresh with a default of true, so false here can only come from the
        // stored value.
        assertFalse(GameHarness.prefsOnDisk().getBoolean("play_audio", true), "flushed to disk");

        // A new game over the preferences as left on disk, without clearing them as start does.
        GameHarness.create(listener, "main");
        assertFalse(Pref.isPlayAudio(), "kept by the next start of the game");
    }

    @Test
    void quitExitsTheApplication() {
        Application app = Gdx.app;
        // A spy with exit stubbed records the call without shutting down the application the other
        // tests share. The finally block restores the real one.
        Gdx.app = spy(app);
        try {
            doNothing().when(Gdx.app).exit();
            tap(QUIT[0], QUIT[1]);
            verify(Gdx.app).exit();
        } finally {
            Gdx.app = app;
        }
    }
}
