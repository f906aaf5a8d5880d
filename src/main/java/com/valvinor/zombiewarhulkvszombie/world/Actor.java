package com.valvinor.zombiewarhulkvszombie.world;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.EnumMap;

/**
 * A mob driven by activities (idle, move, jump, ...), each with its own animation and velocities.
 * Jumping and falling are pulled down by gravity; an activity can be timed to fall back to idle.
 */
public class Actor extends Mob {
    public enum Activity {
        IDLE_RIGHT, IDLE_LEFT, MOVE_RIGHT, MOVE_LEFT, JUMP_RIGHT, JUMP_LEFT, FALL_RIGHT, FALL_LEFT,
        ATTACK_RIGHT, ATTACK_LEFT, HURT_RIGHT, HURT_LEFT, DIE_RIGHT, DIE_LEFT, DUCK_RIGHT, DUCK_LEFT
    }

    public float constantGravity;
    public Animation<TextureRegion> anim;
    public float animTimeState;
    /**
     * True from startActivity until the end of the next update, so update hooks can tell the
     * first frame of an activity.
     */
    protected boolean isActivityJustStarted;

    // Starts idle: a character that never starts an activity stands, then falls onto the ground.
    private Activity activity = Activity.IDLE_RIGHT;
    private final EnumMap<Activity, Animation<TextureRegion>> animations =
        new EnumMap<Activity, Animation<TextureRegion>>(Activity.class);
    private boolean timed;
    private float timeLeft;

    public Actor() {
        setType(1);
    }

    public void setAnimation(Activity activity, Animation<TextureRegion> animation) {
        animations.put(activity, animation);
        if (this.activity == activity) {
            anim = animation;
        }
    }

    public Animation<TextureRegion> getAnimation(Activity activity) {
        return animations.get(activity);
    }

    public boolean isActivity(Activity activity) {
        return this.activity == activity;
    }

    public void startActivity(Activity activity) {
        this.activity = activity;
        anim = animations.get(activity);
        animTimeState = 0;
        isActivityJustStarted = true;
        timed = false;
        horizontalDirection = activity.name().endsWith("_RIGHT") ? Direction.RIGHT : Direction.LEFT;

        switch (activity) {
            case MOVE_RIGHT:
                setVelX(constVelX);
                setVelY(0);
                break;
            case MOVE_LEFT:
                setVelX(-constVelX);
                setVelY(0);
                break;
            case JUMP_RIGHT:
            case JUMP_LEFT:
                // The horizontal speed carries into the jump.
                setVelY(constVelY);
                break;
            default:
                // Idle, fall, attack, hurt, die and duck all start from rest.
                setVelX(0);
                setVelY(0);
                break;
        }
    }

    /**
     * Starts the activity and returns to idle, in the same facing, after the given seconds.
     */
    public void startActivity(Activity activity, float seconds) {
        startActivity(activity);
        timed = true;
        timeLeft = seconds;
    }

    /**
     * Called on every update while dying; subclasses move the body here.
     */
    protected void onDie(Direction direction, float delta) {
    }

    @Override
    public void update(float delta) {
        if (isActivity(Activity.JUMP_RIGHT) || isActivity(Activity.JUMP_LEFT)
            || isActivity(Activity.FALL_RIGHT) || isActivity(Activity.FALL_LEFT)) {
            setVelY(getVelY() - constantGravity * delta);
        } else if (isActivity(Activity.DIE_RIGHT) || isActivity(Activity.DIE_LEFT)) {
            onDie(horizontalDirection, delta);
        }

        super.update(delta);
        isActivityJustStarted = false;

        // Runs after the flag is cleared, so an idle started here is flagged for the next update.
        if (timed) {
            timeLeft -= delta;
            if (timeLeft <= 0) {
                startActivity(isHorizontalDirection(Direction.RIGHT)
                    ? Activity.IDLE_RIGHT : Activity.IDLE_LEFT);
            }
        }
    }

    @Override
    public void draw(Batch batch, float delta) {
        animTimeState += delta;
        if (anim != null) {
            batch.draw(anim.getKeyFrame(animTimeState, true), x, y, width, height);
        }
    }
}
