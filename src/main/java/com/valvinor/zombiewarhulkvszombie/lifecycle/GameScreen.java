/*
 * Each frame a subclass draws its content, then render lays a black cover over it whose opacity
 * the current Transition gives for the time elapsed. show starts a fade in. switchScreen drops
 * input, starts a fade out and remembers a screen name, which render opens once the cover is fully
 * black. All drawing shares MainGame's one SpriteBatch, with renderUi or renderWorld picking the
 * camera, so renderContent must have ended its batch before the cover begins it again.
 */
package com.valvinor.zombiewarhulkvszombie.lifecycle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valvinor.zombiewarhulkvszombie.lifecycle.transition.Transition;

/**
 * Base of every screen: the shared batch, the two cameras and a fade in or out over the content.
 */
public abstract class GameScreen implements Screen {
    protected MainGame mainGame;
    private Transition transition;
    private float transitionTime;
    private String nextScreen;

    public GameScreen(MainGame mainGame) {
        this.mainGame = mainGame;
    }

    /**
     * Called before the cover each frame; it must leave the batch ended.
     */
    public abstract void renderContent(float delta);

    @Override
    public void render(float delta) {
        renderContent(delta);

        if (transition != null) {
            // With Transition.DURATION at 0.3 s and 60 frames a second, a fade lasts about 18
            // frames; HIDE at 0.15 s draws the cover at half opacity.
            transitionTime += delta;
            drawCover(transition.alpha(transitionTime));

            // On the last frame the alpha is clamped to 1 for HIDE, so the old screen is fully
            // covered when the next one opens.
            if (transitionTime >= Transition.DURATION) {
                transition = null;
                // A finished fade out opens the screen it was started for.
                if (nextScreen != null) {
                    String name = nextScreen;
                    nextScreen = null;
                    mainGame.setScreen(name);
                }
            }
        }
    }

    private void drawCover(float alpha) {
        renderUi();
        batch().begin();
        batch().setColor(0, 0, 0, alpha);
        batch().draw(mainGame.blank, 0, 0, mainGame.size.uiWidth, mainGame.size.uiHeight);
        // The batch colour is shared, so it goes back to white or every later draw would come out
        // tinted.
        batch().setColor(1, 1, 1, 1);
        batch().end();
    }

    public void startTransition(Transition transition) {
        this.transition = transition;
        transitionTime = 0;
    }

    /**
     * Fades this screen out, then opens the named one.
     */
    public void switchScreen(String name) {
        setInputProcessor(null);
        nextScreen = name;
        startTransition(Transition.HIDE);
    }

    public void setInputProcessor(InputProcessor processor) {
        Gdx.input.setInputProcessor(processor);
    }

    public void glClear(float r, float g, float b, float a) {
        Gdx.gl.glClearColor(r, g, b, a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    public void renderUi() {
        mainGame.uiCamera.update();
        batch().setProjectionMatrix(mainGame.uiCamera.combined);
    }

    public void renderWorld() {
        mainGame.worldCamera.update();
        batch().setProjectionMatrix(mainGame.worldCamera.combined);
    }

    public SpriteBatch batch() {
        return mainGame.batch;
    }

    @Override
    public void show() {
        startTransition(Transition.SHOW);
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
