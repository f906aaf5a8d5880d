package com.valvinor.zombiewarhulkvszombie.lifecycle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;
import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.EditorScreen;
import com.valvinor.zombiewarhulkvszombie.main.InterstitialScreen;
import com.valvinor.zombiewarhulkvszombie.main.LevelsScreen;
import com.valvinor.zombiewarhulkvszombie.main.MainMenuScreen;
import com.valvinor.zombiewarhulkvszombie.main.PlayScreen;

/**
 * The game: sizes, cameras, the shared batch and the screens by name.
 */
public class MainGame extends Game {

    /**
     * Logical sizes: the UI is laid out on a 1280 x 800 area and the world seen through an
     * 800 x 480 view, both stretched to the window. uiSize and worldSize are the smaller sides.
     */
    public static class Size {
        public float uiWidth = 1280, uiHeight = 800, uiSize = 800;
        public float worldWidth = 800, worldHeight = 480, worldSize = 480;
    }

    public final Size size = new Size();
    public OrthographicCamera uiCamera;
    public OrthographicCamera worldCamera;
    public GameListener listener;
    public SpriteBatch batch;
    /**
     * A white pixel, tinted for the fades.
     */
    public Texture blank;

    private final ObjectMap<String, Screen> screens = new ObjectMap<String, Screen>();
    private final String firstScreen;

    public MainGame(GameListener listener) {
        this(listener, "main");
    }

    public MainGame(GameListener listener, String firstScreen) {
        this.listener = listener;
        this.firstScreen = firstScreen;
    }

    @Override
    public void create() {
        uiCamera = new OrthographicCamera();
        uiCamera.setToOrtho(false, size.uiWidth, size.uiHeight);
        worldCamera = new OrthographicCamera();
        worldCamera.setToOrtho(false, size.worldWidth, size.worldHeight);
        batch = new SpriteBatch();

        Pixmap pixel = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixel.setColor(1, 1, 1, 1);
        pixel.fill();
        blank = new Texture(pixel);
        pixel.dispose();

        // Animations are built from the atlas regions, so the atlas comes first.
        Assets.load();
        AnimationSet.load();

        screens.put("main", new MainMenuScreen(this));
        screens.put("levels", new LevelsScreen(this));
        screens.put("play", new PlayScreen(this));
        screens.put("intrstl", new InterstitialScreen(this));
        screens.put("editor", new EditorScreen(this));

        setScreen(firstScreen);
    }

    public void setScreen(String name) {
        setScreen(getScreen(name));
    }

    public Screen getScreen(String name) {
        return screens.get(name);
    }

    /**
     * The host calls this when a rewarded video has been watched: the player comes back where he
     * last stood safely and play goes on.
     */
    public void onRewardedVideo() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                PlayScreen play = (PlayScreen) getScreen("play");
                play.respawnPlayer();
                play.getGamePlayUi().playMode();
            }
        });
    }

    public void exit() {
        Gdx.app.exit();
    }
}
