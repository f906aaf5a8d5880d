/*
 * A long, thin piercing bullet, four times as wide as it is tall, that damages every living Char
 * it meets. It stops only at a platform, a ZombieBig or its range limit.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.character.ZombieBig;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.MovingPlatform;
import com.valvinor.zombiewarhulkvszombie.world.Platform;

public class RedAmmo extends Ammo {
	float size;

	public RedAmmo(float x, float y, float size, float constVelX) {
		super(x, y, size * 4, size, constVelX);
		AnimationSet.redBullet(this);
		this.size = size;
	}

	@Override
	public void explode() {
		// This sets a square of twice size rather than doubling, so a size 5 bullet that is 20 by
		// 5 in flight explodes as 10 by 10.
		width = size * 2;
		height = size * 2;
		delay.start(.1F);
	}

	@Override
	public void collides(Entity e) {
		if (this != e && !isHit() && overlaps(e)) {
			if (e instanceof Platform || e instanceof MovingPlatform) {
				hit();
			} else if (e instanceof Actor && e instanceof Char && !((Char) e).isDead()) {
				((Char) e).injures(attackValue);
				if (e instanceof ZombieBig) {
					hit();
				}
			}
		}
	}
}
