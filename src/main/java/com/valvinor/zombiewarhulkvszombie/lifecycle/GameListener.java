package com.valvinor.zombiewarhulkvszombie.lifecycle;

/**
 * The host's side of the game: ads, analytics and toasts. The program that runs the game hands
 * one in to MainGame.
 */
public interface GameListener {
    void onStartLevel();

    void onPauseLevel();

    void onLevelFailed();

    void onLevelCompleted();

    boolean isRewardedVideoAdLoaded();

    /**
     * Shows the rewarded video; when it has been watched the host calls MainGame.onRewardedVideo.
     */
    void showRewardedVideoAdFromGame();

    void showInterstitialAd();

    void toast(String text);
}
