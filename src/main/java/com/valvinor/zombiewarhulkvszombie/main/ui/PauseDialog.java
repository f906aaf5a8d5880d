/*
 * Builds a pause overlay inside the play screen's ViewGroup: a backdrop, a title and resume,
 * restart and menu buttons on one grid. Resume hides the dialog, sets the play state back to PLAY
 * and shows the controls and HUD again. Restart hides the dialog, restarts through PlayLifecycle
 * and shows them too.
 */
package com.valvinor.zombiewarhulkvszombie.main.ui;

import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle;
import com.valvinor.zombiewarhulkvszombie.main.Text;
import com.valvinor.zombiewarhulkvszombie.ui.SubGroup;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;

/**
 * Pause overlay: resume, restart and menu buttons over the dimmed level.
 */
public class PauseDialog extends SubGroup {
    private MainGame main;
    private PlayLifecycle play;

    public PauseDialog(ViewGroup viewGroup, MainGame main, PlayLifecycle play) {
        super(viewGroup);
        this.main = main;
        this.play = play;
        Cells cells = DialogViews.grid(main);
        // Added first because the ViewGroup draws in add order and offers touches topmost first,
        // so the title and buttons lie above the backdrop.
        add(DialogViews.overlay(main));
        add(DialogViews.line(main, cells, 9, Text.titlePaused));
        add(DialogViews.button(cells, 7, Text.btnResume, new ResumeListener()));
        add(DialogViews.button(cells, 5, Text.btnRestart, new RestartListener()));
        add(DialogViews.button(cells, 3, Text.btnMenu, new DialogViews.MenuListener(this, main)));
    }

    class ResumeListener implements TouchListener {
        @Override
        public void onTouchUp() {
            // The controls and HUD were hidden when the game paused.
            hide();
            play.setState(PlayLifecycle.States.PLAY);
            ((GamePlayUi) viewGroup).hideControlAndHud(false);
        }

        @Override
        public void onTouchDown() {
            // The click sounds on touch-down, while the action waits for touch-up.
            AudioPlayer.playSound("click");
        }
    }

    class RestartListener implements TouchListener {
        @Override
        public void onTouchUp() {
            // Both listeners cast viewGroup to GamePlayUi, so this dialog must be built on one.
            hide();
            play.restartGame();
            ((GamePlayUi) viewGroup).hideControlAndHud(false);
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
}
