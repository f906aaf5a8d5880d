/*
 * Builds the level-selection screen once, from the constructor: a background, a title, a back
 * button and prev/next page buttons laid out on a 10 by 10 grid of the UI area, plus a
 * LevelSelector that shares the same ViewGroup. Each show() and each page change goes through
 * refreshSelector, which shows the selector's current page and hides any nav button with no page
 * to go to. Every button plays a click on touch-down and acts on touch-up.
 */
package com.valvinor.zombiewarhulkvszombie.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameScreen;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.ui.LevelSelector;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.View;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.Button;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;

/**
 * All Level screen
 */
public class LevelsScreen extends GameScreen {

   /**
    * Kept as fields because showNav changes prev/next visibility after setup; backBtn is only set
    * up in initialize.
    */
   private Button prevBtn, nextBtn, backBtn;
   private ViewGroup viewGroup;
   private Cells cells;
   private LevelSelector levels;

   public LevelsScreen(MainGame mainGame) {
      super(mainGame);
      initialize();
   }

   /**
    * Must run before show(), since refreshSelector uses levels, prevBtn and nextBtn, which are all
    * created here.
    */
   public void initialize() {

      viewGroup = new ViewGroup();
      viewGroup.setCamera(mainGame.uiCamera);

      // Background
      Rectangle uiRect = new Rectangle(0, 0, mainGame.size.uiWidth, mainGame.size.uiHeight);
      View bgView = new View();
      bgView.setImage(Assets.getTextureRegion("menu_bg"));
      bgView.set(uiRect);
      viewGroup.addView(bgView);

      // Cells
      cells = new Cells();
      cells.set(mainGame.size.uiWidth, mainGame.size.uiHeight, 10, 10);

      // Top-left uses the last row index and bottom-left uses cell (0, 0). Bottom-right passes a
      // column index equal to the column count, one past the last column, and nextBtn backs off
      // from it by its own size plus the margin.
      Vector2 topLeft = new Vector2(cells.getCellPosition(0, cells.getRowsAmount() - 1));
      Vector2 bottomLeft = new Vector2(cells.getCellPosition(0, 0));
      Vector2 bottomRight = new Vector2(cells.getCellPosition(cells.getColsAmount(), 0));

      // Level Selector
      levels = new LevelSelector(cells.getCellWidth() * 7, cells.getCellHeight() * 7, viewGroup, mainGame);

      // Margin
      float margin = cells.getCellWidth() * 0.2f;

      // Title
      final float TITLE_FONT = 0.4f;
      // Nav buttons are one cell tall, and navY centres them vertically: a 720 high UI has 72
      // pixel cells, so navY is 360 - 36 = 324.
      float navButtonSize = cells.getCellHeight();
      float navY = mainGame.size.uiHeight / 2 - navButtonSize / 2;
      float titleY = navButtonSize * 4;

      TextView title = new TextView("");
      title.setColor(Color.WHITE);
      title.setFontHeight(TITLE_FONT * cells.getCellHeight());
      title.setText(Text.titleChooseLevel);
      // Centring reads title.width, so this call has to follow the font-height and text calls. The
      // title and the back button share the y of topLeft less the margin.
      title.setPosition(mainGame.size.uiWidth / 2 - title.width / 2, topLeft.y - margin);
      viewGroup.addView(title);

      // Back button   -------------------
      backBtn = new Button();
      backBtn.setImage(Assets.getTextureRegion("back_btn"));
      backBtn.setImagePressed(Assets.getTextureRegion("back_btn"));
      backBtn.setSize(cells.getCellHeight(), cells.getCellHeight());
      backBtn.setPosition(topLeft.x + margin, topLeft.y - margin);
      backBtn.setTouchListener(new BackTouchListener());
      viewGroup.addView(backBtn);

      // Prev button   -------------------
      prevBtn = new Button();
      prevBtn.setImage(Assets.getTextureRegion("prev_btn"));
      prevBtn.setImagePressed(Assets.getTextureRegion("prev_btn"));
      prevBtn.setSize(cells.getCellHeight(), cells.getCellHeight());
      prevBtn.setPosition(bottomLeft.x + margin, navY);
      prevBtn.setTouchListener(new PrevTouchListener());
      viewGroup.addView(prevBtn);

      // Next button   -------------------
      nextBtn = new Button();
      nextBtn.setImage(Assets.getTextureRegion("next_btn"));
      nextBtn.setImagePressed(Assets.getTextureRegion("next_btn"));
      nextBtn.setSize(cells.getCellHeight(), cells.getCellHeight());
      nextBtn.setPosition(bottomRight.x - navButtonSize - margin, navY);
      nextBtn.setTouchListener(new NextTouchListener());
      viewGroup.addView(nextBtn);

   }

   @Override
   public void show() {
      // The selector is refreshed before input is routed to viewGroup, so the first frame already
      // shows the current page with the right nav buttons.
      refreshSelector();
      setInputProcessor(viewGroup.getViewInputProcessor());
      super.show();
   }

   @Override
   public void renderContent(float delta) {
      viewGroup.update(delta);
      glClear(0, 0, 0, 1);
      renderUi();
      batch().begin();
      viewGroup.draw(batch(), delta);
      batch().end();
   }

   class BackTouchListener implements TouchListener {
      @Override
      public void onTouchUp() {
         mainGame.setScreen("main");
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }


   class PrevTouchListener implements TouchListener {
      @Override
      public void onTouchUp() {
         // The page changes first, then refreshSelector redraws it and updates which nav buttons
         // show; on the first page the prev button hides itself.
         levels.prev();
         refreshSelector();
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }

   class NextTouchListener implements TouchListener {
      @Override
      public void onTouchUp() {
         levels.next();
         refreshSelector();
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }


   /**
    * Order matters: showNav reads hasPrev/hasNext only after show and initButton have run for the
    * current page.
    */
   public void refreshSelector() {
      levels.show();
      levels.initButton();
      showNav();
   }

   public void showNav() {
      prevBtn.setHidden(!levels.hasPrev());
      nextBtn.setHidden(!levels.hasNext());
   }


}
