/*
 * Sets up the green gun's textures, icon and ammo capacity, and fires piercing GreenAmmo bullets.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.LevelMeasure;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;

public class GreenWeapon extends Weapon {

	public GreenWeapon(Char owner, GameWorld world) {
		super(owner, world);
	}

	public void initializeWeapon() {
		setRightTexture(Assets.getTextureRegion("green_gun"));
		setLeftTexture(Assets.getTextureRegionFlipX("green_gun"));
		adjustBound();
		setIcon(Assets.getTextureRegion("green_gun_ic"));
		setMaxAmmo(LevelMeasure.GREEN_WPN_MAX_AMMO);
		// The count starts at zero and loadAmmo clamps at the maximum, so this fills the weapon
		// exactly.
		loadAmmo(getMaxAmmo());
	}

	@Override
	public void attack() {
		// The bullet side is an eighth of the owner's height and its speed is twice the owner's.
		// With a height of 80 and a viewport 800 wide, the bullet is 10 by 10 and explodes after
		// 140.
		float s = owner.height / 8;
		Ammo a = new GreenAmmo(0, 0, s, s, 2 * owner.constVelX);
		a.attackValue = attackValue;
		a.setMaxLaunchRange(world.getCamera().viewportWidth * .175F);
		attack(a);
		AudioPlayer.playSound("laser1");
	}
}
