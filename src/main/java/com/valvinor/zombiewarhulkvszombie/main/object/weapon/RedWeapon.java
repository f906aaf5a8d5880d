/*
 * Sets up the red gun and fires RedAmmo, which reaches half the viewport width.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;

public class RedWeapon extends Weapon {

	public RedWeapon(Char owner, GameWorld world) {
		super(owner, world);
	}

	public void initializeWeapon() {
		setRightTexture(Assets.getTextureRegion("red_gun"));
		setLeftTexture(Assets.getTextureRegionFlipX("red_gun"));
		adjustBound();
		setIcon(Assets.getTextureRegion("red_gun_ic"));
		setMaxAmmo(LevelMeasure.RED_WPN_MAX_AMMO);
		// Fills the weapon to its capacity as part of construction.
		loadAmmo(getMaxAmmo());
	}

	@Override
	public void attack() {
		// An owner height of 96 gives size 8, so the bullet is 32 by 8. With a viewport 800 wide,
		// it travels 400 before exploding.
		float s = owner.height / 12;
		Ammo a = new RedAmmo(0, 0, s, owner.constVelX * 2);
		a.attackValue = attackValue;
		a.setMaxLaunchRange(world.getCamera().viewportWidth * .5F);
		attack(a);
		AudioPlayer.playSound("laser2");
	}
}
