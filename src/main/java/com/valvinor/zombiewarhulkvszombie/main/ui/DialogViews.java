package com.valvinor.zombiewarhulkvszombie.main.ui;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.ui.SubGroup;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.View;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextButton;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;

/**
 * The pieces the pause and level-completed dialogs are built of, laid out as in GameOverDialog:
 * a dimmed background and a middle column of a 3 x 15 grid.
 */
final class DialogViews {

    private DialogViews() {
    }

    static Cells grid(MainGame main) {
        return new Cells(main.size.uiWidth, main.size.uiHeight, 3, 15);
    }

    static View overlay(MainGame main) {
        View overlay = new View();
        overlay.setImage(Assets.getTextureRegion("black_trans_bg"));
        overlay.set(0, 0, main.size.uiWidth, main.size.uiHeight);
        return overlay;
    }

    /**
     * A line of text centred on the given row; the font is as tall as GameOverDialog's title.
     */
    static TextView line(MainGame main, Cells cells, int row, String text) {
        TextView view = new TextView();
        view.setFontHeight(main.size.uiSize / 16);
        place(main, cells, row, view, text);
        return view;
    }

    /**
     * Sets the text and centres it again, since the width follows the text.
     */
    static void place(MainGame main, Cells cells, int row, TextView view, String text) {
        view.setText(text);
        view.setPosition(main.size.uiWidth / 2 - view.width / 2, cells.getCellPosition(1, row).y);
    }

    static TextButton button(Cells cells, int row, String text, TouchListener listener) {
        TextButton button = new TextButton("");
        button.setSize(cells.getCellWidth(), cells.getCellHeight() * 1.5f);
        button.setPosition(cells.getCellPosition(1, row));
        button.setFontHeight(button.height * 0.4f);
        button.setText(text);
        button.setImage(Assets.getTextureRegion("btn_bg_dark"));
        button.setImagePressed(Assets.getTextureRegion("btn_bg_light"));
        button.setTouchListener(listener);
        return button;
    }

    /**
     * Closes the dialog and leaves the level for the menu, through the interstitial.
     */
    static class MenuListener implements TouchListener {
        private SubGroup dialog;
        private MainGame main;

        MenuListener(SubGroup dialog, MainGame main) {
            this.dialog = dialog;
            this.main = main;
        }

        @Override
        public void onTouchUp() {
            dialog.hide();
            main.setScreen("intrstl");
        }

        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
}
