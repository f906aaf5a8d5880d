/*
 * Controls the player character: it derives movement constants from its size, keeps a cycle of
 * three weapons, picks up health and ammo on overlap, and saves HP and per-weapon ammo through
 * Pref so they carry between levels. Each frame, update advances the active weapon and the
 * immortality timer, and draw hides the sprite on blink frames. After ammo is loaded, spent or
 * restored, countWeapon is called so availableWeapon matches the weapons array. Index 0 is the
 * default weapon, whose ammo is never saved; indices 1 and 2 are the green and red weapons, saved
 * under ammo_1 and ammo_2.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.character;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.game.Collision;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.Dangerous;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.item.GreenAmmoItem;
import com.valvinor.zombiewarhulkvszombie.main.object.item.HpItem;
import com.valvinor.zombiewarhulkvszombie.main.object.item.RedAmmoItem;
import com.valvinor.zombiewarhulkvszombie.main.object.movingplatform.ActivableMover;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.FinishSign;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.GreenWeapon;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.RedWeapon;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.Weapon;
import com.valvinor.zombiewarhulkvszombie.pref.Pref;
import com.valvinor.zombiewarhulkvszombie.util.DelayTime;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.Item;
import com.valvinor.zombiewarhulkvszombie.world.Mob;

public class Player extends Char {

    /**
     * Jumps used since the last stop; jump allows a new jump only while the incremented count is
     * at most maxJump, so 2 permits a ground jump plus one more.
     */
    private int jumpCount = 0;
    private int maxJump = 2;

    /**
     * Blink half-period, compared against blinkTimeCount, which grows by a fixed 0.016 per isBlink
     * call rather than by frame time.
     */
    private float maxBlinkTime = 0.1f;
    private float blinkTimeCount;
    private boolean blink;

    private Weapon weapon;
    private Array<Weapon> weapons;
    private int currentWeaponIndex;

    /**
     * Time spent in the current activity; update zeroes it when a new activity has just started.
     */
    private float activityTime;
    /**
     * Full height captured during setup, so restoreHalfHeight returns to it even after repeated
     * halfHeight calls.
     */
    private float storedHeight;

    /**
     * While it runs the player is immortal: injures and hurt are ignored and the sprite blinks.
     */
    private DelayTime immortalTimer;

    private final String PREF_HP = "hp";
    private final String PREF_AMMO_PREFIX = "ammo_";
    /**
     * Set when the player overlaps a FinishSign; nothing in this class clears it.
     */
    private boolean missionAccomplished;
    /**
     * Cached count of usable weapons, refreshed by countWeapon.
     */
    private int availableWeapon;

    protected GameWorld gameWorld;

    public Player(float x, float y, float width, float height, GameWorld gameWorld) {
        super(x, y, width, height);
        this.gameWorld = gameWorld;

        AnimationSet.player(this);
        fitTexture(0.7f);

        initializePlayer();
        setName("CP");
    }

    /**
     * Gravity is derived before the jump speed is scaled down, so for height 1 gravity is 35 while
     * the final jump speed is 14 × 0.72 = 10.08. initWeapon must run before the Pref check,
     * because setDefaultState walks the weapons array.
     */
    public void initializePlayer() {
        constVelX = width * 4f *2;
        constVelY = height * 7f *2 ;
        constantGravity = constVelY * 1.25f * 2;
        constVelY *= 0.72f;

        initWeapon();

        setMaxHealthAmount(LevelMeasure.PLAYER_HEALTH);
        // A stored HP below 1 resets the saved HP to maximum and the saved ammo to zero.
        if (Pref.getInt(PREF_HP) < 1)
            setDefaultState();

        storedHeight = height;
        immortalTimer = new DelayTime();
    }

    /**
     * The order fixes the indices used elsewhere: 0 default, 1 green, 2 red. changeWeapon runs
     * while only the default weapon exists, so the index goes from 0 to 1, wraps to 0, and selects
     * it.
     */
    private void initWeapon() {
        weapons = new Array<>();
        addWeapon(new Weapon(this, gameWorld), LevelMeasure.DEFAULT_WPN_ATTCK_VAL);
        changeWeapon();

        addWeapon(new GreenWeapon(this, gameWorld), LevelMeasure.GREEN_WPN_ATTCK_VAL);
        addWeapon(new RedWeapon(this, gameWorld), LevelMeasure.RED_WPN_ATTCK_VAL);
    }

    public void addWeapon(Weapon weapon, int attackValue) {
        weapon.setAttackValue(attackValue);
        weapons.add(weapon);
    }

    /**
     * Cycles through every weapon in order, wrapping from the last back to 0, without checking
     * whether the next one has ammo.
     */
    public void changeWeapon() {
        currentWeaponIndex++;

        if (currentWeaponIndex > weapons.size - 1)
            currentWeaponIndex = 0;

        weapon = weapons.get(currentWeaponIndex);
    }

    public Weapon getWeapon() {
        return weapon;
    }

    public void update(float delta) {
        if (isActivityJustStarted) activityTime = 0;

        super.update(delta);
        weapon.update(delta);

        activityTime += delta;

        immortalTimer.step(delta);
    }

    @Override
    public void draw(Batch batch, float delta) {
        // isBlink also advances the blink counter, so it should be called once per draw; on blink
        // frames neither the player nor the weapon is drawn.
        if (isBlink()) return;

        super.draw(batch, delta);

        if (isAttack())
            weapon.draw(batch, delta);
    }

    public void attackOnce() {
        super.attackOnce();

        weapon.attack();
        // Firing may spend ammo, so the usable-weapon count is refreshed.
        countWeapon();
    }

    protected void collidesItem(Entity entity) {
        if (overlaps(entity)) {
            // Indices 1 and 2 match the green and red weapons added in initWeapon.
            if (entity instanceof HpItem)
                addHp((HpItem) entity);
            else if (entity instanceof GreenAmmoItem)
                addAmmo((Item) entity, 1);
            else if (entity instanceof RedAmmoItem)
                addAmmo((Item) entity, 2);
        }
    }

    protected void collidesScenePlatform(Entity entity) {
        if (entity instanceof FinishSign && overlaps(entity)) {
            missionAccomplished = true;
        }
    }

    protected void collideDangerousPlatform(Dangerous platform, Collision.Side side) {
        super.collideDangerousPlatform(platform, side);

        AudioPlayer.playSound("pep1");
    }

    protected void collidesMovingPlatform(Entity entity) {
        // Only a Side.TOP result activates the mover; the usual moving-platform handling still
        // runs afterward.
        if (entity instanceof ActivableMover) { //activate mover
            if (Collision.check(this, entity) == Collision.Side.TOP) {
                ((ActivableMover) entity).activate();
            }
        }

        super.collidesMovingPlatform(entity);
    }

    public void addHp(HpItem item) {
        setHealthAmount(getHealthAmount() + item.getValue());

        // Marking the item expired keeps it from being collected again on the next overlap.
        item.setExpired(true);
        AudioPlayer.playSound("powerup2");
    }

    /**
     * Loads the item's value into the weapon at weaponIndex, then recounts usable weapons, since
     * an empty weapon may now have ammo.
     */
    public void addAmmo(Item item, int weaponIndex) {
        weapons.get(weaponIndex).loadAmmo(item.getValue());
        item.setExpired(true);

        AudioPlayer.playSound("powerup2");
        countWeapon();
    }

    public float getActivityTime() {
        return activityTime;
    }

    public boolean isAlwaysUpdated() {
        return true;
    }

    @Override
    public void jump() {
        //if player jump directly from platform
        if (isFall())
            ++jumpCount;

        // A refused jump still raises the counter; only stop resets it.
        if (++jumpCount <= maxJump) {
            super.jump();
            AudioPlayer.playSound("jump");
        }
    }

    public void stop() {
        jumpCount = 0;
        super.stop();
    }

    public void die() {
        super.die();

        AudioPlayer.playSound("pep1");
    }

    public boolean isMissionAccomplished() {
        return missionAccomplished;
    }

    /**
     * Writes maximum HP and zero ammo for indices 1 and up; countWeapon then recounts from the
     * live weapons, not from the values just written.
     */
    public void setDefaultState() {
        Pref.putInt(PREF_HP, maxHealthAmount);
        for (int i = 0; i < weapons.size; i++) {
            if (i > 0) Pref.putInt(PREF_AMMO_PREFIX + i, 0);
        }
        countWeapon();
    }

    public void exportState() { //HP & AMMO
        Pref.putInt(PREF_HP, getHealthAmount());

        for (int i = 0; i < weapons.size; i++) { //only weapon 2 etc contains ammo
            if (i > 0) {
                Weapon weapon = weapons.get(i);
                Pref.putInt(PREF_AMMO_PREFIX + i, weapon.getAmountOfAmmo());
            }
        }
    }

    /**
     * A dead player would save HP 0, so defaults are written instead, giving full HP and empty
     * ammo on the next import.
     */
    public void exportStateSafe() {
        if (!isDead()) {
            exportState();
        } else {
            setDefaultState();
        }
    }

    /**
     * Reads what exportState or setDefaultState wrote, then recounts usable weapons.
     */
    public void importState() { //HP & ammo
        setHealthAmount(Pref.getInt(PREF_HP));

        for (int i = 0; i < weapons.size; i++) { //only weapon 2 etc contains ammo
            if (i > 0) {
                Weapon weapon = weapons.get(i);
                weapon.setAmmo(Pref.getInt(PREF_AMMO_PREFIX + i));
            }
        }
        countWeapon();
    }

    /**
     * A weapon counts when it holds ammo or its maxAmmo is 0; e.g. a default weapon with maxAmmo
     * 0, green with 3 rounds and red empty give 2.
     */
    public void countWeapon() {
        availableWeapon = 0;

        for (Weapon w : weapons) {
            if(w.getAmountOfAmmo() > 0 || w.getMaxAmmo() == 0) availableWeapon++;
        }
    }

    public int getAvailableWeapon() {
        return availableWeapon;
    }

    public void halfHeight() {height /= 2;}
    public void restoreHalfHeight() {height = storedHeight;}

    /**
     * Resets the jump allowance, sets health to 3, returns to lastStandX/lastStandY and grants
     * immortality for 5 units of update's delta.
     */
    public void respawn() {
        stop();
        setHealthAmount(3);

        setPosition(lastStandX, lastStandY);
        setImmortal(5);
    }

    /**
     * resetBlink starts the cycle in the hidden state, so the first frame after this call is not
     * drawn.
     */
    public void setImmortal(float duration) {
        immortalTimer.start(duration);
        resetBlink();
    }

    public boolean isImmortal() {return immortalTimer.isRunning();}

    public void injures(int damage) {
        if (!isImmortal())
            super.injures(damage);
    }

    public void hurt() {
        if (!isImmortal()) super.hurt();
    }

    /**
     * While immortal, blink flips once blinkTimeCount exceeds 0.1; at 0.016 per call that is about
     * every seventh call (7 × 0.016 = 0.112). When the timer stops, blink is cleared so the player
     * is drawn again.
     */
    public boolean isBlink() {
        if (immortalTimer.isRunning()) {
            if(blinkTimeCount > maxBlinkTime) {
                blink = !blink;
                blinkTimeCount = 0;
            }
            // fixed step per call
            blinkTimeCount += 0.016;
        } else if(blink && !immortalTimer.isRunning()) {
            blink = false;
        }

        return blink;
    }

    private void resetBlink() {
        blink = true;
        blinkTimeCount = 0;
    }

    /**
     * On the first frame of dying the player is pushed up at half jump speed; each frame then
     * applies 75% of gravity and damps velocity by 10% per unit of delta, e.g. a factor of 0.9984
     * at delta 0.016.
     */
    protected void onDie(Mob.Direction direction, float delta) {
        if (isActivityJustStarted)
            setVelY(constVelY * 0.5f);
        setVelY(getVelY() - constantGravity * delta * 0.75f);
        setVelY(getVelY() * (1 - 0.1f * delta));
    }
}
