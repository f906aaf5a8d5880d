/*
 * A gun for zombies that reuses the green gun textures and fires large, fast ZombieWeaponAmmo. Its
 * initializeWeapon sets no icon or capacity, so both capacity and count start at zero.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;

public class ZombieWeapon extends Weapon {

	public ZombieWeapon(Char owner, GameWorld world) {
		super(owner, world);
	}

	@Override
	public void initializeWeapon() {
		setRightTexture(Assets.getTextureRegion("green_gun"));
		setLeftTexture(Assets.getTextureRegionFlipX("green_gun"));
		adjustBound();
	}

	@Override
	public void attack() {
		// The bullet side is a sixth of the owner's height, and the bullet moves at five times the
		// owner's speed.
		float s = owner.height / 6;
		ZombieWeaponAmmo a = new ZombieWeaponAmmo(0, 0, s, s, 5 * owner.constVelX);
		a.attackValue = attackValue;
		a.setMaxLaunchRange(world.getCamera().viewportWidth * .75F);
		attack(a);
		AudioPlayer.playSound("laser1");
	}
}
