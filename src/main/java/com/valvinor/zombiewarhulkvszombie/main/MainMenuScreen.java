/*
 * Builds the main menu once, from the constructor. It holds a background scaled to cover the UI, a
 * centred play button that bobs through a MotionFx, a title fitted into the space above it, a
 * column of icon buttons for audio, quit and an external link, and a credit line. Each frame,
 * renderContent advances the motion effect, copies its bounds onto the play button, then updates
 * and draws the ViewGroup. The audio toggle and playMusic share the on/off flag stored in Pref.
 */
package com.valvinor.zombiewarhulkvszombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.game.MotionFx;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameScreen;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.View;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.Button;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;
import com.valvinor.zombiewarhulkvszombie.ui.widget.Toggle;

/**
 * Main menu screen
 */
public class MainMenuScreen extends GameScreen {

   private Cells cells;
   private View gameTitle;
   private Button playBtn;
   private ViewGroup viewGroup;
   /**
    * Holds its own copy of the play button's starting rectangle; updatePlayBtn overwrites the
    * button's bounds from it every frame.
    */
   MotionFx mFx;
   private static String FB_URL = "https://www.social.example/gamestudio";

   public MainMenuScreen(MainGame mainGame) {
      super(mainGame);
      initNew();
   }

   public void initNew() {

      // Cells
      cells = new Cells(mainGame.size.uiWidth, mainGame.size.uiHeight, 10, 10);

      // All views
      viewGroup = new ViewGroup();
      viewGroup.setCamera(mainGame.uiCamera);

      // BackGround
      TextureRegion mainMenuBgRegion = Assets.getTextureRegion("main_menu_bg");

      Rectangle uiRect = new Rectangle(0, 0, mainGame.size.uiWidth, mainGame.size.uiHeight);
      // The background starts at the texture's pixel size. libGDX's fitOutside then scales it,
      // keeping its aspect ratio, until it covers uiRect, and centres it, so edges may be cropped
      // on screens of other shapes.
      Rectangle bgRect = new Rectangle(0, 0, mainMenuBgRegion.getRegionWidth(), mainMenuBgRegion.getRegionHeight());

      // Aligned to fit outside UI rect
      bgRect.fitOutside(uiRect);

      View bgView = new View();
      bgView.setImage(mainMenuBgRegion);
      bgView.set(bgRect);
      viewGroup.addView(bgView);

      // Play button
      float playBtnSize = mainGame.size.uiSize * 0.3f;
      // The side is 30 percent of uiSize, centred on the UI centre; the title area below is worked
      // out from this final position.
      Rectangle playBtnRect = new Rectangle(0, 0, playBtnSize, playBtnSize);
      playBtnRect.setCenter(uiRect.getCenter(new Vector2()));
      playBtn = new Button();
      playBtn.set(playBtnRect);
      playBtn.setImage(Assets.getTextureRegion("play_btn"));
      playBtn.setImagePressed(Assets.getTextureRegion("play_btn_pressed"));
      playBtn.setTouchListener(new PlayTouchListener());
      viewGroup.addView(playBtn);

      // Copying the button rect makes the effect start from the centred position. Anything that
      // moves playBtn later is replaced on the next frame.
      mFx = new MotionFx(new Rectangle(playBtn));

      // The range is plus or minus 5 percent of the button height, with a step of 0.25 percent: a
      // 300 pixel button gets limits of -15 and 15 and a delta of 0.75.
      float deltaFloat = playBtn.height * 0.05f;
      float deltaMotion = playBtn.height * 0.0025f;

      mFx.bubble.setDelta(deltaMotion);
      mFx.bubble.setMinValue(-deltaFloat);
      mFx.bubble.setMaxValue(deltaFloat);

      // Game title
      TextureRegion gameTitleRegion = Assets.getTextureRegion("game_title");

      // The title space runs from the play button's top to the top of the UI and spans the middle
      // 60 percent of the width. A 1000 wide UI gives x 200 and width 600, and fitInside keeps the
      // texture's aspect ratio.
      float titleAvailY = playBtn.y + playBtn.height;
      float titleAvailHeight = mainGame.size.uiHeight - titleAvailY;
      float titleAvailWidth = mainGame.size.uiWidth * .6f;
      float titleAvailX = mainGame.size.uiWidth / 2 - titleAvailWidth / 2;

      Rectangle titleAvailRect = new Rectangle(titleAvailX, titleAvailY, titleAvailWidth, titleAvailHeight);
      Rectangle gameTitleRect = new Rectangle(0, 0, gameTitleRegion.getRegionWidth(), gameTitleRegion.getRegionHeight());

      // Aligned to fit inside the available rect
      gameTitleRect.fitInside(titleAvailRect);

      gameTitle = new View();
      gameTitle.setImage(gameTitleRegion);
      gameTitle.set(gameTitleRect);
      viewGroup.addView(gameTitle);

      //------------------- Bottom icons

      // Audio toggle   -------------------
      final float BTN_PADDING = 0.3f;
      // Padding is 30 percent of a cell height and is added to both x and y of each icon's cell
      // position.
      float btnPadding = cells.getCellHeight() * BTN_PADDING;

      // Audio toggle
      Toggle audioToggle = new Toggle();
      audioToggle.setImageActive(Assets.getTextureRegion("sound_on_btn"));
      audioToggle.setImageNonactive(Assets.getTextureRegion("sound_off_btn"));
      // Icons stack in column 0: quit at row 0, this toggle at row 1 and the link button at row 2.
      Vector2 topRight = cells.getCellPosition(0, 1);
      audioToggle.setPosition(topRight.x + btnPadding, topRight.y + btnPadding);
      audioToggle.setSize(cells.getCellHeight(), cells.getCellHeight());
      // The initial state mirrors the saved preference, so the icon matches the stored audio
      // setting.
      audioToggle.setActive(Pref.isPlayAudio());
      audioToggle.setTouchListener(new AudioToggleTouchListener(audioToggle));
      viewGroup.addView(audioToggle);

      // Quit button    -------------------
      Button quit = new Button();
      quit.setImage(Assets.getTextureRegion("quit_btn"));
      quit.setImagePressed(Assets.getTextureRegion("quit_btn"));
      Vector2 bottomLeft = cells.getCellPosition(0, 0);
      quit.setPosition(bottomLeft.x + btnPadding, bottomLeft.y + btnPadding);
      quit.setSize(cells.getCellHeight(), cells.getCellHeight());
      quit.setTouchListener(new QuitTouchListener());
      viewGroup.addView(quit);


      // Facebook   -------------------
      Button facebook = new Button();
      facebook.setImage(Assets.getTextureRegion("fb_ic"));
      facebook.setImagePressed(Assets.getTextureRegion("fb_ic"));
      Vector2 facebookPos = cells.getCellPosition(0, 2);
      facebook.setPosition(facebookPos.x + btnPadding, facebookPos.y + btnPadding);
      facebook.setSize(cells.getCellHeight(), cells.getCellHeight());
      facebook.setTouchListener(new FacebookTouchListener());
      viewGroup.addView(facebook);

      // Copyright
      TextView copyright = new TextView();
      copyright.setColor(Color.DARK_GRAY);
      float fontSize = mainGame.size.uiHeight * 0.0125f;
      copyright.setFontHeight(fontSize);
      copyright.setText(" Credits: www.artpack.example, composer.example, Alex Sample");
      copyright.setPosition(mainGame.size.uiWidth / 2 - copyright.width / 2, fontSize * .5f);
      viewGroup.addView(copyright);
   }

   public void playMusic() {
      // Passes the current preference flag to AudioPlayer; this runs on every show and after every
      // toggle.
      AudioPlayer.playMusic(Pref.isPlayAudio());
   }

   class PlayTouchListener implements TouchListener {
      @Override
      public void onTouchUp() {
         switchScreen("levels");
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }

   class AudioToggleTouchListener implements TouchListener {
      private Toggle audioToggle;

      AudioToggleTouchListener(Toggle audioToggle) {
         this.audioToggle = audioToggle;
      }

      @Override
      public void onTouchUp() {
         // Flips the stored flag first, then reads it back for both the icon and playMusic, so all
         // three agree.
         Pref.setPlayAudio(!Pref.isPlayAudio());
         audioToggle.setActive(Pref.isPlayAudio());
         playMusic();
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }

   class QuitTouchListener implements TouchListener {
      @Override
      public void onTouchUp() {
         mainGame.exit();
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }

   class FacebookTouchListener implements TouchListener {
      @Override
      public void onTouchUp() {
         // Opens FB_URL through libGDX's platform net interface.
         Gdx.net.openURI(FB_URL);
      }

      @Override
      public void onTouchDown() {
         AudioPlayer.playSound("click");
      }
   }

   /**
    * Copies all four bounds, so the effect can change the button's size as well as its position.
    */
   private void updatePlayBtn() {
      playBtn.x = mFx.getX();
      playBtn.y = mFx.getY();
      playBtn.width = mFx.getWidth();
      playBtn.height = mFx.getHeight();
   }

   @Override
   public void show() {
      // Input is re-routed to this screen's views on every show, and music is started again from
      // the preference.
      setInputProcessor(viewGroup.getViewInputProcessor());
      playMusic();
      super.show();
   }

   @Override
   public void renderContent(float delta) {
      // The effect and the button sync run before viewGroup.update and draw, so the button is
      // handled and drawn at this frame's animated bounds.
      mFx.update();
      updatePlayBtn();

      viewGroup.update(delta);

      glClear(0, 0, 0, 1);
      renderUi();
      batch().begin();
      viewGroup.draw(batch(), delta);
      batch().end();
   }

}
