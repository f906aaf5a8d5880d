package com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class SceneBackground1 extends ScenePlatform {

  protected Vector2 cameraBottomLeft;

  protected Rectangle cameraBounds;

  float viewportWidth;
  float viewportHeight;

  protected MainGame mainGame;

  public SceneBackground1(MainGame mainGame) {
    this.mainGame = mainGame;
    // initialize is overridable and runs from this constructor, so subclass overrides run before
    // the subclass's own fields are initialised and may only rely on base-class state.
    initialize();
  }

  protected void initialize() {
    setTexture(Assets.getTextureRegion("scene1"));
    setName("SB1");
    fit();
  }

  protected void fit() {
    setSize(texture.getRegionWidth(), texture.getRegionHeight());
    // The viewport size is cached here and not re-read in matchPos, so a later change takes effect
    // only after fit runs again.
    viewportWidth = mainGame.worldCamera.viewportWidth;
    viewportHeight = mainGame.worldCamera.viewportHeight;
    cameraBottomLeft = new Vector2();
    cameraBounds = new Rectangle();
    matchPos();
  }

  @Override
  public void update(float delta) {
    matchPos();
  }

  protected void matchPos() {
    // The camera position is the view centre. For example, centre (400, 240) with an 800 by 480
    // viewport gives a bottom-left of (0, 0).
    cameraBottomLeft.x = mainGame.worldCamera.position.x - viewportWidth / 2;
    cameraBottomLeft.y = mainGame.worldCamera.position.y - viewportHeight / 2;

    cameraBounds.set(cameraBottomLeft.x, cameraBottomLeft.y, viewportWidth, viewportHeight);
    fitOutside(cameraBounds);
  }

  @Override
  public boolean isAlwaysUpdated() {
    return true;
  }
}
