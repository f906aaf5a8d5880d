/*
 * Checks play rules on GameWorld and its actors directly, with no screen, by stepping world.update
 * at 0.016 s. Each test gets a fresh game and an empty world, because JUnit makes a new instance
 * for each test. The tests add platforms, a player and zombies with the helpers, step the world,
 * and assert on state. Only the score test goes through PlayScreen, using test levels 97 and 98.
 */
package com.valvinor.zombiewarhulkvszombie;

import static com.valvinor.zombiewarhulkvszombie.GameHarness.all;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.greenAmmo;
import static com.valvinor.zombiewarhulkvszombie.game.Collision.check;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.game.Collision.Side;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.PlayScreen;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Zombie;
import com.valvinor.zombiewarhulkvszombie.main.object.item.GreenAmmoItem;
import com.valvinor.zombiewarhulkvszombie.main.object.item.HpItem;
import com.valvinor.zombiewarhulkvszombie.main.object.movingplatform.Mover;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.Thorn;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.Ammo;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.Weapon;
import com.valvinor.zombiewarhulkvszombie.world.Actor.Activity;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.Platform;
import org.junit.jupiter.api.Test;

/**
 * The rules play rests on, in small worlds built from the game's own classes and stepped at the
 * play screen's fixed 0.016 s.
 */
class RulesTest {
    MainGame game = GameHarness.start(mock(GameListener.class));
    /**
     * The world shares the game's world camera. The chase range below is measured against that
     * camera's view.
     */
    GameWorld world = new GameWorld(game.worldCamera);

    /**
     * The player is 60 x 60 and registered both as an actor and as the world's player. It then
     * loads the saved state, which is how savedState... passes HP and ammo from one Player to the
     * next.
     */
    Player player(float x, float y) {
        Player p = new Player(x, y, 60, 60, world);
        world.addActor(p);
        world.setPlayer(p);
        p.importState(); // the saved state: 3 HP, no ammo after the cleared preferences
        return p;
    }

    /**
     * The zombie is put at y 64, the top of the 64-high platforms. A halted zombie (setBreak true)
     * stays put and serves as a target, while the chase test passes false.
     */
    Zombie zombie(float x, boolean halted) {
        Zombie z = new Zombie(x, 64, 60, 60, game, world);
        z.setBreak(halted);
        world.addActor(z);
        return z;
    }

    void step(int frames) {
        for (int i = 0; i < frames; i++) world.update(0.016f);
    }

    /**
     * Only the zombie is updated, in 0.05 s steps for up to 5 s, until its hurt phase ends in
     * death.
     */
    static void kill(Zombie z) {
        z.injures(99);
        for (int i = 0; i < 100 && !z.isDead(); i++) z.update(0.05f);
        assertTrue(z.isDead());
    }

    @Test
    void collisionTellsTheSideOfTheSecondEntityThatTheFirstTouches() {
        // The box spans 0 to 100 on both axes. The probe at (45, 95) overlaps it by 5 only in y
        // and lands on TOP. At (95, 95) it overlaps by 5 on both axes. At (45, 100) the overlap is
        // zero.
        Entity box = new Entity(0, 0, 100, 100);
        assertEquals(Side.TOP, check(new Entity(45, 95, 10, 10), box));
        assertEquals(Side.BOTTOM, check(new Entity(45, -5, 10, 10), box));
        assertEquals(Side.LEFT, check(new Entity(-5, 45, 10, 10), box));
        assertEquals(Side.RIGHT, check(new Entity(95, 45, 10, 10), box));
        assertEquals(Side.TOP, check(new Entity(95, 95, 10, 10), box), "a corner tie lands on top");
        assertEquals(Side.NONE, check(new Entity(45, 100, 10, 10), box), "touching is no overlap");
        assertEquals(Side.NONE, check(new Entity(300, 300, 10, 10), box));
    }

    @Test
    void timedAttackReturnsToIdleInTheSameFacingAndANewActivityRestartsTheClock() {
        Player p = player(100, 64);
        p.moveLeft();
        p.update(0.1f);
        p.update(0.1f);
        assertEquals(0.2f, p.getActivityTime(), 1e-4);

        // Starting the attack resets the activity clock. After 0.6 of the duration, the time
        // equals exactly that, not 0.2 plus that.
        p.attackOnce();
        float duration = p.getAnimation(Activity.ATTACK_RIGHT).getAnimationDuration();
        p.update(duration * 0.6f);
        assertEquals(duration * 0.6f, p.getActivityTime(), 1e-4, "first update of the attack");
        assertTrue(p.isAttack() && p.isLeft());
        // The two updates add up to 1.2 times the animation length, so the attack has ended by
        // now.
        p.update(duration * 0.6f);
        assertTrue(p.isStop() && p.isLeft(), "back to idle when the attack ran out");
    }

    @Test
    void playerJumpsAtMostTwiceAndFallingFromALedgeUsesOneJump() {
        // The platform spans x 0 to 200. The player starts at x 100 on its top, y 64.
        world.addPlatform(new Platform(0, 0, 200, 64));
        Player p = player(100, 64);
        step(5);
        assertTrue(p.isStop());

        p.jump();
        step(5);
        p.jump();
        assertEquals(p.constVelY, p.getVelY(), "second jump");
        step(5);
        float vy = p.getVelY();
        p.jump();
        assertEquals(vy, p.getVelY(), "no third jump");
        for (int i = 0; i < 200 && !p.isStop(); i++) step(1);
        assertTrue(p.isStop(), "landed, jumps restored");

        // Walking right carries the player past x 200. Falling uses up one of the two jumps, so
        // exactly one jump is left.
        p.moveRight();
        for (int i = 0; i < 100 && !p.isFall(); i++) step(1);
        assertTrue(p.isFall(), "walked off the ledge");
        p.jump();
        assertEquals(p.constVelY, p.getVelY(), "one jump left");
        step(3);
        vy = p.getVelY();
        p.jump();
        assertEquals(vy, p.getVelY(), "none after that");
    }

    @Test
    void injuriesFloorAtZeroKillAndSpareAnImmortalPlayer() {
        world.addPlatform(new Platform(0, 0, 2000, 64));
        Player p = player(100, 64);
        Zombie z = zombie(400, true);
        step(5);

        // The drop from 5 to 3 shows a zombie starts with 5 HP. Ten more would go negative, but
        // the HP stops at 0.
        z.injures(2);
        assertEquals(3, z.getHealthAmount());
        assertTrue(z.isHurt());
        z.injures(10);
        assertEquals(0, z.getHealthAmount());
        assertFalse(z.isDead(), "hurt first");
        // Sixty steps are 0.96 s, enough for the hurt phase to end in death.
        step(60);
        assertTrue(z.isDead());

        p.setImmortal(1);
        p.injures(1);
        assertEquals(3, p.getHealthAmount());
        // Seventy steps are 1.12 s, which outlasts the immortality set with 1 just above.
        step(70);
        p.injures(1);
        assertEquals(2, p.getHealthAmount(), "mortal again after the time");

        Thorn thorn = new Thorn(600, 64, 2, 32, game.worldCamera, false);
        world.addPlatform(thorn);
        step(10); // past the hurt
        // Placed 1 unit below the thorn's top, the player overlaps it from above. One step takes
        // HP from 2 to 1 and gives a positive velY.
        p.setPosition(610, thorn.y + thorn.height - 1);
        step(1);
        assertEquals(1, p.getHealthAmount(), "a thorn underfoot hurts");
        assertTrue(p.getVelY() > 0, "and bounces the player off");
    }

    @Test
    void pickUpsHealUpToTheMaximumAndLoadAmmoThenExpire() {
        world.addPlatform(new Platform(0, 0, 2000, 64));
        Player p = player(100, 64);
        step(5);
        p.injures(1);

        // Each item is placed on the player, so one step is enough to pick it up.
        HpItem first = new HpItem(p.x, p.y + 5, 24, 24);
        world.addItem(first);
        step(1);
        assertEquals(3, p.getHealthAmount());
        assertTrue(first.isExpired());

        HpItem second = new HpItem(p.x, p.y + 5, 24, 24);
        world.addItem(second);
        step(1);
        assertEquals(3, p.getHealthAmount(), "capped at the maximum");
        assertTrue(second.isExpired());

        GreenAmmoItem ammo = new GreenAmmoItem(p.x, p.y + 5, 24, 24);
        world.addItem(ammo);
        // Two steps let the world both expire the pack and drop it from items. One green pack
        // gives 7 shots, as the addAmmo cases also show.
        step(2);
        assertTrue(ammo.isExpired());
        assertEquals(0, world.items.size, "expired items leave the world");
        assertEquals(7, greenAmmo(p));
    }

    @Test
    void shotsUseAmmoInjureZombiesAndExpireButGreenOnesPierce() {
        world.addPlatform(new Platform(0, 0, 2000, 64));
        Player p = player(100, 64);
        // The halted zombies at x 180 and 230 both stand in the line of fire to the right of the
        // player at x 100.
        Zombie near = zombie(180, true), far = zombie(230, true);
        step(5);
        p.addAmmo(new GreenAmmoItem(0, 0, 1, 1), 1);
        assertEquals(7, greenAmmo(p));
        step(1); // the gun in hand follows the player from the next update

        p.attackOnce();
        // One shot uses one round: 7 becomes 6.
        assertEquals(6, p.getWeapon().getAmountOfAmmo());
        step(30);
        assertEquals(0, near.getHealthAmount());
        assertEquals(0, far.getHealthAmount(), "the green shot went on through the first");

        p.changeWeapon();
        p.changeWeapon();
        // Comparing getClass with assertSame requires the plain Weapon exactly; a subclass such as
        // GreenWeapon would fail.
        assertSame(Weapon.class, p.getWeapon().getClass());
        // The fresh zombies stand at the dead ones' places, so the plain shot meets the same
        // layout.
        near = zombie(180, true);
        far = zombie(230, true);
        step(30);
        p.attackOnce();
        assertEquals(1, all(world.actors, Ammo.class).size);
        step(20);
        assertEquals(0, near.getHealthAmount());
        // The far zombie keeps its full 5 HP.
        assertEquals(5, far.getHealthAmount(), "a plain shot stops at the first");
        assertEquals(0, all(world.actors, Ammo.class).size, "and expires after the hit");
    }

    @Test
    void zombieChasesThePlayerOnlyWithinRange() {
        world.addPlatform(new Platform(0, 0, 2000, 64));
        Player p = player(100, 64);
        // This zombie is not halted, so it may move. It starts 200 units to the right of the
        // player.
        Zombie z = zombie(300, false);
        step(20);
        assertTrue(z.isMoveLeft(), "attacks toward the player on its left");
        float x = z.x;
        step(10);
        assertTrue(z.x < x);

        p.x = z.x + 450; // beyond half the world view
        step(20);
        assertFalse(z.isMoveRight(), "out of range: no chase");

        // At 200 units away, the player is back within range.
        p.x = z.x + 200;
        step(5);
        assertTrue(z.isMoveRight(), "in range again: chases to the right");
    }

    @Test
    void moverShuttlesBetweenItsEndsAndCarriesAStandingPlayer() {
        Mover mover = new Mover(100, 100, 32, 64, game.worldCamera, true);
        world.addMovingPlatform(mover);
        Player p = player(120, 116);
        step(5);
        assertTrue(p.isStop(), "standing on the mover");

        // The player's shift over the same 30 steps must equal the mover's shift within 0.01.
        float px = p.x, mx = mover.x;
        step(30);
        assertTrue(mover.x > mx);
        assertEquals(mover.x - mx, p.x - px, 0.01f, "dragged along");

        float max = 0, min = Float.MAX_VALUE;
        for (int i = 0; i < 120; i++) {
            step(1);
            max = Math.max(max, mover.x);
            // Min is only recorded once the far end, 164, has been reached, so it measures the way
            // back to 100. Both ends are the start plus 64.
            if (max >= 164) min = Math.min(min, mover.x);
        }
        assertEquals(164, max, 0.01f);
        assertEquals(100, min, 0.01f);
        assertTrue(p.isStop(), "still riding");

        Mover swapped = new Mover(100, 300, 32, 64, game.worldCamera, false); // starts at the top
        swapped.swapOrigin();
        world.addMovingPlatform(swapped);
        max = 0;
        min = Float.MAX_VALUE;
        for (int i = 0; i < 120; i++) {
            step(1);
            min = Math.min(min, swapped.y);
            // Max is only recorded after the lower end, 300, has been reached. It must come back
            // to 364.
            if (min <= 300) max = Math.max(max, swapped.y);
        }
        assertEquals(300, min, 0.01f);
        assertEquals(364, max, 0.01f, "back up after reaching its lower end");
    }

    @Test
    void scoreIsThreeOnlyWhenEveryZombieIsDeadAndZeroWithoutZombies() {
        PlayScreen play = GameHarness.play(game, 97); // test level: six zombies
        Array<Zombie> zombies = all(play.getWorld().actors, Zombie.class);
        assertEquals(6, play.getTotalEnemy());
        assertEquals(0, play.getScore());
        // The zombies are killed directly; the screen's remaining count and score follow from
        // their state.
        for (int i = 0; i < 5; i++) kill(zombies.get(i));
        assertEquals(1, play.getRemainingEnemy());
        assertEquals(2, play.getScore(), "2.5 rounds to 3, but one zombie still lives");
        kill(zombies.get(5));
        assertEquals(3, play.getScore());

        play = GameHarness.play(game, 98); // test level: no zombie
        // A level with no zombies scores 0.
        assertEquals(0, play.getTotalEnemy());
        assertEquals(0, play.getScore());
    }

    @Test
    void savedStateCarriesHpAndAmmoAndADeadPlayerSavesTheDefaults() {
        Player p = player(100, 64);
        p.injures(1);
        p.addAmmo(new GreenAmmoItem(0, 0, 1, 1), 1);
        // The export of 2 HP and 7 rounds is what the helper's importState gives the next player.
        p.exportStateSafe();
        Player next = player(0, 64);
        assertEquals(2, next.getHealthAmount());
        assertEquals(7, greenAmmo(next));

        p.injures(5);
        for (int i = 0; i < 100 && !p.isDead(); i++) p.update(0.05f);
        assertTrue(p.isDead());
        // A dead player exports the defaults, so the next player starts at 3 HP with no ammo.
        p.exportStateSafe();
        Player fresh = player(0, 64);
        assertEquals(3, fresh.getHealthAmount());
        assertEquals(0, greenAmmo(fresh));
    }
}
