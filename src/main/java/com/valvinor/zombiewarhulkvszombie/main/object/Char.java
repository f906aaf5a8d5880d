/*
 * Char is a game character that keeps health, picks a facing-dependent animation activity for each
 * action, settles its box against platforms and other characters, and draws its sprite with a
 * pulsing "breath" effect while idle. fitTexture must run before update or draw, because it is the
 * only place drawingState is created and both methods read that rectangle. Each update calls the
 * parent update, clamps x, starts dying once health is zero, then refreshes the breath offsets and
 * the drawing position, in that order. The collides overloads send each entity to a handler by
 * type, and the array forms then start a fall when no platform holds the character up.
 */
package com.valvinor.zombiewarhulkvszombie.main.object;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.game.Collidable;
import com.valvinor.zombiewarhulkvszombie.game.Collision;
import com.valvinor.zombiewarhulkvszombie.game.Injurable;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.Item;
import com.valvinor.zombiewarhulkvszombie.world.MovingPlatform;
import com.valvinor.zombiewarhulkvszombie.world.Platform;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class Char extends Actor implements Injurable, Collidable {
    /**
     * Zero or below means no cap: setHealthAmount only clamps when this is positive.
     */
    protected int maxHealthAmount;
    protected int healthAmount;
    /**
     * Set once an attack has injured a target, so one swing hurts at most one character; only
     * attackOnce clears it.
     */
    protected boolean attackHit;
    protected int attackValue;
    /**
     * Sprite rectangle, kept apart from the collision box (x, y, width, height); null until
     * fitTexture runs.
     */
    protected Rectangle drawingState;
    float scaleX, scaleY;
    float originX, originY;
    float rotation;
    /**
     * Largest extra drawn width and height the breath effect reaches, 5% of the drawn size.
     */
    float maxAdditionalDW, maxAdditionalDH;
    float eWDelta, eHDelta; // For applying additional width/height animation
    protected float additionalDrawWidth, additionalDrawHeight;

    /**
     * Reflects only the most recent collidesPlatform call; the array collides methods combine it
     * across entities.
     */
    protected boolean onTopStatus;

    /**
     * Written only for a Player that is idle on top of a platform that is neither Dangerous nor
     * moving.
     */
    public float lastStandX;
    public float lastStandY;

    public Char(float x, float y, float width, float height) {
        setPosition(x, y);
        setSize(width, height);
        setOrigin();
        // maxHealthAmount is still 0 here, so no cap is applied.
        setHealthAmount(1); // One HP by default
        attackValue = 1;
    }

    /**
     * Sizes the sprite from the first IDLE_RIGHT frame, fits it inside the current box keeping its
     * aspect ratio, then sets the collision size to the drawn size times the factor. Example: a
     * 64x128 frame in a 1x1 box fits to 0.5x1; with factor 0.8 the box becomes 0.4x0.8.
     */
    public void fitTexture(final float ratioFactorAgainstWorldUnitSize) {
        TextureRegion tr = getAnimation(Activity.IDLE_RIGHT)
            .getKeyFrame(0);

        drawingState = new Rectangle(x, y,
            tr.getRegionWidth(), tr.getRegionHeight());
        drawingState.fitInside(this);

        // Only the collision box is rescaled; drawingState keeps the fitted size.
        width = drawingState.width * ratioFactorAgainstWorldUnitSize;
        height = drawingState.height * ratioFactorAgainstWorldUnitSize;

        originX = 0;
        originY = 0;
        scaleX = 1;
        scaleY = 1;
        rotation = 0;

        // Value deviation from origin value according to drawing width/height
        this.maxAdditionalDW = drawingState.width * 0.05f;
        this.maxAdditionalDH = drawingState.height * 0.05f;
        // The step is 3% of the maximum: a drawn width of 2 gives max 0.1 and step 0.003, so about
        // 34 updates take the width from 0 past the max.
        this.eWDelta = this.maxAdditionalDW * 0.03f;
        this.eHDelta = this.maxAdditionalDH * 0.03f;
    }

    /**
     * While idle the extra size pulses up and down; any other activity snaps it back to zero.
     */
    private void updateBreathFx() {
        if (!this.isStop()) {
            if (this.additionalDrawWidth != 0) this.additionalDrawWidth = 0;
            if (this.additionalDrawHeight != 0) this.additionalDrawHeight = 0;
        } else {
            // Apply generated effect vector to difference variable WxH
            if ((this.additionalDrawWidth > this.maxAdditionalDW && this.eWDelta > 0) ||
                (this.additionalDrawWidth <= 0 && this.eWDelta < 0)) {
                this.eWDelta = -this.eWDelta;
            }

            if ((this.additionalDrawHeight > this.maxAdditionalDH && this.eHDelta > 0) ||
                (this.additionalDrawHeight <= 0 && this.eHDelta < 0)) {
                this.eHDelta = -this.eHDelta;
            }

            this.additionalDrawWidth += this.eWDelta;
            this.additionalDrawHeight += this.eHDelta;
        }
    }

    public Rectangle getDrawingState() {
        return this.drawingState;
    }

    /**
     * Centers the drawn width, breath extra included, over the collision box and lines up the
     * bottoms. Example: width 0.4, drawn 0.5, extra 0 gives x + (0.2 - 0.25) = x - 0.05.
     */
    private void updateDrawingState() {
        drawingState.x = x + (width / 2 - (drawingState.width +
            this.additionalDrawWidth) / 2);
        drawingState.y = y;
    }

    @Override
    public void update(final float delta) {
        super.update(delta);

        // Keeps the character from passing the left edge at x = 0.
        if (this.x < 0) this.x = 0;

        // Die when health is gone and the character is neither hurt nor dead yet
        if (this.healthAmount == 0 && !this.isHurt() && !this.isDead()) {
            this.die();
        }

        // Breath runs first because the drawing position reads additionalDrawWidth.
        this.updateBreathFx();
        this.updateDrawingState();
    }

    @Override
    public void draw(final Batch batch, final float delta) {
        // Animation time advances in draw, not update, and the key frame loops.
        animTimeState += delta;
        TextureRegion tr = anim.getKeyFrame(animTimeState, true);
        batch.draw(tr, drawingState.x, drawingState.y,
            originX, originY,
            drawingState.width + this.additionalDrawWidth,
            drawingState.height + this.additionalDrawHeight,
            scaleX, scaleY, rotation);
    }

    /**
     * Facing decides the variant; any facing other than RIGHT falls to the LEFT activity.
     */
    public void stop() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.IDLE_RIGHT);
        } else {
            startActivity(Activity.IDLE_LEFT);
        }
    }

    public void moveRight() {
        startActivity(Activity.MOVE_RIGHT);
    }

    public void moveLeft() {
        startActivity(Activity.MOVE_LEFT);
    }

    public void jump() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.JUMP_RIGHT);
        } else {
            startActivity(Activity.JUMP_LEFT);
        }
    }

    public void fall() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.FALL_RIGHT);
        } else {
            startActivity(Activity.FALL_LEFT);
        }
    }

    public void attack() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.ATTACK_RIGHT);
        } else {
            startActivity(Activity.ATTACK_LEFT);
        }
    }

    /**
     * Clears attackHit so this swing can land one hit, and times the activity by the ATTACK_RIGHT
     * animation for both sides. A direction other than RIGHT or LEFT sets the facing but starts no
     * activity.
     */
    public void attackOnce(final Direction horizontalDirection) {
        this.attackHit = false;

        if (this.horizontalDirection != horizontalDirection) {
            this.horizontalDirection = horizontalDirection;
        }
        float time = getAnimation(Activity.ATTACK_RIGHT).getAnimationDuration();

        if (horizontalDirection == Direction.RIGHT) {
            startActivity(Activity.ATTACK_RIGHT, time);
        } else if (horizontalDirection == Direction.LEFT) {
            startActivity(Activity.ATTACK_LEFT, time);
        }
    }

    public void attackOnce() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            attackOnce(Direction.RIGHT);
        } else {
            attackOnce(Direction.LEFT);
        }
    }

    public void hurt() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.HURT_RIGHT);
        } else {
            startActivity(Activity.HURT_LEFT);
        }
    }

    public void hurtOnce() {
        // The HURT_RIGHT duration is used for both facings.
        float time = this.getAnimation(Activity.HURT_RIGHT).getAnimationDuration();

        if (this.isHorizontalDirection(Direction.RIGHT)) {
            this.startActivity(Activity.HURT_RIGHT, time);
        } else {
            this.startActivity(Activity.HURT_LEFT, time);
        }
    }

    public void die() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.DIE_RIGHT);
        } else {
            startActivity(Activity.DIE_LEFT);
        }
    }

    @Override
    protected void onDie(final Direction direction, final float delta) {

        if (this.isActivityJustStarted) {
            this.setVelY(constVelY);
        }

        this.setVelY(this.getVelY() - (constantGravity * delta) * 2);
        this.setVelY(this.getVelY() * (1 - 0.1F * delta));
    }

    public void duck() {
        if (this.isHorizontalDirection(Direction.RIGHT)) {
            startActivity(Activity.DUCK_RIGHT);
        } else {
            startActivity(Activity.DUCK_LEFT);
        }
    }

    /**
     * True only for the idle activities; the breath effect and the fall check in collides depend
     * on it.
     */
    public boolean isStop() {
        return (this.isActivity(Activity.IDLE_RIGHT) ||
            this.isActivity(Activity.IDLE_LEFT));
    }

    public boolean isMoveRight() {
        return this.isActivity(Activity.MOVE_RIGHT);
    }

    public boolean isMoveLeft() {
        return this.isActivity(Activity.MOVE_LEFT);
    }

    public boolean isMoving() {
        return (this.isMoveRight() || this.isMoveLeft());
    }

    public boolean isJump() {
        return (this.isActivity(Activity.JUMP_RIGHT) ||
            this.isActivity(Activity.JUMP_LEFT));
    }

    public boolean isFall() {
        return (this.isActivity(Activity.FALL_RIGHT) ||
            this.isActivity(Activity.FALL_LEFT));
    }

    public boolean isAttack() {
        return (this.isActivity(Activity.ATTACK_RIGHT) ||
            this.isActivity(Activity.ATTACK_LEFT));
    }

    public boolean isHurt() {
        return (this.isActivity(Activity.HURT_RIGHT) ||
            this.isActivity(Activity.HURT_LEFT));
    }

    public boolean isDead() {
        return (this.isActivity(Activity.DIE_RIGHT) ||
            this.isActivity(Activity.DIE_LEFT));
    }

    public boolean isDuck() {
        return (this.isActivity(Activity.DUCK_RIGHT) ||
            this.isActivity(Activity.DUCK_LEFT));
    }

    public boolean isRight() {
        return this.isHorizontalDirection(Direction.RIGHT);
    }

    public boolean isLeft() {
        return this.isHorizontalDirection(Direction.LEFT);
    }

    public boolean onTop() {
        return this.onTopStatus;
    }

    //
    // X - character moving against side of platform
    // O - character jumping/falling to top of platform
    // O - character jumping/falling collides platform in middle
    //

    protected void collidesPlatform(final Entity pf) {
        // yExtra is 1% of the height; a landing puts the feet that far below the platform top, so
        // they stay slightly inside it.
        Collision.Side side = Collision.check(this, pf);
        boolean onTopStatusLocal = false;
        float yExtra = this.height * 0.01f;

        if (this.isMoveRight()) { // X
            if (side == Collision.Side.LEFT) {
                // Pushes back only if the platform top is more than 2% of the height above the
                // feet. Example: height 2 gives a 0.04 threshold, so a top 0.02 above the feet
                // does not block.
                if (pf.y + pf.height - this.y > yExtra * 2) {
                    this.x = pf.x - this.width;
                }
            }
        } else if (this.isMoveLeft()) { // X
            if (side == Collision.Side.RIGHT) {
                if (pf.y + pf.height - this.y > yExtra * 2) {
                    this.x = pf.x + pf.width;
                }
            }
        } else if (this.isJump()) {
            // Rising into a platform's underside puts the character below it and switches to
            // falling; velX is saved and restored around fall() so horizontal motion survives the
            // switch.
            if (this.getVelY() > 0) { // O
                if (side == Collision.Side.BOTTOM) {
                    this.y = pf.y - this.height;
                    float savedVelX = this.getVelX();
                    fall();
                    this.setVelX(savedVelX);
                }
            } else { // O
                if (side == Collision.Side.TOP) {
                    stop();
                    this.y = pf.y + pf.height - yExtra;
                }
            }

            // A side hit while airborne stops horizontal motion and moves the box flush against
            // that side.
            if (this.getVelX() != 0) {
                if (side == Collision.Side.RIGHT) { // O
                    this.setVelX(0);
                    this.x = pf.x + pf.width; // Avoid imbricate
                } else if (side == Collision.Side.LEFT) { // O
                    this.setVelX(0);
                    this.x = pf.x - this.width;
                }
            }
        } else if (this.isFall()) {
            if (side == Collision.Side.TOP) {
                stop();
                this.y = pf.y + pf.height - yExtra;
            }

            if (this.getVelX() != 0) {
                if (side == Collision.Side.RIGHT) { // O
                    this.setVelX(0);
                    this.x = pf.x + pf.width; // Avoid imbricate
                } else if (side == Collision.Side.LEFT) { // O
                    this.setVelX(0);
                    this.x = pf.x - this.width;
                }
            }
        }

        // A TOP contact snaps the feet into place whatever the activity.
        if (side == Collision.Side.TOP) {
            onTopStatusLocal = true;

            if (this.y != pf.y + pf.height - yExtra) {
                this.y = pf.y + pf.height - yExtra;
            }
        }

        this.onTopStatus = onTopStatusLocal;

        // Avoid null side
        if (side != Collision.Side.NONE &&
            // Injures actions
            pf instanceof Dangerous) {
            // Only a contact that reports a side hurts.
            this.collideDangerousPlatform((Dangerous) pf, side);
        }


        // Synchronize lastXY with last stand xy on a safe, static platform
        if (this instanceof Player && isStop() && side == Collision.Side.TOP &&
            !(pf instanceof Dangerous) &&
            !(pf instanceof MovingPlatform)) {
            this.lastStandX = this.x;
            this.lastStandY = this.y;
        }


        // x or y may have moved above, so the sprite position is recomputed.
        this.updateDrawingState();
    }

    /**
     * Serves collidesPlatform
     *
     * @param dpf  Dangerous platform
     * @param side Collision side
     */
    protected void collideDangerousPlatform(final Dangerous dpf,
                                            final Collision.Side side) {
        // Injure only while not hurt and not dead
        if (!this.isHurt() && !this.isDead()) {
            this.injures(dpf.getInjureValue());
        }

        // Bounce
        if (side == Collision.Side.TOP) {
            this.setVelY(this.constVelY * 0.25f);
        } else if (side == Collision.Side.BOTTOM) {
            this.setVelY(-(this.constVelY * 0.25f));
        }
    }

    /**
     * Collides moving platform objects
     *
     * @param it
     */
    protected void collidesMovingPlatform(final Entity it) {
        this.collidesPlatform(it);
    }

    /**
     * Collides character objects, include player object
     *
     * @param it
     */
    protected void collidesActor(final Entity it) {
        // A hit needs an attacking, unspent swing and a target that is not hurt, dead, falling or
        // jumping. The reported side must match the facing: RIGHT with LEFT, or LEFT with RIGHT.
        Collision.Side side = Collision.check(this, it);

        // Attacking character hurts the character it faces
        if (it instanceof Char) {
            Char ac = (Char) it;

            if (this.isAttack() &&
                !this.attackHit &&
                !ac.isHurt() && !ac.isDead() &&
                !ac.isFall() && !ac.isJump()) {
                if (this.isRight() && side == Collision.Side.LEFT ||
                    this.isLeft() && side == Collision.Side.RIGHT) {
                    ac.hurtOnce();
                    ac.injures(this.attackValue);

                    this.attackHit = true;
                }
            }
        }
    }

    /**
     * Collides items objects
     *
     * @param it
     */
    protected void collidesItem(final Entity it) {
    }

    /**
     * Does nothing in Char.
     */
    protected void collidesScenePlatform(final Entity it) {
    }

    @Override
    public void collides(Entity it) {
        // Self and dead characters take part in no collision.
        if (it == this || this.equals(it) || this.isDead()) return;

        boolean actualOverlap = this.overlaps(it);
        boolean isPlayer = this instanceof Player;

        // The first matching type wins. Platforms and moving platforms are handled without an
        // overlap test, while actors, items (Player only) and scene platforms need a real overlap.
        if (it instanceof Platform) {
            collidesPlatform(it);
        } else if (it instanceof MovingPlatform) {
            this.collidesMovingPlatform(it);
        } else if (it instanceof Actor && actualOverlap) {
            collidesActor(it);
        } else if (isPlayer && it instanceof Item && actualOverlap) {
            collidesItem(it);
        } else if (it instanceof ScenePlatform && actualOverlap) {
            collidesScenePlatform(it);
        }
    }

    @Override
    public void collides(Array<? extends Entity> entities) {
        // onTopStatus is replaced on each platform check, so it is read after every entity; a
        // character that is idle or walking with no support starts to fall.
        boolean onTopAny = false;

        for (int i = 0; i < entities.size; i++) {
            this.collides(entities.get(i));

            if (!onTopAny && this.onTop()) onTopAny = true;
        }

        // Not jumping / onTop
        if ((isMoving() || isStop()) && !onTopAny) {
            this.fall();
        }
    }

    @Override
    public void collides(Array<? extends Entity>... entities) {
        boolean onTopAny = false;

        for (int i = 0; i < entities.length; i++) {
            Array<? extends Entity> e = entities[i];

            // Check all array entities
            for (int j = 0; j < e.size; j++) {
                this.collides(e.get(j));

                if (!onTopAny && this.onTop()) onTopAny = true;
            }
        }

        // Not jumping / onTop
        if ((isMoving() || isStop()) && !onTopAny) {
            this.fall();
        }
    }

    @Override
    public void injures(final int value) {
        // Health floors at 0, and any call starts hurtOnce, even for a value of 0. Example: health
        // 3 hit for 5 gives -2, clamped to 0; update then starts dying once the hurt activity is
        // over.
        if (this.isDead()) return;

        this.healthAmount -= value;

        if (this.healthAmount < 0) this.healthAmount = 0;

        this.hurtOnce();
    }

    @Override
    public void setHealthAmount(final int value) {
        this.healthAmount = value;

        // There is no lower bound. Example: with max 10, a value of 15 becomes 10; with max 0, 15
        // is kept.
        if (this.maxHealthAmount > 0 && this.healthAmount >= maxHealthAmount) {
            this.healthAmount = maxHealthAmount;
        }
    }

    @Override
    public void setMaxHealthAmount(final int value) {
        // The current health is not clamped again here.
        this.maxHealthAmount = value;
    }


    @Override
    public int getHealthAmount() {
        return this.healthAmount;
    }
}
