package com.valvinor.zombiewarhulkvszombie.main;

import com.valvinor.zombiewarhulkvszombie.lifecycle.GameScreen;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

/**
 * Between a level and the menu: the host shows an interstitial ad, then the main menu opens.
 */
public class InterstitialScreen extends GameScreen {

   public InterstitialScreen(MainGame mainGame) {
      super(mainGame);
   }

   @Override
   public void show() {
      mainGame.listener.showInterstitialAd();
      mainGame.setScreen("main");
   }

   @Override
   public void renderContent(float delta) {
   }
}
