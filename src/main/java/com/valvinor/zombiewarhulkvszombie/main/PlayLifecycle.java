/*
 * Put to use by the level dialogs, which read the score and enemy counts and start the next game.
 */
package com.valvinor.zombiewarhulkvszombie.main;

import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.world.World;

/**
 * What the in-game UI may ask of the running level.
 */
public interface PlayLifecycle {
    enum States {PLAY, PAUSE, GAMEOVER, COMPLETED}

    Char getPlayer();

    World getWorld();

    void setState(States state);

    States getState();

    int getTotalEnemy();

    /**
     * Subtracted from getTotalEnemy to give the zombies killed.
     */
    int getRemainingEnemy();

    int getScore();

    void newGame();

    void restartGame();

    void respawnPlayer();
}
