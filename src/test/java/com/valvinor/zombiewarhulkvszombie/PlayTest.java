/*
 * Plays level 0 through MainGame's render loop with simulated touches at fixed UI points, covering
 * the gamepad, the weapon switch, finishing the level, dying and game over, revive, and the pause
 * dialog. JUnit creates a new test instance for each test, so each test gets a fresh game and a
 * fresh mocked GameListener, and the listener's calls can be checked per test. A test opens level
 * 0 with GameHarness.play and renders frames with frames or a bounded loop. It then checks
 * PlayScreen.getState, the listener calls, and whether down at a button's point was taken, which
 * the tests read as whether that control is shown.
 */
package com.valvinor.zombiewarhulkvszombie;

import static com.valvinor.zombiewarhulkvszombie.GameHarness.all;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.down;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.frames;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.greenAmmo;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.tap;
import static com.valvinor.zombiewarhulkvszombie.GameHarness.up;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.desktop.DesktopListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.GameListener;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.MainMenuScreen;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle.States;
import com.valvinor.zombiewarhulkvszombie.main.PlayScreen;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.item.GreenAmmoItem;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.Ammo;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.GreenWeapon;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import org.junit.jupiter.api.Test;

/**
 * Level 0 played through the on-screen gamepad, the HUD and the three dialogs.
 */
class PlayTest {
    // Centres in the 1280 x 800 UI: gamepad, HUD and the dialog buttons (middle column).
    static final float[] RIGHT = {278, 72}, JUMP = {1002, 72}, ATTACK = {1181, 72};
    static final float[] DUCK = {46, 172}, CHANGE = {46, 244}, PAUSE = {1220, 740};
    /**
     * The dialogs share one column, so a row means a different button in each dialog. ROW7 is
     * Restart on game over and Resume on pause. ROW5 is Menu on game over and Restart on pause.
     * ROW3 is Revive on game over and Menu on pause. ROW6 is Next in the completed dialog.
     */
    static final float[] ROW7 = {640, 413}, ROW6 = {640, 360}, ROW5 = {640, 307}, ROW3 = {640, 200};

    GameListener listener = mock(GameListener.class);
    MainGame game = GameHarness.start(listener);

    /**
     * The player is read again after each Restart, because Restart puts a new Player in place
     * (assertNotSame checks this), while Revive keeps the old one.
     */
    static Player player(PlayScreen play) {
        return (Player) play.getPlayer();
    }

    /**
     * The loop renders at most 10 frames and stops as soon as the state leaves PLAY; the caller
     * then asserts which state it reached.
     */
    static void finish(MainGame game, PlayScreen play) {
        Player p = player(play);
        p.setPosition(2120, p.y); // level 0's finish sign stands at x 2112
        for (int i = 0; i < 10 && play.getState() == States.PLAY; i++) game.render();
    }

    /**
     * Injuring by the full health takes the player to zero. The 400-frame bound (6.4 s at 0.016 s
     * a frame) leaves room for the death animation plus the two-second game-over delay.
     */
    static void dieAndWaitForGameOver(MainGame game, PlayScreen play) {
        player(play).injures(player(play).getHealthAmount());
        for (int i = 0; i < 400 && play.getState() == States.PLAY; i++) game.render();
        assertEquals(States.GAMEOVER, play.getState());
    }

    @Test
    void gamepadMovesJumpsTwiceDucksAndShoots() {
        PlayScreen play = GameHarness.play(game, 0);
        Player p = player(play);
        assertTrue(p.isStop(), "landed on the ground");
        // The start values serve as a baseline: the distance moved, the height above ground after
        // a jump, and the halved height while ducking.
        float x0 = p.x, ground = p.y, height = p.height;

        // Pointer 0 holds RIGHT while JUMP later uses pointer 1, so the two touches stay apart.
        down(RIGHT[0], RIGHT[1], 0);
        frames(game, 30);
        assertTrue(p.isMoveRight());
        assertTrue(p.x > x0 + 60, "moved right: " + (p.x - x0));
        up(RIGHT[0], RIGHT[1], 0);
        frames(game, 2);
        assertTrue(p.isStop());

        down(JUMP[0], JUMP[1], 1);
        frames(game, 1);
        up(JUMP[0], JUMP[1], 1);
        frames(game, 5);
        assertTrue(p.isJump() && p.y > ground);
        // A tap in the air sets velY back to exactly constVelY, which is how the second jump
        // shows.
        tap(JUMP[0], JUMP[1]);
        assertEquals(p.constVelY, p.getVelY(), "second jump in the air");
        frames(game, 3);
        // Three frames of gravity change velY, so a third tap that did nothing leaves velY at that
        // value.
        float vy = p.getVelY();
        tap(JUMP[0], JUMP[1]);
        assertEquals(vy, p.getVelY(), "no third jump");
        // The loop is bounded so a player who never lands fails the assertion instead of hanging
        // the test.
        for (int i = 0; i < 200 && !p.isStop(); i++) game.render();
        assertTrue(p.isStop(), "landed again");

        tap(DUCK[0], DUCK[1]);
        assertTrue(p.isDuck());
        assertEquals(height / 2, p.height);
        tap(DUCK[0], DUCK[1]);
        assertTrue(p.isStop());
        assertEquals(height, p.height);

        // The projectiles are counted before the shot, so an attack adds exactly one Ammo actor.
        int shots = all(play.getWorld().actors, Ammo.class).size;
        tap(ATTACK[0], ATTACK[1]);
        assertTrue(p.isAttack());
        assertEquals(shots + 1, all(play.getWorld().actors, Ammo.class).size);
    }

    @Test
    void changeButtonSwitchesWeaponAndHudIcon() {
        PlayScreen play = GameHarness.play(game, 0);
        Player p = player(play);
        // With only the default weapon usable, CHANGE takes no touch. One green pack makes a
        // second weapon usable, and a frame later the button can be pressed.
        assertFalse(down(CHANGE[0], CHANGE[1], 0), "hidden with one usable weapon");
        p.addAmmo(new GreenAmmoItem(0, 0, 1, 1), 1);
        frames(game, 1);
        // The batch is swapped for a mock only after setup, so the verify sees only the draws that
        // follow the switch.
        SpriteBatch batch = mock(SpriteBatch.class);
        game.batch = batch;

        tap(CHANGE[0], CHANGE[1]);
        assertInstanceOf(GreenWeapon.class, p.getWeapon());
        frames(game, 1);
        verify(batch, atLeastOnce()).draw(eq(Assets.getTextureRegion("green_gun_ic")),
                anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }

    @Test
    void reachingFinishSignCompletesLevelAndUnlocksTheNext() {
        PlayScreen play = GameHarness.play(game, 0);
        assertFalse(Pref.isLevelAvailable(1));

        finish(game, play);
        assertEquals(States.COMPLETED, play.getState());
        verify(listener).onLevelCompleted();
        assertTrue(Pref.isLevelAvailable(1));
        // Pointer 1 is used for the dialog touch because pointer 0 was just pressed on the hidden
        // gamepad and not released.
        assertFalse(down(RIGHT[0], RIGHT[1], 0), "gamepad hidden");
        assertTrue(down(ROW6[0], ROW6[1], 1), "dialog's Next shown");
    }

    @Test
    void deathOpensGameOverOnlyAfterTwoSeconds() {
        PlayScreen play = GameHarness.play(game, 0);
        Player p = player(play);
        p.injures(p.getHealthAmount());
        for (int i = 0; i < 100 && !p.isDead(); i++) game.render();
        assertTrue(p.isDead());

        // The delay counts from death: 120 frames are 1.92 s, still under two seconds. Ten more
        // frames (2.08 s) pass it, which opens GAMEOVER and reports onLevelFailed.
        frames(game, 120); // 1.92 s
        assertEquals(States.PLAY, play.getState());
        verify(listener, never()).onLevelFailed();
        frames(game, 10);
        assertEquals(States.GAMEOVER, play.getState());
        verify(listener).onLevelFailed();
        assertFalse(down(RIGHT[0], RIGHT[1], 0), "gamepad hidden");
    }

    @Test
    void gameOverRestartStartsFreshAndMenuLeadsToMainMenu() {
        PlayScreen play = GameHarness.play(game, 0);
        Player dead = player(play);
        // Ammo is given before dying so the restart can show that a dead player's ammo is dropped.
        dead.addAmmo(new GreenAmmoItem(0, 0, 1, 1), 1);
        dieAndWaitForGameOver(game, play);

        tap(ROW7[0], ROW7[1]); // Restart
        assertEquals(States.PLAY, play.getState());
        Player p = player(play);
        assertNotSame(dead, p);
        assertEquals(3, p.getHealthAmount());
        assertEquals(0, greenAmmo(p), "a player who died starts without ammo");
        assertTrue(down(RIGHT[0], RIGHT[1], 0), "gamepad shown");
        // Releasing the pointer keeps RIGHT from staying held into the next death.
        up(RIGHT[0], RIGHT[1], 0);

        dieAndWaitForGameOver(game, play);
        tap(ROW5[0], ROW5[1]); // Menu
        verify(listener).showInterstitialAd();
        assertInstanceOf(MainMenuScreen.class, game.getScreen());
    }

    @Test
    void reviveBringsPlayerBackImmortalWhereHeLastStood() {
        // This test uses the real desktop listener instead of the mock, because its rewarded video
        // calls mainGame.onRewardedVideo. setMainGame can only follow start, since the game must
        // exist first.
        DesktopListener host = new DesktopListener();
        game = GameHarness.start(host);
        host.setMainGame(game);
        PlayScreen play = GameHarness.play(game, 0);
        Player p = player(play);
        down(RIGHT[0], RIGHT[1], 0);
        frames(game, 20);
        up(RIGHT[0], RIGHT[1], 0);
        frames(game, 2);
        // Walking and then stopping sets lastStandX, which is the point that Revive later
        // restores.
        float standX = p.x, standY = p.y;
        assertEquals(standX, p.lastStandX);

        dieAndWaitForGameOver(game, play);
        assertTrue(p.y < standY, "the body fell");
        tap(ROW3[0], ROW3[1]); // Revive
        // Work posted during the Revive tap is run here, before the assertions read the state.
        GameHarness.runPosted();

        assertEquals(States.PLAY, play.getState());
        assertSame(p, player(play));
        // The revived player is the same instance, back at the last stand point and not where the
        // body fell.
        assertEquals(standX, p.x);
        assertEquals(standY, p.y);
        assertEquals(3, p.getHealthAmount());
        assertTrue(p.isImmortal() && p.isBlink());
        p.injures(1);
        assertEquals(3, p.getHealthAmount(), "immortal");
        // Pointer 1 is used because pointer 0 is still released from the walk; down returning
        // false means the dialog has closed.
        assertFalse(down(ROW3[0], ROW3[1], 1), "game-over dialog closed");
        assertTrue(down(RIGHT[0], RIGHT[1], 0), "gamepad shown");
    }

    @Test
    void pauseDialogResumesRestartsAndLeavesToMenu() {
        PlayScreen play = GameHarness.play(game, 0);
        tap(PAUSE[0], PAUSE[1]);
        assertEquals(States.PAUSE, play.getState());
        verify(listener).onPauseLevel();
        assertFalse(down(RIGHT[0], RIGHT[1], 0), "gamepad hidden");

        tap(ROW7[0], ROW7[1]); // Resume
        assertEquals(States.PLAY, play.getState());
        Player p = player(play);
        // The spawn x is read after Resume, so the Restart below can be compared with it, within 1
        // unit.
        float spawn = p.x;
        down(RIGHT[0], RIGHT[1], 0);
        frames(game, 20);
        up(RIGHT[0], RIGHT[1], 0);
        assertTrue(p.x > spawn + 30);

        tap(PAUSE[0], PAUSE[1]);
        tap(ROW5[0], ROW5[1]); // Restart
        assertEquals(States.PLAY, play.getState());
        assertNotSame(p, player(play));
        assertEquals(spawn, player(play).x, 1);
        assertTrue(down(RIGHT[0], RIGHT[1], 0), "gamepad shown");
        up(RIGHT[0], RIGHT[1], 0);

        tap(PAUSE[0], PAUSE[1]);
        tap(ROW3[0], ROW3[1]); // Menu
        assertInstanceOf(MainMenuScreen.class, game.getScreen());
    }
}
