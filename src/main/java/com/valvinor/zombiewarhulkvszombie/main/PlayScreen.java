/*
 * Runs one level: it owns the GameWorld, the LevelLoader that fills it from Pref's current level,
 * the Player, a CameraActor that follows the player, and a GamePlayUi drawn on top. show() calls
 * newGame, which builds these on first use and on later calls clears and reloads the world;
 * restartGame and respawnPlayer reset less. Every state change goes through setState, which also
 * reports it to mainGame.listener. Each frame the world advances by a fixed step only while the
 * state is PLAY, then the world and the UI are drawn in two separate batches.
 */
package com.valvinor.zombiewarhulkvszombie.main;

import com.valvinor.zombiewarhulkvszombie.lifecycle.GameScreen;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.lifecycle.transition.Transition;
import com.valvinor.zombiewarhulkvszombie.main.object.CameraActor;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Zombie;
import com.valvinor.zombiewarhulkvszombie.main.ui.GamePlayUi;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.World;

public class PlayScreen extends GameScreen implements PlayLifecycle {

   private GameWorld gameWorld;
   private GamePlayUi gamePlayUi;
   private Player player;
   private CameraActor cameraActor;
   private PlayLifecycle.States state;
   /**
    * The zombie count taken right after each load; getScore compares the living zombies against
    * it.
    */
   private int totalEnemy;
   private LevelLoader levelLoader;
   public TextView debug;

   public PlayScreen(MainGame mainGame) {
      super(mainGame);
   }

   @Override
   public void show() {
      newGame();
      super.show();
   }

   @Override
   public void hide() {
      // The player's state is exported before the world is cleared.
      player.exportStateSafe();
      gameWorld.clear();
   }

   @Override
   public void renderContent(float delta) {
      // A fixed 0.016 second step while playing and zero otherwise, so a paused or finished level
      // stays frozen but still draws. The UI keeps the real delta.
      float physicsDelta = getState() == PlayLifecycle.States.PLAY ? 0.016f : 0;
      gameWorld.update(physicsDelta);
      gamePlayUi.update(delta);

      glClear(0, 0, 0, 1);
      renderWorld();
      batch().begin();
      gameWorld.draw(batch(), physicsDelta);
      batch().end();

      renderUi();
      batch().begin();
      gamePlayUi.draw(batch(), delta);
      batch().end();

      // Update camera focus
      gameWorld.updateCameraActor(physicsDelta);
   }

   @Override
   public Char getPlayer() {
      return player;
   }

   @Override
   public World getWorld() {
      return gameWorld;
   }

   @Override
   public void setState(PlayLifecycle.States state) {
      this.state = state;
      callListener(state);
   }

   @Override
   public PlayLifecycle.States getState() {
      return state;
   }

   @Override
   public int getTotalEnemy() {
      return totalEnemy;
   }

   @Override
   public int getRemainingEnemy() {
      return countEnemy();
   }

   protected int countEnemy() {
      int count = 0;
      // Counts living Zombie instances on every call, so getRemainingEnemy and getScore rescan
      // instead of using a cached number.
      for (Actor actor : gameWorld.actors) {
         if (actor instanceof Zombie && !((Zombie) actor).isDead())
            count++;
      }
      return count;
   }

   @Override
   public int getScore() {
      float totalEnemy = getTotalEnemy();
      // The kill fraction times 3, rounded. With 4 zombies and 1 left it is 0.75 * 3 = 2.25, so 2
      // stars; with 7 and 1 left it is 2.57, rounded to 3, which the check below lowers to 2. With
      // 0 zombies the result is NaN and Math.round gives 0.
      int score = Math.round((100f / totalEnemy) * (totalEnemy - getRemainingEnemy()) / 100 * 3);
      // Full stars only when every enemy is dead
      if (score == 3 && getRemainingEnemy() > 0)
         score = 2;
      return score;
   }


   @Override
   public void newGame() {
      // The first call builds the world, loader and camera actor, and later calls reuse them. Here
      // the old player exports its state after the reload but before the reference moves to the
      // newly loaded player, which then imports it.
      if (gameWorld != null) {
         gameWorld.clear();
         levelLoader.importWorld(Pref.getCurrentLevel());
         player.exportStateSafe();
         player = (Player) gameWorld.getPlayer();
         player.importState();
         cameraActor.setPlayer(player);
         cameraActor.restart();
      } else {
         gameWorld = new GameWorld(mainGame.worldCamera);
         levelLoader = new LevelLoader(mainGame, gameWorld);
         levelLoader.importWorld(Pref.getCurrentLevel());
         player = (Player) gameWorld.getPlayer();
         player.importState();

         // The camera actor is created once the player exists; reuse calls instead re-point it
         // with setPlayer and restart.
         cameraActor = new CameraActor(mainGame, gameWorld);
         gameWorld.setCameraActor(cameraActor);
      }

      initUi(player);
      // Counted after the import and before PLAY, so the score uses this level's zombies; setState
      // then fires onStartLevel.
      totalEnemy = countEnemy();
      setState(PlayLifecycle.States.PLAY);

      startTransition(Transition.SHOW);

   }

   @Override
   public void restartGame() {
      // The same reload as newGame's reuse branch, but input routing is left as it is, and the UI
      // is only re-pointed at the new player and switched to play mode.
      gameWorld.clear();
      levelLoader.importWorld(Pref.getCurrentLevel());
      totalEnemy = countEnemy();

      player.exportStateSafe();
      player = (Player) gameWorld.getPlayer();
      player.importState();
      cameraActor.setPlayer(player);
      cameraActor.restart();


      gamePlayUi.setPlayer(player);
      gamePlayUi.playMode();
      setState(PlayLifecycle.States.PLAY);

      startTransition(Transition.SHOW);
   }

   private void initUi(Player player) {
      // Creates the UI only once, then re-points it at the current player on every call and routes
      // input to its views.
      if (gamePlayUi == null) {
         gamePlayUi = new GamePlayUi(mainGame, this);
      }
      gamePlayUi.setPlayer(player);

      // Switch UI to play mode
      gamePlayUi.playMode();

      // Start input
      setInputProcessor(gamePlayUi.getViewInputProcessor());

   }

   @Override
   public void respawnPlayer() {
      // Only the player and the camera reset; the world is not reloaded, so dead zombies stay dead
      // and totalEnemy is unchanged.
      player.respawn();
      cameraActor.restart();
      setState(PlayLifecycle.States.PLAY);
   }

   private void callListener(PlayLifecycle.States state) {
      // Maps PLAY, PAUSE, GAMEOVER and COMPLETED to listener callbacks; any other state reports
      // nothing.
      if (state == PlayLifecycle.States.PLAY)
         mainGame.listener.onStartLevel();
      else if (state == PlayLifecycle.States.PAUSE)
         mainGame.listener.onPauseLevel();
      else if (state == PlayLifecycle.States.GAMEOVER)
         mainGame.listener.onLevelFailed();
      else if (state == PlayLifecycle.States.COMPLETED)
         mainGame.listener.onLevelCompleted();
   }

   public GamePlayUi getGamePlayUi() {
      return gamePlayUi;
   }

}
