/*
 * A projectile actor that flies, tracks how far it has gone, and damages or stops on contact. A
 * weapon launches it, and the world then calls update each frame and collides against nearby
 * entities. A collision or reaching the range limit calls hit, which switches to a dying activity
 * and starts a short explosion delay. Once that delay stops running, update marks the bullet
 * expired.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.game.Collidable;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.util.DelayTime;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.Mob;
import com.valvinor.zombiewarhulkvszombie.world.MovingPlatform;
import com.valvinor.zombiewarhulkvszombie.world.Platform;

public class Ammo extends Actor implements Collidable {
	protected int attackValue;
	protected float currentLaunchRange, maxLaunchRange;
	protected DelayTime delay;

	public Ammo(float x, float y, float width, float height, float constVelX) {
		setPosition(x, y);
		setSize(width, height);
		this.constVelX = constVelX;
		AnimationSet.bullet(this);

		delay = new DelayTime();
	}

	public void setAttackValue(int attackValue) {
		this.attackValue = attackValue;
	}

	public void setMaxLaunchRange(float r) {
		maxLaunchRange = r;
	}

	public boolean isHit() {
		// The dying activities also serve as the "already hit" flag that guards both collisions
		// and the range check.
		return isActivity(Activity.DIE_RIGHT) || isActivity(Activity.DIE_LEFT);
	}

	@Override
	public boolean isAlwaysUpdated() {
		return true;
	}

	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// Each frame adds constVelX times delta, so a velocity of 300 over 0.5 seconds adds 150.
		currentLaunchRange += constVelX * delta;
		delay.step(delta);
		// This runs before the range test, so a bullet hit this frame still has its delay running
		// and stays for at least the explosion time.
		if (isHit() && !delay.isRunning()) {
			setExpired(true);
		}
		// A maxLaunchRange of zero means no limit. The abs lets the limit work for either sign of
		// constVelX, and !isHit stops hit from restarting the explosion on every later frame.
		if (maxLaunchRange != 0f && Math.abs(currentLaunchRange) >= maxLaunchRange && !isHit()) {
			hit();
		}
	}

	@Override
	public void collides(Entity e) {
		if (this != e && !isHit() && overlaps(e)) {
			if (e instanceof Platform || e instanceof MovingPlatform) {
				hit();
			} else if (e instanceof Actor && e instanceof Char && !((Char) e).isDead()) {
				((Char) e).injures(attackValue);
				hit();
			}
		}
	}

	@Override
	public void collides(Array<? extends Entity> entities) {
		for (int i = 0; i < entities.size; i++) {
			collides(entities.get(i));
		}
	}

	@Override
	public void collides(Array<? extends Entity>... arrays) {
		for (int i = 0; i < arrays.length; i++) {
			for (int j = 0; j < arrays[i].size; j++) {
				collides(arrays[i].get(j));
			}
		}
	}

	public void launchRight() {
		startActivity(Activity.MOVE_RIGHT);
	}

	public void launchLeft() {
		startActivity(Activity.MOVE_LEFT);
	}

	public void hit() {
		if (isHorizontalDirection(Mob.Direction.RIGHT)) {
			startActivity(Activity.DIE_RIGHT);
		} else {
			startActivity(Activity.DIE_LEFT);
		}
		explode();
	}

	public void explode() {
		// The doubled box is what shows while the 0.1 delay runs, so a 10 by 10 bullet becomes 20
		// by 20.
		width *= 2;
		height *= 2;
		delay.start(.1F);
	}
}
