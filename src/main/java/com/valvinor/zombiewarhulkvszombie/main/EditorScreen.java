package com.valvinor.zombiewarhulkvszombie.main;

import com.valvinor.zombiewarhulkvszombie.lifecycle.GameScreen;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;

/**
 * Hosts the level editor: the world and the cursor seen through the world camera, which follows
 * the cursor, and the editor's controls over them through the UI camera.
 */
public class EditorScreen extends GameScreen {

   private GameWorld world;
   private WorldEditor editor;

   public EditorScreen(MainGame mainGame) {
      super(mainGame);
      world = new GameWorld(mainGame.worldCamera);
      editor = new WorldEditor(mainGame, world);
   }

   @Override
   public void show() {
      editor.reset();
      setInputProcessor(editor.getViewInputProcessor());
      super.show();
   }

   @Override
   public void renderContent(float delta) {
      editor.update(delta);
      mainGame.worldCamera.position.set(editor.cursor.x + editor.cursor.width / 2,
         editor.cursor.y + editor.cursor.height / 2, 0);
      // Nothing moves while editing; the update only removes what undo expired.
      world.update(0);

      glClear(0, 0, 0, 1);
      renderWorld();
      batch().begin();
      world.draw(batch(), 0);
      editor.drawCursor(batch());
      batch().end();

      renderUi();
      batch().begin();
      editor.draw(batch(), delta);
      batch().end();
   }
}
