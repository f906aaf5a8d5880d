/*
 * Draws the in-game touch layer: gamepad buttons along the bottom edge, a HUD with health, weapon
 * icon, ammo count and a pause button near the top, and the pause, game-over and level-completed
 * dialogs. Each update, while the state is PLAY, it refreshes the HUD and turns held buttons into
 * player movement based on the player's current movement state. It then checks for death or
 * mission completion, switches state, hides the controls and opens the matching dialog. Jump,
 * attack, duck, change and pause act through touch listeners, while left and right are only
 * polled. The player comes from play at construction and can be swapped with setPlayer.
 */
package com.valvinor.zombiewarhulkvszombie.main.ui;

import com.badlogic.gdx.math.Vector2;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.PlayLifecycle;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.View;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.Button;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;
import com.valvinor.zombiewarhulkvszombie.util.BUtils;

public class GamePlayUi extends ViewGroup{
    private Button left;
    private Button right;
    private Button jump;
    private Button attack;
    private Button duck;
    private Button change;
    // HUD
    private View hpHud;
    private View weaponAmmoHud;
    private TextView hpHudText;
    private TextView weaponAmmoHudText;
    private Button pause;
    // Dialog
    private PauseDialog pauseView;
    private GameOverDialog gameOverView;
    private LevelCompletedDialog levelCompletedView;
    private MainGame main;
    private PlayLifecycle play;
    private  Cells cells;
    private Player player;

    public GamePlayUi (MainGame main, PlayLifecycle play) {
        this.main = main;
        this.play = play;
        // The value from play is cast to Player, so play must hold a Player here.
        this.player = (Player) play.getPlayer();
        setCamera(main.uiCamera);
        cells = new Cells();
        // The HUD is placed on this 20-by-20 grid, which is separate from the dialogs' own grids.
        cells.set(main.size.uiWidth, main.size.uiHeight, 20, 20);
        // The dialogs are created with this group as their parent, which GameOverDialog relies on
        // when it casts its parent back to GamePlayUi.
        pauseView = new PauseDialog(this, main, this.play);
        gameOverView = new GameOverDialog(this, main, this.play);
        levelCompletedView = new LevelCompletedDialog(this, main, this.play);
        initializeGamepad();
        initializeHud();
    }
    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Returns the view to active play. The weapon icon is refreshed because the player or weapon
     * may have changed since the HUD was built, for example after setPlayer.
     */
    public void playMode () {
        hideControlAndHud(false);
        pauseView.hide();
        gameOverView.hide();
        levelCompletedView.hide();
        weaponAmmoHud.setImage(player.getWeapon().getIcon());
    }

    protected void  initializeGamepad() {
        float uiW = main.size.uiWidth;
        // Example with uiW 1280: w is 160, h is about 106.7 and baseMeasure is 19.2.
        float w = uiW * 0.125f; // 8 elements in a row
        float h = w * (2f / 3f); // height is two thirds of the width
        float baseMeasure = uiW * 0.015f;
        left = new Button();
        left.setImage(Assets.getTextureRegion("left"));
        left.setImagePressed(Assets.getTextureRegion("left_pressed"));
        left.setSize(w, h);
        left.x = baseMeasure;
        left.y = baseMeasure;
        addView(left);
        right = new Button();
        right.setImage(Assets.getTextureRegion("right"));
        right.setImagePressed(Assets.getTextureRegion("right_pressed"));
        right.setSize(w, h);
        // With the example numbers, right.x is 19.2 + 160 + 19.2, which is 198.4, leaving one
        // margin between the arrows.
        right.x = left.x + w + baseMeasure;
        right.y = left.y;
        addView(right);
        jump = new Button();
        jump.setImage(Assets.getTextureRegion("jump"));
        jump.setImagePressed(Assets.getTextureRegion("jump_pressed"));
        jump.setSize(w, h);
        // Jump and attack sit at the right edge. Jump is at 1280 - 38.4 - 320 = 921.6 and attack
        // at 1280 - 19.2 - 160 = 1100.8, with one margin between them and one at the edge.
        jump.x = uiW - 2 * baseMeasure - 2* w;
        jump.y = left.y;
        addView(jump);
        // Left and right get no listener because updatePlayerControl polls isTouched on them every
        // frame.
        jump.setTouchListener(new JumpListener());
        attack = new Button();
        attack.setImage(Assets.getTextureRegion("action"));
        attack.setImagePressed(Assets.getTextureRegion("action_pressed"));
        attack.setSize(w, h);
        attack.x = uiW - baseMeasure - w;
        attack.y = left.y;
        addView(attack);
        attack.setTouchListener(new AttackListener());
        float subSize = h/2;
        duck = new Button();
        duck.setImage(Assets.getTextureRegion("duck"));
        duck.setImagePressed(Assets.getTextureRegion("duck_pressed"));
        duck.setSize(subSize, subSize);
        duck.x = baseMeasure;
        // Duck sits one margin above the left arrow. With the example numbers its y is 38.4 +
        // 106.7, about 145.1.
        duck.y = 2 * baseMeasure +  h;
        addView(duck);
        duck.setTouchListener(new DuckListener());
        change = new Button();
        change.setImage(Assets.getTextureRegion("change"));
        change.setImagePressed(Assets.getTextureRegion("change_pressed"));
        change.setSize(subSize, subSize);
        change.x = duck.x;
        // This works out to duck.y + subSize + baseMeasure, so change sits one margin above duck.
        // That is about 217.6 in the example.
        change.y = subSize + (h + baseMeasure * 3);
        addView(change);
        change.setTouchListener(new ChangeListener());
    }
    protected void initializeHud() {
        // HUD icons are 1.5 grid cells tall, and their text is 40% of that height.
        float size = cells.getCellHeight() * 1.5f;
        float hudFontHeight = size * 0.4f;
        hpHud = new View();
        hpHud.setImage(Assets.getTextureRegion("heart_ic"));
        hpHud.setSize(size, size);
        // The second-to-last row of the grid, which is row 18 when there are 20 rows.
        Vector2 posHpHud = cells.getCellPosition(1, cells.getRowsAmount() - 2);
        hpHud.setPosition(posHpHud);
        addView(hpHud);
        // The starting text is the plain health constant with no "x". refreshHpHud replaces it on
        // the first update in PLAY.
        hpHudText = new TextView(Integer.toString(LevelMeasure.PLAYER_HEALTH));
        hpHudText.setFontHeight(hudFontHeight);
        // The text starts 10% of an icon width to the right of the icon.
        hpHudText.setPosition(hpHud.x + hpHud.width * 1.1f, hpHud.y);
        addView(hpHudText);
        weaponAmmoHud = new View();
        weaponAmmoHud.setImage(player.getWeapon().getIcon());
        weaponAmmoHud.setSize(size, size);
        Vector2 posWpHud = cells.getCellPosition(4, cells.getRowsAmount() - 2);
        weaponAmmoHud.setPosition(posWpHud);
        addView(weaponAmmoHud);
        weaponAmmoHudText = new TextView(Integer.toString(player.getWeapon().getAmountOfAmmo()));
        weaponAmmoHudText.setFontHeight(hudFontHeight);
        weaponAmmoHudText.setPosition(weaponAmmoHud.x + weaponAmmoHud.width * 1.1f, weaponAmmoHud.y);
        addView(weaponAmmoHudText);
        pause = new Button();
        pause.setImage(Assets.getTextureRegion("pause_btn"));
        // The pause button is inset 1.5 sizes from the top-right corner, which leaves a half-size
        // margin on each side.
        pause.set(main.size.uiWidth - size * 1.5f, main.size.uiHeight - size * 1.5f, size, size);
        pause.setTouchListener(new PauseListener());
        addView(pause);
    }
    public void updatePlayerControl() {
        // Acts as a per-frame state machine on the player's movement state. Only the branch for
        // the current state runs, so a change of state takes effect on the next frame.
        if (play.getState() == PlayLifecycle.States.PLAY) {
            // When the player is standing still, the priority is right, then left, then jump, and
            // at most one of them starts in a frame.
            if (player.isStop()) {
                if (right.isTouched()) {
                     player.moveRight();
                } else if (left.isTouched()) {
                    player.moveLeft();
                } else if (jump.isTouched()) {
                    player.jump();
                }
            } else if (player.isMoveLeft()) {
                // Letting go of the direction stops the player. Jump is still checked in the same
                // frame, so the player can jump from a run.
                if (!left.isTouched()) {
                    player.stop();
                }
                if (jump.isTouched()) {
                    player.jump();
                }
            } else if (player.isMoveRight()) {
                if (!right.isTouched()) {
                    player.stop();
                }
                if (jump.isTouched()) {
                    player.jump();
                }
            } else if (player.isJump()) {
                // In the air, velocity is set only when the direction actually changes, as the
                // velX sign checks show. For example, holding right from velX 0 sets constVelX
                // once, and the next frame sees velX > 0 and leaves it alone. When both arrows are
                // held while moving left, the right branch wins.
                if (right.isTouched() && player.getVelX() <= 0) {
                    player.setVelX(player.constVelX);
                } else if (left.isTouched() && !right.isTouched() && player.getVelX() >= 0) {
                    player.setVelX(-player.constVelX);
                } else if (!left.isTouched() && !right.isTouched() &&
                        player.getVelX() != 0) {
                    player.setVelX(0);
                }
            } else if (player.isFall()) {
                if (right.isTouched() && player.getVelX() <= 0) {
                    player.setVelX(player.constVelX);
                } else if (left.isTouched() && !right.isTouched() && player.getVelX() >= 0) {
                    player.setVelX(-player.constVelX);
                } else if (!left.isTouched() && !right.isTouched() &&
                        player.getVelX() != 0) {
                    player.setVelX(0);
                }
            } else if (player.isDuck()) {
                // Any movement button ends the duck and restores the height. Movement itself
                // starts on a later frame from the stop branch.
                if (left.isTouched() || right.isTouched() || jump.isTouched()) {
                    player.stop();
                    player.restoreHalfHeight();
                }
            }
        }
    }
    public void updateHud() {
        refreshHpHud();
        refreshAmmoHud();
        // A maxAmmo of 0 means the weapon has unlimited ammo, so only a finite weapon that has run
        // dry triggers an automatic switch.
        if (player.getWeapon().getAmountOfAmmo() == 0 &&
                player.getWeapon().getMaxAmmo() > 0) {
            changeWeapon();
        }
    }
    public void changeWeapon() {
        player.changeWeapon();
        // The ammo text is not refreshed here. It catches up on the next updateHud.
        weaponAmmoHud.setImage(player.getWeapon().getIcon());
    }
    public void refreshAmmoHud() {
        if (player.getWeapon().getMaxAmmo() == 0) {
            weaponAmmoHudText.setText("oo");
        } else {
                weaponAmmoHudText.setText("x" + player.getWeapon().getAmountOfAmmo());
        }
        // This hides the change button when the player has at most one weapon. It also hides it
        // again on the next PLAY update after hideControlAndHud(false) has shown it.
        if (player.getAvailableWeapon() <= 1 && !change.isHidden()) {
            change.setHidden(true);
        }
        else if (player.getAvailableWeapon() > 1 && change.isHidden()) {
            change.setHidden(false);
        }
    }
    public void refreshHpHud() {
        hpHudText.setText("x" + player.getHealthAmount());
        }
    @Override
    public void update (float delta) {
        super.update(delta);
        if (play.getState() == PlayLifecycle.States.PLAY) {
            updateHud();
            updatePlayerControl();
        }
        // The dialogs update every frame whatever the state, so a dialog opened outside PLAY still
        // gets its updates.
        pauseView.update(delta);
        gameOverView.update(delta);
        levelCompletedView.update(delta);
        // Death is acted on only after the player's activity time passes 2. The state becomes
        // GAMEOVER before the completion check below, so both dialogs cannot open in the same
        // frame.
        if (play.getState() == PlayLifecycle.States.PLAY && player.isDead() && player.getActivityTime() > 2) {
            play.setState(PlayLifecycle.States.GAMEOVER);
            hideControlAndHud(true);
            gameOverView.show();
        }
            if (play.getState() == PlayLifecycle.States.PLAY && player.isMissionAccomplished()){
                play.setState(PlayLifecycle.States.COMPLETED);
                // The next level is unlocked only if it is not already available, so replaying an
                // earlier level does not move progress forward again.
                if (!Pref.isLevelAvailable(Pref.getCurrentLevel() + 1)) {
                    Pref.incrementLevelProgress();
                }

                Pref.putScore(Pref.getCurrentLevel(), play.getScore());
                hideControlAndHud(true);
                levelCompletedView.show();
                }
        }


    /**
     * The same flag applies to every gamepad and HUD element, including pause. The dialogs are not
     * affected.
     */
    public void hideControlAndHud(boolean isHidden) {
        left.setHidden(isHidden);
        right.setHidden(isHidden);
        jump.setHidden(isHidden);
        attack.setHidden(isHidden);
        change.setHidden(isHidden);
        duck.setHidden(isHidden);
        pause.setHidden(isHidden);
        hpHud.setHidden(isHidden);
        weaponAmmoHud.setHidden(isHidden);
        hpHudText.setHidden(isHidden);
        weaponAmmoHudText.setHidden(isHidden);
    }
    class JumpListener implements TouchListener {
        @Override
        public void onTouchDown() {
            // Touch-down only jumps while the player is already in the air. Jumps from the ground
            // come from the polling in updatePlayerControl.
            if (player.isJump() || player.isFall()) {
                player.jump();
            }
        }
        @Override
        public void onTouchUp() {
        }
    }
    class ScreenShotListener implements TouchListener {
        @Override
        public void onTouchDown() {
            // Takes a screenshot through BUtils on touch-down.
            BUtils.screenShot();
        }
        @Override
        public void onTouchUp() {
        }
    }
    class AttackListener implements TouchListener {
        @Override
        public void onTouchDown() {
            // An attack only starts while the player is standing still.
            if (player.isStop()) {
                player.attackOnce();
            }
        }
        @Override
        public void onTouchUp() {
        }
    }
    class DuckListener implements TouchListener {
        @Override
        public void onTouchDown() {
            // Toggles ducking. halfHeight and restoreHalfHeight are always called as a pair with
            // the state change.
            if (player.isStop()) {
                player.duck();
                player.halfHeight();
            }else if(player.isDuck()){
                player.stop();
                player.restoreHalfHeight();
            }
        }
        @Override
        public void onTouchUp() {
        }
    }
    class ChangeListener implements TouchListener {
        @Override
        public void onTouchDown() {
            changeWeapon();
        }
        @Override
        public void onTouchUp() {
        }
    }
    class PauseListener implements TouchListener {
        @Override
        public void onTouchUp() {
            // Pausing is only possible from PLAY. The click plays on touch-down, and the state
            // changes on touch-up.
            if (play.getState() == PlayLifecycle.States.PLAY) {
                play.setState(PlayLifecycle.States.PAUSE);
                pauseView.show();
                hideControlAndHud(true);
            }
        }
        @Override
        public void onTouchDown() {
            AudioPlayer.playSound("click");
        }
    }
}
