package com.valvinor.zombiewarhulkvszombie.main.object;

import com.valvinor.zombiewarhulkvszombie.util.Rand;

/**
 * A character that acts by itself each update: it wanders at random or attacks, by mode.
 * Subclasses supply the two behaviours; the editor halts them with setBreak.
 */
public class AutoChar extends Char {
    public enum Mode {RANDOM, ATTACK}

    protected Mode mode = Mode.RANDOM;
    // While set, the character only updates; the editor places zombies this way.
    protected boolean breakAuto;
    private float actTime;

    public AutoChar(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setBreak(boolean breakAuto) {
        this.breakAuto = breakAuto;
    }

    /**
     * Seconds spent in the current activity.
     */
    public float getActTime() {
        return actTime;
    }

    @Override
    public void update(float delta) {
        // Checked before super.update clears the flag.
        if (isActivityJustStarted) actTime = 0;
        super.update(delta);
        actTime += delta;

        // It decides only on its feet: a move started in the air would stop its fall, and one
        // started while hurt would cut the hurt short.
        if (!breakAuto && !isDead() && !isFall() && !isJump() && !isHurt()) {
            onAuto();
        }
    }

    public void onAuto() {
        if (mode == Mode.ATTACK) {
            autoAttack();
        } else {
            autoRandom();
        }
    }

    protected void autoRandom() {
    }

    protected void autoAttack() {
    }

    /**
     * Draws 0..range-1: 0 stops, odd moves left, even moves right. With range 5 that is one
     * chance in five to stop and two each way.
     */
    protected void startRandomMove(int range) {
        int pick = Rand.intgr(range);
        if (pick == 0) {
            stop();
        } else if (pick % 2 == 1) {
            moveLeft();
        } else {
            moveRight();
        }
    }
}
