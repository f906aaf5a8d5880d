/*
 * Shows the level-failed panel over the gameplay screen: a full-screen translucent overlay, a
 * centred title and three stacked buttons laid out on a 3-by-15 grid of the UI area. show() plays
 * a sound on top of the base SubGroup show. Each button plays a click on touch-down and acts on
 * touch-up. Restart restarts through PlayLifecycle and shows the parent's controls again. Menu
 * switches screens. Revive asks the platform listener for a rewarded video. The restart path casts
 * the parent viewGroup to GamePlayUi, so this dialog must be built with a GamePlayUi as its
 * parent.
 */
package com.valvinor.zombiewarhulkvszombie.main.ui;

import com.badlogic.gdx.math.Rectangle;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle;
import com.valvinor.zombiewarhulkvszombie.main.Text;
import com.valvinor.zombiewarhulkvszombie.ui.SubGroup;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.View;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextButton;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;

public class GameOverDialog extends SubGroup {
    private MainGame main;
    private PlayLifecycle play;
    private TextView titleView;
    private TextButton restart;
    private TextButton menuBtn;
    private TextButton saveLife;

    public GameOverDialog(ViewGroup viewGroup, MainGame main, PlayLifecycle play) {
        super(viewGroup);
        this.main = main;
        this.play = play;
        initButton();
    }

    private void initButton() {
        // Every element uses column index 1 of this 3-column grid, so they all share one column.
        // Rows 9, 7, 5 and 3 space the title and the three buttons two rows apart.
        Cells cells = new Cells(main.size.uiWidth, main.size.uiHeight, 3, 15);
        Rectangle  overlayBound = new Rectangle (0, 0, main.size.uiWidth, main.size.uiHeight);
        View overlay = new View();
        overlay.setImage(Assets.getTextureRegion("black_trans_bg"));
        overlay.set(overlayBound);
        add(overlay);
        // The title font is uiSize/16. For example, uiSize 800 gives a difference of 400, a
        // fontHeight of 100 and a title font height of 50.
        float difference = main.size.uiSize / 2;
        float fontHeight = difference / 4;
        titleView = new TextView();
        titleView.setFontHeight(fontHeight * 0.5f);
        titleView.setText(Text.titleLevelFailed);
        // Centring reads titleView.width only after the font height and text are set, so those
        // calls have to come first.
        float x = main.size.uiWidth / 2 - titleView.width / 2;
        float y = cells.getCellPosition(1, 9).y;
        titleView.setPosition(x, y);
        add(titleView);
        restart = new TextButton("");
        // Each button is one cell wide and 1.5 cells tall. Its font height is taken from the
        // height, so setSize must come before setFontHeight.
        restart.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        restart.setPosition(cells.getCellPosition(1, 7));
        restart.setFontHeight(restart.height * 0.4f);
        restart.setText(Text.btnRestart);
        restart.setImage(Assets.getTextureRegion("btn_bg_dark"));
        restart.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        restart.setTouchListener(new RestartListener());
        add(restart);
        menuBtn = new TextButton("");
        menuBtn.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        menuBtn.setPosition(cells.getCellPosition(1, 5));
        menuBtn.setFontHeight(menuBtn.height * 0.4f);
        menuBtn.setText(Text.btnMenu);
        menuBtn.setImage(Assets.getTextureRegion("btn_bg_dark"));
        menuBtn.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        menuBtn.setTouchListener(new MenuListener());
        add(menuBtn);

        saveLife = new TextButton("");
        saveLife.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        saveLife.setPosition(cells.getCellPosition(1, 3));
        saveLife.setFontHeight(saveLife.height * 0.4f);
        saveLife.setText(Text.btnRevive);
        saveLife.setImage(Assets.getTextureRegion("btn_bg_dark"));
        saveLife.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        saveLife.setTouchListener(new ReviveListener());
        add(saveLife);
    }
    @Override
    public void show () {
        super.show();
        AudioPlayer.playSound("low3t");
    }
    class RestartListener implements TouchListener {

        @Override
        public void onTouchUp() {
            // The dialog hides itself before the restart, and then the parent's gamepad and HUD
            // are shown again so play can resume.
            hide();
            play.restartGame();
            ((GamePlayUi) viewGroup).hideControlAndHud(false);
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
    class MenuListener implements TouchListener {

        @Override
        public void onTouchUp() {
            hide();
            // The dialog is hidden before switching screens so it is not left visible if this UI
            // is shown again.
            main.setScreen("intrstl");
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
    class ReviveListener implements TouchListener{

        @Override
        public void onTouchUp() {
            // The dialog stays open in both branches. It is closed elsewhere, for example by
            // GamePlayUi.playMode, which hides every dialog. When no video is loaded, the player
            // only gets a toast.
            if (main.listener.isRewardedVideoAdLoaded()){
                main.listener.showRewardedVideoAdFromGame();
            } else {
                main.listener.toast(Text.videoNotReady);
            }
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
}
