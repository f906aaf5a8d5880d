package com.valvinor.zombiewarhulkvszombie.main;

/**
 * Every string the game shows, in one place so it can be reworded or translated.
 */
public class Text {
    public static final String titleChooseLevel = "Choose Level";
    public static final String titleLevelFailed = "Level Failed";
    public static final String titlePaused = "Paused";
    public static final String titleLevelCompleted = "Level Completed";

    public static final String btnRestart = "Restart";
    public static final String btnMenu = "Menu";
    public static final String btnRevive = "Revive";
    public static final String btnResume = "Resume";
    public static final String btnNext = "Next";

    public static final String videoNotReady = "The video is not ready yet. Please try again later.";

    public static final String locked = "Locked";

    /**
     * The label of a level button; levels are numbered from 1 on screen.
     */
    public static String level(int number) {
        return "Level " + number;
    }

    public static String stars(int stars) {
        return "Stars: " + stars;
    }

    public static String killed(int killed, int total) {
        return "Zombies killed: " + killed + " / " + total;
    }
}
