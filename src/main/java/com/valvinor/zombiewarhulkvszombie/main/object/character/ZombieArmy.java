/*
 * Ranged zombie: it replaces the base setup to add a ZombieWeapon, shoots instead of walking
 * toward the player, and ignores actor collisions, so it neither melees nor separates from other
 * zombies. Attacks are paced by attackDelay, with a one-time pause when the player first comes
 * into range and a randomized cooldown after each shot.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.character;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.AutoChar;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.ZombieWeapon;
import com.valvinor.zombiewarhulkvszombie.util.DelayTime;
import com.valvinor.zombiewarhulkvszombie.util.Rand;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.Mob;

public class ZombieArmy extends Zombie {
    protected ZombieWeapon weapon;
    /**
     * True until the pause after first sighting starts; set again whenever contact is lost.
     */
    protected boolean firstContact;

    public ZombieArmy(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height, mainGame, gameWorld);
    }

    /**
     * Runs from the Zombie constructor before ZombieArmy's fields are initialized; because weapon
     * and firstContact have no initializers, the values set here survive, and gameWorld is already
     * set for initWeapon.
     */
    protected void initializeZombie() {
        AnimationSet.zombieArmy(this);
        fitTexture(0.7f);

        constVelX = width;
        constVelY = height * 2 *1.5f;
        constantGravity = constVelY * 2 *1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_ARMY_ATTCK_VAL;
        setHealthAmount(LevelMeasure.ZOMBIE_ARMY_HEALTH);
        xContactRange = mainGame.size.worldWidth/2;
        setName("CZA");

        initWeapon();
        firstContact = true;
    }

    protected void initWeapon() {
        weapon = new ZombieWeapon(this, gameWorld);
        weapon.setAttackValue(attackValue);
    }

    public void update(float delta) {
        super.update(delta);

        weapon.update(delta);
    }

    public void draw(Batch batch, float delta) {
        super.draw(batch, delta);
    }

    public void attackOnce(Mob.Direction direction) {
        super.attackOnce(direction);
        weapon.attack();
        attackDelay.start(Rand.intgr(4)+1);
    }

    protected void autoAttack() {
        // While the cooldown runs nothing happens, not even the switch back to random mode.
        if (!attackDelay.isRunning()) {
            if (!isContactPlayer()) {
                setMode(AutoChar.Mode.RANDOM);
                if(!firstContact) firstContact = true;
            } else {
                // wait a moment after first spotting the player
                if (firstContact) {
                    attackDelay.start(1);
                } else {
                    justAttack();
                }
                if(firstContact) firstContact = false;
            }
        }
    }

    /**
     * Shoots only when the player is fully to one side; with horizontal overlap no shot is taken.
     */
    protected void justAttack() {
        if (isPlayerOnLeft()) {
            attackOnce(Mob.Direction.LEFT);
        } else if (isPlayerOnRight()) {
            attackOnce(Mob.Direction.RIGHT);
        }
    }

    /**
     * Left empty, so Zombie's melee hit and zombie separation do not apply.
     */
    protected void collidesActor(Entity entity) {
    }
}
