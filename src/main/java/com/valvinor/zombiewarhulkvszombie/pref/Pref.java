package com.valvinor.zombiewarhulkvszombie.pref;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Saved settings and progress, in one libGDX preferences file. Every write flushes, so nothing
 * is lost if the app is killed.
 */
public class Pref {
    private static final String FILE = "com.valvinor.zombiewarhulkvszombie";
    private static final String PLAY_AUDIO = "play_audio";
    private static final String CURRENT_LEVEL = "current_level";
    // The highest level opened so far.
    private static final String LEVEL_PROGRESS = "level_progress";
    private static final String SCORE_PREFIX = "score_";

    private static Preferences prefs;

    // Opened on first use, after the libGDX application exists.
    private static Preferences prefs() {
        if (prefs == null) {
            prefs = Gdx.app.getPreferences(FILE);
        }
        return prefs;
    }

    /**
     * The stored number, 0 when none was stored.
     */
    public static int getInt(String key) {
        return prefs().getInteger(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().putInteger(key, value);
        prefs().flush();
    }

    public static boolean isPlayAudio() {
        return prefs().getBoolean(PLAY_AUDIO, true);
    }

    public static void setPlayAudio(boolean playAudio) {
        prefs().putBoolean(PLAY_AUDIO, playAudio);
        prefs().flush();
    }

    public static int getCurrentLevel() {
        return getInt(CURRENT_LEVEL);
    }

    public static void setCurrentLevel(int level) {
        putInt(CURRENT_LEVEL, level);
    }

    /**
     * Levels up to the stored progress are open; level 0 always is.
     */
    public static boolean isLevelAvailable(int level) {
        return level <= getInt(LEVEL_PROGRESS);
    }

    public static void incrementLevelProgress() {
        putInt(LEVEL_PROGRESS, getInt(LEVEL_PROGRESS) + 1);
    }

    /**
     * The stars earned on a level; each completion overwrites the last.
     */
    public static void putScore(int level, int stars) {
        putInt(SCORE_PREFIX + level, stars);
    }

    public static int getScore(int level) {
        return getInt(SCORE_PREFIX + level);
    }
}
