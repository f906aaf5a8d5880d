package com.valvinor.zombiewarhulkvszombie.desktop;

import com.badlogic.gdx.Gdx;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

/**
 * Stand-in for the host's ad, analytics and toast services on the desktop, where there are none:
 * level events and toasts are only logged, no interstitial is shown, and the rewarded video counts
 * as always loaded and grants its reward at once.
 */
public class DesktopListener implements GameListener {
    private static final String TAG = "Host";
    private MainGame mainGame;

    public void setMainGame(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    @Override
    public void onStartLevel() {
        Gdx.app.log(TAG, "level started");
    }

    @Override
    public void onPauseLevel() {
        Gdx.app.log(TAG, "level paused");
    }

    @Override
    public void onLevelFailed() {
        Gdx.app.log(TAG, "level failed");
    }

    @Override
    public void onLevelCompleted() {
        Gdx.app.log(TAG, "level completed");
    }

    @Override
    public boolean isRewardedVideoAdLoaded() {
        return true;
    }

    @Override
    public void showRewardedVideoAdFromGame() {
        Gdx.app.log(TAG, "rewarded video watched");
        mainGame.onRewardedVideo();
    }

    @Override
    public void showInterstitialAd() {
        Gdx.app.log(TAG, "interstitial ad");
    }

    @Override
    public void toast(String text) {
        Gdx.app.log(TAG, text);
    }
}
