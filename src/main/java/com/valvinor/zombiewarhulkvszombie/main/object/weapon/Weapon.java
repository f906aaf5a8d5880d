/*
 * A gun held by a Char that sizes its textures to the owner, follows the owner on each update, and
 * draws the side matching the owner's facing. When fired, it spawns Ammo into the world. The
 * constructor calls initializeWeapon, so subclass overrides set textures, icon and capacity there,
 * and adjustBound needs both textures set first. Call attack after at least one update so the
 * bounds carry the owner's current position.
 */
package com.valvinor.zombiewarhulkvszombie.main.object.weapon;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.GameObject;
import com.valvinor.zombiewarhulkvszombie.main.AudioPlayer;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.util.B2d;

public class Weapon implements GameObject {
	protected Char owner;
	protected GameWorld world;
	protected int attackValue;
	protected int maxAmmo, amountOfAmmo;
	protected boolean infiniteAmmo;
	protected Rectangle weaponRightBounds, weaponLeftBounds;
	protected TextureRegion weaponRightDrawable, weaponLeftDrawable, icon;

	public Weapon(Char owner, GameWorld world) {
		this.owner = owner;
		this.world = world;
		initializeWeapon();
	}

	public void setAttackValue(int attackValue) {
		this.attackValue = attackValue;
	}

	public void setIcon(TextureRegion icon) {
		this.icon = icon;
	}

	public void setIcon(Texture icon) {
		setIcon(B2d.tr(icon));
	}

	public void setRightTexture(TextureRegion weaponRightDrawable) {
		this.weaponRightDrawable = weaponRightDrawable;
	}

	public void setLeftTexture(TextureRegion weaponLeftDrawable) {
		this.weaponLeftDrawable = weaponLeftDrawable;
	}

	public void setMaxAmmo(int maxAmmo) {
		this.maxAmmo = maxAmmo;
	}

	public void setInfiniteAmmo(boolean infiniteAmmo) {
		this.infiniteAmmo = infiniteAmmo;
	}

	public void setAmmo(int amountOfAmmo) {
		this.amountOfAmmo = amountOfAmmo;
		// Only the upper bound is enforced, so anything above maxAmmo is cut down to it.
		if (this.amountOfAmmo > maxAmmo)
			this.amountOfAmmo = maxAmmo;
	}

	public void loadAmmo(int amountOfAmmo) {
		// This adds to the current count and then clamps: with a maximum of 20 and 15 loaded,
		// loading 10 leaves 20.
		this.amountOfAmmo += amountOfAmmo;
		if (this.amountOfAmmo > maxAmmo)
			this.amountOfAmmo = maxAmmo;
	}

	public int getMaxAmmo() {
		return maxAmmo;
	}

	public int getAmountOfAmmo() {
		return amountOfAmmo;
	}

	public boolean isInfiniteAmmo() {
		return infiniteAmmo;
	}

	public TextureRegion getIcon() {
		return icon;
	}

	public void initializeWeapon() {
		setRightTexture(Assets.getTextureRegion("gun"));
		setLeftTexture(Assets.getTextureRegionFlipX("gun"));
		adjustBound();
		setIcon(Assets.getTextureRegion("gun_ic"));
	}

	protected void adjustBound() {
		weaponRightBounds = new Rectangle(0, 0, weaponRightDrawable.getRegionWidth(),
				weaponRightDrawable.getRegionHeight());
		weaponLeftBounds = new Rectangle(0, 0, weaponLeftDrawable.getRegionWidth(), weaponLeftDrawable.getRegionHeight());
		// The target square's side is half the owner's drawn width. fitInside scales each texture
		// into it while keeping its aspect, so with an owner 100 wide a 64 by 32 texture becomes
		// 50 by 25.
		float w = owner.getDrawingState().getWidth() / 2;
		Rectangle r = new Rectangle(0, 0, w, w);
		weaponRightBounds.fitInside(r);
		weaponLeftBounds.fitInside(r);
	}

	protected void drawRight(Batch batch, float delta) {
		batch.draw(weaponRightDrawable, weaponRightBounds.x, weaponRightBounds.y, weaponRightBounds.width,
				weaponRightBounds.height);
	}

	protected void drawLeft(Batch batch, float delta) {
		batch.draw(weaponLeftDrawable, weaponLeftBounds.x, weaponLeftBounds.y, weaponLeftBounds.width,
				weaponLeftBounds.height);
	}

	protected void adjustPos() {
		// The right gun starts at 80% of the owner's width and is centred vertically on a fixed
		// fraction of the owner's height.
		weaponRightBounds.x = owner.getDrawingState().x + owner.getDrawingState().width * .80f;
		weaponRightBounds.y = owner.getDrawingState().y
				+ (owner.getDrawingState().height * .363636363636364F - weaponRightBounds.height / 2);
		// The left gun ends at 20% of the owner's width. An owner at x 0 that is 100 wide, holding
		// a gun 50 wide, gives x -30.
		weaponLeftBounds.x = owner.getDrawingState().x - weaponRightBounds.width
				+ owner.getDrawingState().width * .2F;
		weaponLeftBounds.y = owner.getDrawingState().y
				+ (owner.getDrawingState().height * .363636363636364F - weaponLeftBounds.height / 2);
	}

	public void attack() {
		float s = owner.height / 8;
		Ammo a = new Ammo(0, 0, s, s, 2 * owner.constVelX);
		a.attackValue = attackValue;
		a.setMaxLaunchRange(world.getCamera().viewportWidth * .75F);
		attack(a);
		AudioPlayer.playSound("laser2");
	}

	public void attack(Ammo a) {
		if (owner.isRight()) {
			a.x = weaponRightBounds.x + weaponRightBounds.width;
			// The muzzle sits just past the gun's outer edge, centred vertically on a fixed
			// fraction of the gun's height.
			a.y = weaponRightBounds.y + (weaponRightBounds.height * .777777778f - a.height / 2);
			a.launchRight();
		} else {
			a.x = weaponLeftBounds.x - a.width;
			a.y = weaponLeftBounds.y + (weaponLeftBounds.height * .777777778f - a.height / 2);
			a.launchLeft();
		}
		world.addActor(a);
		// The shot is spawned whatever the count is, and the count itself stops at zero.
		if (amountOfAmmo > 0) {
			amountOfAmmo--;
		}
	}

	@Override
	public boolean isAlwaysUpdated() {
		return false;
	}

	@Override
	public void setAlwaysUpdated(boolean alwaysUpdate) {
	}

	@Override
	public void draw(Batch batch, float delta) {
		if (owner.isRight()) {
			drawRight(batch, delta);
		} else {
			drawLeft(batch, delta);
		}
	}

	@Override
	public void update(float delta) {
		adjustPos();
	}
}
