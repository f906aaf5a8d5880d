/*
 * Counts the levels once, by probing LevelLoader.levelExists from 0 up, then builds six button and
 * star slots that every page reuses. Slot i on page p stands for level p*6+i, so with 8 levels
 * page 1 shows levels 6 and 7 and hides slots 2 to 5. prev and next change only the page number;
 * show and initButton must run again afterwards for the slots to follow. Touches are resolved
 * against the page current at release.
 */
package com.valvinor.zombiewarhulkvszombie.main.ui;

import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelLoader;
import com.valvinor.zombiewarhulkvszombie.main.Text;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextButton;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;

/**
 * Pages of level buttons, three columns by two rows, centred in the UI. Open levels show the
 * stars saved for them and start on touch; locked ones do nothing.
 */
public class LevelSelector {
    private static final int COLS = 3, ROWS = 2, PER_PAGE = COLS * ROWS;

    private MainGame mainGame;
    private Array<TextButton> buttons = new Array<TextButton>();
    private Array<TextView> stars = new Array<TextView>();
    /**
     * Stops at the first missing level, so levels past a gap are never counted or shown.
     */
    private int levelCount;
    private int page;

    public LevelSelector(float width, float height, ViewGroup viewGroup, MainGame mainGame) {
        this.mainGame = mainGame;

        while (LevelLoader.levelExists(levelCount)) levelCount++;

        Cells cells = new Cells(width, height, COLS, ROWS);
        cells.setAbsolutePosition(mainGame.size.uiWidth / 2 - width / 2, mainGame.size.uiHeight / 2 - height / 2);

        for (int i = 0; i < PER_PAGE; i++) {
            // Slots fill the top row first.
            int col = i % COLS, row = ROWS - 1 - i / COLS;
            // Buttons take 70% of the cell width and half its height, centred across and raised
            // 0.6h from the cell bottom; the star line sits 0.45h below the button, 0.15h above
            // the cell bottom.
            float w = cells.getCellWidth() * 0.7f, h = cells.getCellHeight() * 0.5f;

            TextButton button = new TextButton("");
            button.setSize(w, h);
            button.setPosition(cells.getCellPosition(col, row).add((cells.getCellWidth() - w) / 2, h * 0.6f));
            button.setFontHeight(h * 0.35f);
            button.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
            button.setTouchListener(new LevelListener(i));
            viewGroup.addView(button);
            buttons.add(button);

            TextView star = new TextView();
            star.setFontHeight(h * 0.3f);
            star.setPosition(button.x, button.y - h * 0.45f);
            viewGroup.addView(star);
            stars.add(star);
        }
    }

    private int levelAt(int slot) {
        return page * PER_PAGE + slot;
    }

    /**
     * Shows the slots of the current page that hold a level and hides the rest.
     */
    public void show() {
        for (int i = 0; i < PER_PAGE; i++) {
            // Slots hold level indexes from 0; those at or past levelCount are hidden.
            boolean hidden = levelAt(i) >= levelCount;
            buttons.get(i).setHidden(hidden);
            stars.get(i).setHidden(hidden);
        }
    }

    /**
     * Labels each slot of the page as open, with its stars, or locked.
     */
    public void initButton() {
        for (int i = 0; i < PER_PAGE; i++) {
            int level = levelAt(i);
            TextButton button = buttons.get(i);
            boolean open = Pref.isLevelAvailable(level);

            // Levels are indexed from 0 and labelled from 1, and a locked slot shows no stars.
            button.setText(open ? Text.level(level + 1) : Text.locked);
            button.setImage(Assets.getTextureRegion(open ? "btn_bg_dark" : "brown_trans"));
            stars.get(i).setText(open ? Text.stars(Pref.getScore(level)) : "");
        }
    }

    public void prev() {
        if (hasPrev()) page--;
    }

    public void next() {
        if (hasNext()) page++;
    }

    public boolean hasPrev() {
        return page > 0;
    }

    public boolean hasNext() {
        // True when the first level of the following page exists: with 8 levels, page 0 asks for
        // level 6 and gets true, while page 1 asks for 12 and gets false.
        return levelAt(PER_PAGE) < levelCount;
    }

    class LevelListener implements TouchListener {
        private int slot;

        LevelListener(int slot) {
            this.slot = slot;
        }

        @Override
        public void onTouchUp() {
            int level = levelAt(slot);
            // Availability is checked again on release, so a locked slot does nothing.
            if (Pref.isLevelAvailable(level)) {
                Pref.setCurrentLevel(level);
                mainGame.setScreen("play");
            }
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
}
