/*
 * Builds a larger, slower zombie: the box is scaled by 1.5 before the texture is fitted and the
 * speeds are derived, so every derived value uses the enlarged size.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.character;

import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.util.DelayTime;

public class ZombieBig extends Zombie {
    public ZombieBig(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height, mainGame, gameWorld);
    }

    /**
     * For width and height 1 the box becomes 1.5, with walk speed 0.75, jump speed 4.5 and gravity
     * 13.5.
     */
    protected void initializeZombie() {
        AnimationSet.zombieBig(this);
        width *= 1.5f;
        height *= 1.5f;
        fitTexture(0.7f);

        constVelX = width * 0.5f;
        constVelY = height * 2 * 1.5f;
        constantGravity = constVelY * 2 * 1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_BIG_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_BIG_HEALTH);
        xContactRange = mainGame.size.worldWidth /2;
        setName("CZB");
    }
}
