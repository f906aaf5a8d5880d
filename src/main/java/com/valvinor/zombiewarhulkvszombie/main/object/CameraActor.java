package com.valvinor.zombiewarhulkvszombie.main.object;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

/**
 * Keeps the world camera centred on the player, without showing beyond the world's edges.
 */
public class CameraActor {
    private final GameWorld gameWorld;
    private Char player;

    public CameraActor(MainGame mainGame, GameWorld gameWorld) {
        this.gameWorld = gameWorld;
        this.player = gameWorld.getPlayer();
    }

    public void setPlayer(Char player) {
        this.player = player;
    }

    public void update(float delta) {
        follow();
    }

    /**
     * Puts the camera on the player at once, e.g. after a respawn or a new level.
     */
    public void restart() {
        follow();
    }

    private void follow() {
        OrthographicCamera camera = gameWorld.getCamera();
        float halfW = camera.viewportWidth / 2;
        float halfH = camera.viewportHeight / 2;
        camera.position.x = clamp(player.x + player.width / 2, halfW,
            gameWorld.getCells().getWidth() - halfW);
        camera.position.y = clamp(player.y + player.height / 2, halfH,
            gameWorld.getCells().getHeight() - halfH);
        camera.update();
    }

    /**
     * Keeps the value within [min, max]; when the world is smaller than the view (max < min) the
     * view stays at min, its half size, so the world's bottom-left corner is shown.
     */
    private static float clamp(float value, float min, float max) {
        if (value > max) value = max;
        if (value < min) value = min;
        return value;
    }
}
