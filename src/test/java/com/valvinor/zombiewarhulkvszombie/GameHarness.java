package com.valvinor.zombiewarhulkvszombie;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.PlayScreen;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.GreenWeapon;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import java.nio.IntBuffer;
import org.mockito.Mockito;

/**
 * One headless libGDX application for the whole test JVM, with GL mocked, a 1280 x 800 window
 * (so screen and UI coordinates match, y flipped), a 0.016 s frame and an input that keeps the
 * processor the game installs. Posted runnables run only when a test calls {@link #runPosted()}.
 */
public final class GameHarness {
    public static final String PREFS = "com.valvinor.zombiewarhulkvszombie";
    // Not the desktop game's ~/.prefs, so running the tests keeps a player's progress.
    static final String PREFS_DIR = ".prefs-test/";
    private static HeadlessApplication app;
    // What the user types into the next text dialog; null leaves it unanswered.
    public static String typed;

    private GameHarness() {
    }

    private static void boot() {
        if (app != null) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1; // no render loop of its own: the tests drive the frames
        config.preferencesDirectory = PREFS_DIR;
        app = new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        Gdx.gl = Gdx.gl20 = mock(GL20.class, inv -> {
            String name = inv.getMethod().getName();
            if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) inv.getArgument(1) == GL20.GL_COMPILE_STATUS
                    || (int) inv.getArgument(1) == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) inv.getArgument(2)).put(0, 1);
                return null;
            }
            return Mockito.RETURNS_DEFAULTS.answer(inv);
        });
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 1280;
            }

            @Override
            public int getHeight() {
                return 800;
            }

            @Override
            public float getDeltaTime() {
                return 0.016f;
            }
        };
        Gdx.input = new MockInput() {
            private InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }

            @Override
            public void getTextInput(TextInputListener listener, String title, String text, String hint) {
                if (typed != null) listener.input(typed);
            }
        };
    }

    /**
     * Clears the saved preferences and starts a new game on its first screen.
     */
    public static MainGame start(GameListener listener) {
        boot();
        Preferences prefs = Gdx.app.getPreferences(PREFS);
        prefs.clear();
        prefs.flush();
        return create(listener, "main");
    }

    /**
     * A new game over the preferences as they are, as when the program is started again.
     */
    public static MainGame create(GameListener listener, String firstScreen) {
        boot();
        MainGame game = new MainGame(listener, firstScreen);
        game.create();
        return game;
    }

    /**
     * The preferences as written to disk, read afresh.
     */
    public static Preferences prefsOnDisk() {
        return new HeadlessPreferences(PREFS, PREFS_DIR);
    }

    public static void frames(MainGame game, int n) {
        for (int i = 0; i < n; i++) game.render();
    }

    public static boolean down(float uiX, float uiY, int pointer) {
        return Gdx.input.getInputProcessor().touchDown(Math.round(uiX), Math.round(800 - uiY), pointer, 0);
    }

    public static void up(float uiX, float uiY, int pointer) {
        Gdx.input.getInputProcessor().touchUp(Math.round(uiX), Math.round(800 - uiY), pointer, 0);
    }

    /**
     * A press and release at a point of the 1280 x 800 UI, which must land on a view.
     */
    public static void tap(float uiX, float uiY) {
        assertTrue(down(uiX, uiY, 0), "nothing to touch at " + uiX + "," + uiY);
        up(uiX, uiY, 0);
    }

    public static void runPosted() {
        app.executeRunnables();
    }

    /**
     * Opens the play screen on the level, as the level selector does, and lets the player land.
     */
    public static PlayScreen play(MainGame game, int level) {
        Pref.setCurrentLevel(level);
        game.setScreen("play");
        frames(game, 20);
        return (PlayScreen) game.getScreen();
    }

    /**
     * The green gun's ammo: the player switches to it.
     */
    public static int greenAmmo(Player p) {
        for (int i = 0; i < 3 && !(p.getWeapon() instanceof GreenWeapon); i++) p.changeWeapon();
        return p.getWeapon().getAmountOfAmmo();
    }

    public static <T> Array<T> all(Array<? extends Actor> actors, Class<T> type) {
        Array<T> found = new Array<>();
        for (Actor a : actors) if (type.isInstance(a)) found.add(type.cast(a));
        return found;
    }
}
