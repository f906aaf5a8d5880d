/*
 * Builds a smaller, faster zombie: the box shrinks to 75% before the texture is fitted and the
 * speeds are derived, and the zombie walks at five times its width.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.character;

import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.util.DelayTime;

public class ZombieSmall extends Zombie {
    public ZombieSmall(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height, mainGame, gameWorld);
    }

    /**
     * For width and height 1 the box becomes 0.75, with walk speed 3.75, jump speed 0.75 × 4.5 =
     * 3.375 and gravity 10.125.
     */
    protected void initializeZombie() {
        AnimationSet.zombie(this);
        width *= 0.75f;
        height *= 0.75f;

        fitTexture(0.7f);

        constVelX = width * 5;
        constVelY = height * 3 * 1.5f;
        constantGravity = constVelY * 2 * 1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_SMALL_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_SMALL_HEALTH);

        xContactRange = mainGame.size.worldWidth /2;
        setName("CZS");
    }
}
