/*
 * A bullet that stops at platforms and injures only an actor whose name is "CP", exploding on that
 * hit. Any other Char passes through unharmed.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.valvinor.zombiewarhulkvszombie.asset.AnimationSet;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.world.Actor;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.MovingPlatform;
import com.valvinor.zombiewarhulkvszombie.world.Platform;

public class ZombieWeaponAmmo extends Ammo {

	public ZombieWeaponAmmo(float x, float y, float width, float height, float constVelX) {
		super(x, y, width, height, constVelX);
		AnimationSet.greenBullet(this);
	}

	public void collides(Entity e) {
		if (this != e && !isHit() && overlaps(e)) {
			if (e instanceof Platform || e instanceof MovingPlatform) {
				hit();
			} else if (e instanceof Actor && "CP".equals(e.getName()) && !((Player) e).isDead()) {
				((Player) e).injures(attackValue);
				hit();
			}
		}
	}
}
