/*
 * Builds the overlay once from DialogViews, on a grid whose rows count from the bottom: title on
 * row 11, stars on 9, kills on 8, next on 6 and menu on 4. Each show refreshes the stars and kills
 * lines from the running level. The next button advances the saved current level before asking for
 * a new game.
 */
package com.valvinor.zombiewarhulkvszombie.main.ui;

import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelLoader;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle;
import com.valvinor.zombiewarhulkvszombie.main.Text;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.ui.SubGroup;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextButton;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;

/**
 * Level-completed overlay: the stars won and the zombies killed, then next level and menu buttons.
 */
public class LevelCompletedDialog extends SubGroup {
    private MainGame main;
    private PlayLifecycle play;
    private Cells cells;
    /**
     * Kept so show can replace their text; they start empty.
     */
    private TextView stars;
    private TextView kills;
    /**
     * Kept so show can hide or reveal it each time.
     */
    private TextButton next;

    public LevelCompletedDialog(ViewGroup viewGroup, MainGame main, PlayLifecycle play) {
        super(viewGroup);
        this.main = main;
        this.play = play;
        cells = DialogViews.grid(main);
        add(DialogViews.overlay(main));
        add(DialogViews.line(main, cells, 11, Text.titleLevelCompleted));
        stars = DialogViews.line(main, cells, 9, "");
        add(stars);
        kills = DialogViews.line(main, cells, 8, "");
        add(kills);
        next = DialogViews.button(cells, 6, Text.btnNext, new NextListener());
        add(next);
        add(DialogViews.button(cells, 4, Text.btnMenu, new DialogViews.MenuListener(this, main)));
    }

    @Override
    public void show() {
        DialogViews.place(main, cells, 9, stars, Text.stars(play.getScore()));
        int total = play.getTotalEnemy();
        // Kills are the total less those left: 10 zombies with 3 remaining reads 7 / 10. Placing
        // the line again recentres the longer or shorter text.
        DialogViews.place(main, cells, 8, kills, Text.killed(total - play.getRemainingEnemy(), total));
        super.show();
        // The last level has nowhere to go but the menu.
        next.setHidden(!LevelLoader.levelExists(Pref.getCurrentLevel() + 1));
        AudioPlayer.playSound("powerup2");
    }

    class NextListener implements TouchListener {
        @Override
        public void onTouchUp() {
            hide();
            // The level is stored as current before newGame runs, so newGame is called with the
            // following level already saved.
            Pref.setCurrentLevel(Pref.getCurrentLevel() + 1);
            play.newGame();
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
}
