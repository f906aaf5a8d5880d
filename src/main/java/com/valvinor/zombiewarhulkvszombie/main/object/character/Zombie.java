/*
 * Drives a melee enemy through AutoChar's random and attack modes: autoRandom sets ATTACK mode
 * when isContactPlayer holds, and autoAttack sets RANDOM once contact is lost, otherwise turning
 * toward the player. Hits happen in collidesActor on overlap with the player, gated by a
 * one-second attackDelay. After die, dieDelay gives two units of delta before update expires the
 * zombie. Subclasses replace initializeZombie to set size, speeds, attack and health.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.character;

import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.game.Collision;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.AutoChar;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.InvisibleSign;
import com.valvinor.zombiewarhulkvszombie.util.DelayTime;
import com.valvinor.zombiewarhulkvszombie.util.Rand;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;

/**
 * Enemy that wanders randomly and switches to chasing when the player is within xContactRange
 * horizontally and its own height vertically.
 */
public class Zombie extends AutoChar {

    /**
     * Cooldown after a hit; while it runs, collidesActor ignores the player.
     */
    protected DelayTime attackDelay;
    /**
     * Started on death; once it stops, update expires the zombie.
     */
    protected DelayTime dieDelay;

    /**
     * Set in onAuto, so the player position checks rely on onAuto having run first.
     */
    protected Player player;

    protected float xContactRange; //in Game width/2
    protected MainGame mainGame;
    protected GameWorld gameWorld;

    public Zombie(float x, float y, float width, float height, MainGame mainGame, GameWorld gameWorld) {
        super(x, y, width, height);
        this.mainGame = mainGame;
        this.gameWorld = gameWorld;

        // This call runs subclass overrides before their constructors and field initializers;
        // mainGame and gameWorld are assigned first because the overrides read them.
        initializeZombie();

        startActivity(Actor.Activity.IDLE_RIGHT);
    }

    protected void initializeZombie() {
        AnimationSet.zombie(this);
        fitTexture(0.7f);

        // For height 1: jump speed 3, gravity 9.
        constVelX = width;
        constVelY = height * 2 *1.5f;
        constantGravity = constVelY * 2 *1.5f;

        attackDelay = new DelayTime();
        dieDelay = new DelayTime();

        attackValue = LevelMeasure.ZOMBIE_ATTCK_VAL;

        setHealthAmount(LevelMeasure.ZOMBIE_HEALTH);

        xContactRange = mainGame.size.worldWidth /2; // to stop chasing player
        setName("CZ");
    }

    public void update(float delta) {
        super.update(delta);
        attackDelay.step(delta);
        dieDelay.step(delta);

        if (isDead()) {
            if (!dieDelay.isRunning()) {
                setExpired(true);
            }
        }
    }

    public void onAuto() {
        // Fetched once and cast to Player; later calls reuse it.
        if (player == null) player = (Player) gameWorld.getPlayer();
        super.onAuto();
    }

    protected void autoRandom() {
        if (isContactPlayer()) {
            setMode(AutoChar.Mode.ATTACK);
        } else if (isStop() && getActTime() > 1 || isMoving() && getActTime() > 5) {
            startRandomMove(5);
        }
    }

    protected void autoAttack() {
        if (!isContactPlayer()) {
            setMode(AutoChar.Mode.RANDOM);
        } else {
            // When the boxes overlap horizontally neither side test holds, so the zombie keeps its
            // current motion.
            if (isPlayerOnLeft() && !isMoveLeft()) {
                moveLeft();
            } else if (isPlayerOnRight() && !isMoveRight()) {
                moveRight();
            }
        }
    }

    protected void collidesScenePlatform(Entity entity) {
        if (entity instanceof InvisibleSign) { //Basically any obstacles
            horizontalHit(entity);
        }
    }

    protected void collidesActor(Entity entity) {
        if (entity instanceof Player) {                     //  hit  player
            if (!attackDelay.isRunning()) {
                Player player = (Player) entity;

                // A player who is already hurt, dead, falling or jumping is not hit.
                if (!player.isHurt() && !player.isDead() && !player.isFall() && !player.isJump()) {
                    Collision.Side side = Collision.check(this, player);

                    // The zombie hits only when facing right with a LEFT result or facing left
                    // with a RIGHT result.
                    if (isRight() && side == Collision.Side.LEFT || isLeft() && side == Collision.Side.RIGHT) {
                        attackOnce();
                        player.injures(attackValue);
                    }
                }
            }
        } else if (entity instanceof Zombie) {  // Avoid overlapp another zombie
            Zombie another = (Zombie) entity;

            // Centres closer than 30% of this zombie's width, e.g. 0.2 apart for width 1, count as
            // stacked.
            boolean closeTo = Math.abs((another.x + another.width / 2) - (x + width / 2)) < width * 0.3f;

            // Two zombies walking in step at the same height and nearly on top of each other are
            // pulled apart by giving this one 10% more or 10% less speed, chosen at random.
            if (another.isMoving() && isMoving() && another.getVelX() == getVelX() && another.y == y && closeTo) {
                if(Rand.bool(0.5)) setVelX(another.getVelX()*1.1f);
                else setVelX(another.getVelX()*0.9f);
            }
        }
    }

    /**
     * Snaps the zombie against the obstacle's edge in its walking direction, so it cannot pass
     * through.
     */
    protected void horizontalHit(Entity entity) {
        Collision.Side side = Collision.check(this, entity);
        if (isMoveRight() && side == Collision.Side.LEFT) {
            x = entity.x - width;
        } else if (isMoveLeft() && side == Collision.Side.RIGHT) {
            x = entity.x + entity.width;
        }
    }

    public void attackOnce() {
        super.attackOnce();
        attackDelay.start(1);
        AudioPlayer.playSound("hit");
    }

    public void die() {
        super.die();

        dieDelay.start(2);
        setAlwaysUpdated(true);
        AudioPlayer.playSound("pep1");
    }

    /**
     * Distances are taken between left and bottom edges, not centres; e.g. with a world width of
     * 20 the player is in contact within 10 horizontally and one zombie height vertically.
     */
    public boolean isContactPlayer() {
        if (playerRangeX() > xContactRange) {
            return false;
        }
        if (playerRangeY() > height) {
            return false;
        }
        return true;
    }

    /**
     * These four side tests require clear separation; overlapping boxes fail both opposite tests.
     */
    public boolean isPlayerOnRight() {
        return player.x >= x + width;
    }

    public boolean isPlayerOnLeft() {
        return player.x + player.width <= x;
    }

    public boolean isPlayerOnTop() {
        return player.y > y + height;
    }

    public boolean isPlayerOnBottom() {
        return player.y + player.height < y;
    }

    public float playerRangeX() {
        return Math.abs(player.x - x);
    }

    public float playerRangeY() {
        return Math.abs(player.y - y);
    }

}
