/*
 * A piercing bullet that damages every living Char it overlaps and keeps flying. It stops only at
 * a platform, a ZombieBig or its range limit.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.character.ZombieBig;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.MovingPlatform;
import com.valvinor.zombiewarhulkvszombie.world.Platform;

public class GreenAmmo extends Ammo {

	public GreenAmmo(float x, float y, float width, float height, float constVelX) {
		super(x, y, width, height, constVelX);
		AnimationSet.greenBullet(this);
	}

	@Override
	public void explode() {
		super.explode();
	}

	@Override
	public void collides(Entity e) {
		if (this != e && !isHit() && overlaps(e)) {
			if (e instanceof Platform || e instanceof MovingPlatform) {
				hit();
			} else if (e instanceof Actor && e instanceof Char && !((Char) e).isDead()) {
				((Char) e).injures(attackValue);
				// Other targets are injured without calling hit, so a Char that stays overlapped
				// is injured again on later collision passes.
				if (e instanceof ZombieBig) {
					hit();
				}
			}
		}
	}
}
