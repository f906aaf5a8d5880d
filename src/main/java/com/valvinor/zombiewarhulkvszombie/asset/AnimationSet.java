/*
 * Builds one shared table of sprite animations once the game's assets are ready, then hands those
 * animations to player, zombie and ammo actors. load fills the static animationMap under composite
 * keys made of a set prefix (CP, CZ, CZB, CZA, AM, AMG, AMR) followed by one of the KEY_
 * constants. getAnimation rebuilds the same key to look an entry up, and the per-actor methods
 * bind each Actor.Activity to its animation through setAnimation. load must run before any other
 * method, because until then animationMap is null and every lookup throws a NullPointerException.
 */
package com.valvinor.zombiewarhulkvszombie.asset;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.ArrayMap;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Zombie;
import com.valvinor.zombiewarhulkvszombie.main.object.weapon.Ammo;
import com.valvinor.zombiewarhulkvszombie.world.Actor;

/**
 * Holds no instance state; every member is static, so one table serves the whole game.
 */
public final class AnimationSet {

    /**
     * Suffixes that name a pose and facing; each one is appended to a set prefix, so a constant on
     * its own never matches a stored key.
     */
    public static final String KEY_STAND_RIGHT = "SR";
    public static final String KEY_STAND_LEFT = "SL";
    public static final String KEY_WALK_RIGHT = "WR";
    public static final String KEY_WALK_LEFT = "WL";
    public static final String KEY_ATTACK_RIGHT = "AR";
    public static final String KEY_ATTACK_LEFT = "AL";
    public static final String KEY_JUMP_RIGHT = "JR";
    public static final String KEY_JUMP_LEFT = "JL";
    public static final String KEY_FALL_RIGHT = "FR";
    public static final String KEY_FALL_LEFT = "FL";
    public static final String KEY_HURT_RIGHT = "HR";
    public static final String KEY_HURT_LEFT = "HL";
    public static final String KEY_DIE_RIGHT = "DIR";
    public static final String KEY_DIE_LEFT = "DIL";
    public static final String KEY_DUCK_RIGHT = "DUR";
    public static final String KEY_DUCK_LEFT = "DUL";
    /**
     * The bullet suffixes are stored only under the AM, AMG and AMR prefixes, never under a
     * character prefix.
     */
    public static final String KEY_BULLET = "BLT";
    public static final String KEY_BULLET_EXPLOSION = "BLTX";

    /**
     * Filled by load and read by getAnimation. It is public and non-final, so other code can
     * replace it, and actors that already hold animations from the earlier map keep those.
     * ArrayMap keeps keys and values in parallel arrays and compares keys one by one, here across
     * 64 entries.
     */
    public static ArrayMap<String, Animation> animationMap;

    public static void load() {
        // A fresh map on every call, so calling load again drops all earlier entries; Animation
        // objects already handed to actors stay with them unchanged.
        animationMap = new ArrayMap<String, Animation>();

        // Player set. Each Animation takes a frame duration in seconds followed by its key frames.
        // A single-frame entry shows the same region whatever the elapsed time, so its duration
        // matters only to code that asks whether the animation has finished, e.g. one frame at 0.1
        // s finishes once 0.1 s have passed.
        animationMap.put("CP" + KEY_STAND_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_stand")));
        // Left-facing entries reuse the right-facing region name through getTextureRegionFlipX, so
        // each pose needs only one region in the asset source.
        animationMap.put("CP" + KEY_STAND_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_stand")));
        // Two frames at 0.1 s each give a walk cycle of 0.2 s before it returns to the first
        // frame.
        animationMap.put("CP" + KEY_WALK_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_walk1"), Assets.getTextureRegion("player_walk2")));
        animationMap.put("CP" + KEY_WALK_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_walk1"), Assets.getTextureRegionFlipX("player_walk2")));
        animationMap.put("CP" + KEY_JUMP_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_jump")));
        animationMap.put("CP" + KEY_JUMP_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_jump")));
        animationMap.put("CP" + KEY_FALL_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_fall")));
        animationMap.put("CP" + KEY_FALL_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_fall")));
        // Attack holds its single frame for 0.3 s, three times as long as the other player poses,
        // so a finished-check on it passes later.
        animationMap.put("CP" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("player_attack")));
        animationMap.put("CP" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("player_attack")));
        animationMap.put("CP" + KEY_HURT_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_hurt")));
        animationMap.put("CP" + KEY_HURT_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_hurt")));
        // Die entries reuse the player_hurt region rather than a region of their own.
        animationMap.put("CP" + KEY_DIE_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_hurt")));
        animationMap.put("CP" + KEY_DIE_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_hurt")));
        animationMap.put("CP" + KEY_DUCK_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_duck")));
        animationMap.put("CP" + KEY_DUCK_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_duck")));

        // Basic zombie set. Unlike CP it stores no duck entries, so a CZ lookup with a duck suffix
        // returns null.
        animationMap.put("CZ" + KEY_STAND_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_stand")));
        animationMap.put("CZ" + KEY_STAND_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_stand")));
        animationMap.put("CZ" + KEY_WALK_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_walk1"), Assets.getTextureRegion("zombie_walk2")));
        animationMap.put("CZ" + KEY_WALK_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_walk1"), Assets.getTextureRegionFlipX("zombie_walk2")));
        animationMap.put("CZ" + KEY_JUMP_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_jump")));
        animationMap.put("CZ" + KEY_JUMP_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_jump")));
        animationMap.put("CZ" + KEY_FALL_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_fall")));
        animationMap.put("CZ" + KEY_FALL_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_fall")));
        animationMap.put("CZ" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("zombie_attack")));
        animationMap.put("CZ" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("zombie_attack")));
        animationMap.put("CZ" + KEY_HURT_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZ" + KEY_HURT_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_hurt")));
        animationMap.put("CZ" + KEY_DIE_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZ" + KEY_DIE_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_hurt")));

        // CZB reuses the same zombie regions as CZ with longer frame durations: walk runs at 0.25
        // s per frame, so its two-frame cycle takes 0.5 s instead of 0.2 s, and the other
        // single-frame poses last 0.15 s; only attack keeps 0.3 s.
        animationMap.put("CZB" + KEY_STAND_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_stand")));
        animationMap.put("CZB" + KEY_STAND_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_stand")));
        animationMap.put("CZB" + KEY_WALK_RIGHT, new Animation(0.25f, Assets.getTextureRegion("zombie_walk1"), Assets.getTextureRegion("zombie_walk2")));
        animationMap.put("CZB" + KEY_WALK_LEFT, new Animation(0.25f, Assets.getTextureRegionFlipX("zombie_walk1"), Assets.getTextureRegionFlipX("zombie_walk2")));
        animationMap.put("CZB" + KEY_JUMP_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_jump")));
        animationMap.put("CZB" + KEY_JUMP_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_jump")));
        animationMap.put("CZB" + KEY_FALL_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_fall")));
        animationMap.put("CZB" + KEY_FALL_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_fall")));
        animationMap.put("CZB" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("zombie_attack")));
        animationMap.put("CZB" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("zombie_attack")));
        animationMap.put("CZB" + KEY_HURT_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZB" + KEY_HURT_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_hurt")));
        animationMap.put("CZB" + KEY_DIE_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZB" + KEY_DIE_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_hurt")));

        // CZA uses its own zombiearmy regions with the same durations as CZ, again with no duck
        // entries and with die reusing the hurt region.
        animationMap.put("CZA" + KEY_STAND_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_stand")));
        animationMap.put("CZA" + KEY_STAND_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_stand")));
        animationMap.put("CZA" + KEY_WALK_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_walk1"), Assets.getTextureRegion("zombiearmy_walk2")));
        animationMap.put("CZA" + KEY_WALK_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_walk1"), Assets.getTextureRegionFlipX("zombiearmy_walk2")));
        animationMap.put("CZA" + KEY_JUMP_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_jump")));
        animationMap.put("CZA" + KEY_JUMP_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_jump")));
        animationMap.put("CZA" + KEY_FALL_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_fall")));
        animationMap.put("CZA" + KEY_FALL_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_fall")));
        animationMap.put("CZA" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("zombiearmy_attack")));
        animationMap.put("CZA" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("zombiearmy_attack")));
        animationMap.put("CZA" + KEY_HURT_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_hurt")));
        animationMap.put("CZA" + KEY_HURT_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_hurt")));
        animationMap.put("CZA" + KEY_DIE_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_hurt")));
        animationMap.put("CZA" + KEY_DIE_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_hurt")));


        // Ammo sets have only a flight and an explosion entry and no flipped variant, so the same
        // unflipped region is used whichever way the ammo travels.
        animationMap.put("AM" + KEY_BULLET, new Animation(0.1f, Assets.getTextureRegion("bullet")));
        animationMap.put("AM" + KEY_BULLET_EXPLOSION, new Animation(0.1f, Assets.getTextureRegion("bullet_explossion")));

        animationMap.put("AMG" + KEY_BULLET, new Animation(0.1f, Assets.getTextureRegion("green_bullet")));
        animationMap.put("AMG" + KEY_BULLET_EXPLOSION, new Animation(0.1f, Assets.getTextureRegion("green_bullet_explossion")));

        animationMap.put("AMR" + KEY_BULLET, new Animation(0.1f, Assets.getTextureRegion("red_bullet")));
        animationMap.put("AMR" + KEY_BULLET_EXPLOSION, new Animation(0.1f, Assets.getTextureRegion("red_bullet_explossion")));
    }

    /**
     * Concatenates prefix and suffix to rebuild the stored key, e.g. ("CZB", KEY_WALK_LEFT) gives
     * "CZBWL". The shown prefixes and suffixes never produce one string from two different pairs:
     * "AM" + "BLT" is "AMBLT" while "AMG" + "BLT" is "AMGBLT". ArrayMap returns null for a key
     * that was never stored, and that null goes straight back to the caller.
     */
    public static Animation getAnimation(String set, String key) {
        return animationMap.get(set + key);
    }

    /**
     * Binds all sixteen player activities. setAnimation receives the shared instances from the
     * map, so every Player configured here holds the same Animation objects, and a change to one,
     * such as its frame duration, shows on all of them.
     */
    public static void player(Player player) {
        player.setAnimation(Actor.Activity.IDLE_RIGHT, getAnimation("CP", KEY_STAND_RIGHT));
        player.setAnimation(Actor.Activity.IDLE_LEFT, getAnimation("CP", KEY_STAND_LEFT));
        player.setAnimation(Actor.Activity.MOVE_RIGHT, getAnimation("CP", KEY_WALK_RIGHT));
        player.setAnimation(Actor.Activity.MOVE_LEFT, getAnimation("CP", KEY_WALK_LEFT));
        player.setAnimation(Actor.Activity.JUMP_RIGHT, getAnimation("CP", KEY_JUMP_RIGHT));
        player.setAnimation(Actor.Activity.JUMP_LEFT, getAnimation("CP", KEY_JUMP_LEFT));
        player.setAnimation(Actor.Activity.FALL_RIGHT, getAnimation("CP", KEY_FALL_RIGHT));
        player.setAnimation(Actor.Activity.FALL_LEFT, getAnimation("CP", KEY_FALL_LEFT));
        player.setAnimation(Actor.Activity.ATTACK_RIGHT, getAnimation("CP", KEY_ATTACK_RIGHT));
        player.setAnimation(Actor.Activity.ATTACK_LEFT, getAnimation("CP", KEY_ATTACK_LEFT));
        player.setAnimation(Actor.Activity.HURT_RIGHT, getAnimation("CP", KEY_HURT_RIGHT));
        player.setAnimation(Actor.Activity.HURT_LEFT, getAnimation("CP", KEY_HURT_LEFT));
        player.setAnimation(Actor.Activity.DIE_RIGHT, getAnimation("CP", KEY_DIE_RIGHT));
        player.setAnimation(Actor.Activity.DIE_LEFT, getAnimation("CP", KEY_DIE_LEFT));
        player.setAnimation(Actor.Activity.DUCK_RIGHT, getAnimation("CP", KEY_DUCK_RIGHT));
        player.setAnimation(Actor.Activity.DUCK_LEFT, getAnimation("CP", KEY_DUCK_LEFT));
    }

    /**
     * Same activity list as player, read from the CZ prefix; each Zombie passed in gets the shared
     * CZ instances.
     */
    public static void zombie(Zombie zombie) {
        zombie.setAnimation(Actor.Activity.IDLE_RIGHT, getAnimation("CZ", KEY_STAND_RIGHT));
        zombie.setAnimation(Actor.Activity.IDLE_LEFT, getAnimation("CZ", KEY_STAND_LEFT));
        zombie.setAnimation(Actor.Activity.MOVE_RIGHT, getAnimation("CZ", KEY_WALK_RIGHT));
        zombie.setAnimation(Actor.Activity.MOVE_LEFT, getAnimation("CZ", KEY_WALK_LEFT));
        zombie.setAnimation(Actor.Activity.JUMP_RIGHT, getAnimation("CZ", KEY_JUMP_RIGHT));
        zombie.setAnimation(Actor.Activity.JUMP_LEFT, getAnimation("CZ", KEY_JUMP_LEFT));
        zombie.setAnimation(Actor.Activity.FALL_RIGHT, getAnimation("CZ", KEY_FALL_RIGHT));
        zombie.setAnimation(Actor.Activity.FALL_LEFT, getAnimation("CZ", KEY_FALL_LEFT));
        zombie.setAnimation(Actor.Activity.ATTACK_RIGHT, getAnimation("CZ", KEY_ATTACK_RIGHT));
        zombie.setAnimation(Actor.Activity.ATTACK_LEFT, getAnimation("CZ", KEY_ATTACK_LEFT));
        zombie.setAnimation(Actor.Activity.HURT_RIGHT, getAnimation("CZ", KEY_HURT_RIGHT));
        zombie.setAnimation(Actor.Activity.HURT_LEFT, getAnimation("CZ", KEY_HURT_LEFT));
        zombie.setAnimation(Actor.Activity.DIE_RIGHT, getAnimation("CZ", KEY_DIE_RIGHT));
        zombie.setAnimation(Actor.Activity.DIE_LEFT, getAnimation("CZ", KEY_DIE_LEFT));
        // load stores no duck entries under CZ, so these two calls pass null to setAnimation.
        zombie.setAnimation(Actor.Activity.DUCK_RIGHT, getAnimation("CZ", KEY_DUCK_RIGHT));
        zombie.setAnimation(Actor.Activity.DUCK_LEFT, getAnimation("CZ", KEY_DUCK_LEFT));
    }

    /**
     * Same pairing read from CZB, which differs from CZ only in frame durations; its two duck
     * lookups likewise return null.
     */
    public static void zombieBig(Zombie zombie) {
        zombie.setAnimation(Actor.Activity.IDLE_RIGHT, getAnimation("CZB", KEY_STAND_RIGHT));
        zombie.setAnimation(Actor.Activity.IDLE_LEFT, getAnimation("CZB", KEY_STAND_LEFT));
        zombie.setAnimation(Actor.Activity.MOVE_RIGHT, getAnimation("CZB", KEY_WALK_RIGHT));
        zombie.setAnimation(Actor.Activity.MOVE_LEFT, getAnimation("CZB", KEY_WALK_LEFT));
        zombie.setAnimation(Actor.Activity.JUMP_RIGHT, getAnimation("CZB", KEY_JUMP_RIGHT));
        zombie.setAnimation(Actor.Activity.JUMP_LEFT, getAnimation("CZB", KEY_JUMP_LEFT));
        zombie.setAnimation(Actor.Activity.FALL_RIGHT, getAnimation("CZB", KEY_FALL_RIGHT));
        zombie.setAnimation(Actor.Activity.FALL_LEFT, getAnimation("CZB", KEY_FALL_LEFT));
        zombie.setAnimation(Actor.Activity.ATTACK_RIGHT, getAnimation("CZB", KEY_ATTACK_RIGHT));
        zombie.setAnimation(Actor.Activity.ATTACK_LEFT, getAnimation("CZB", KEY_ATTACK_LEFT));
        zombie.setAnimation(Actor.Activity.HURT_RIGHT, getAnimation("CZB", KEY_HURT_RIGHT));
        zombie.setAnimation(Actor.Activity.HURT_LEFT, getAnimation("CZB", KEY_HURT_LEFT));
        zombie.setAnimation(Actor.Activity.DIE_RIGHT, getAnimation("CZB", KEY_DIE_RIGHT));
        zombie.setAnimation(Actor.Activity.DIE_LEFT, getAnimation("CZB", KEY_DIE_LEFT));
        zombie.setAnimation(Actor.Activity.DUCK_RIGHT, getAnimation("CZB", KEY_DUCK_RIGHT));
        zombie.setAnimation(Actor.Activity.DUCK_LEFT, getAnimation("CZB", KEY_DUCK_LEFT));
    }

    /**
     * Same pairing read from CZA, whose regions differ from CZ; the duck lookups here also return
     * null.
     */
    public static void zombieArmy(Zombie zombie) {
        zombie.setAnimation(Actor.Activity.IDLE_RIGHT, getAnimation("CZA", KEY_STAND_RIGHT));
        zombie.setAnimation(Actor.Activity.IDLE_LEFT, getAnimation("CZA", KEY_STAND_LEFT));
        zombie.setAnimation(Actor.Activity.MOVE_RIGHT, getAnimation("CZA", KEY_WALK_RIGHT));
        zombie.setAnimation(Actor.Activity.MOVE_LEFT, getAnimation("CZA", KEY_WALK_LEFT));
        zombie.setAnimation(Actor.Activity.JUMP_RIGHT, getAnimation("CZA", KEY_JUMP_RIGHT));
        zombie.setAnimation(Actor.Activity.JUMP_LEFT, getAnimation("CZA", KEY_JUMP_LEFT));
        zombie.setAnimation(Actor.Activity.FALL_RIGHT, getAnimation("CZA", KEY_FALL_RIGHT));
        zombie.setAnimation(Actor.Activity.FALL_LEFT, getAnimation("CZA", KEY_FALL_LEFT));
        zombie.setAnimation(Actor.Activity.ATTACK_RIGHT, getAnimation("CZA", KEY_ATTACK_RIGHT));
        zombie.setAnimation(Actor.Activity.ATTACK_LEFT, getAnimation("CZA", KEY_ATTACK_LEFT));
        zombie.setAnimation(Actor.Activity.HURT_RIGHT, getAnimation("CZA", KEY_HURT_RIGHT));
        zombie.setAnimation(Actor.Activity.HURT_LEFT, getAnimation("CZA", KEY_HURT_LEFT));
        zombie.setAnimation(Actor.Activity.DIE_RIGHT, getAnimation("CZA", KEY_DIE_RIGHT));
        zombie.setAnimation(Actor.Activity.DIE_LEFT, getAnimation("CZA", KEY_DIE_LEFT));
        zombie.setAnimation(Actor.Activity.DUCK_RIGHT, getAnimation("CZA", KEY_DUCK_RIGHT));
        zombie.setAnimation(Actor.Activity.DUCK_LEFT, getAnimation("CZA", KEY_DUCK_LEFT));
    }

    /**
     * flight is the in-flight bullet, used for the idle and move activities. explosion is used
     * for the die activities.
     */
    public static void bullet(Ammo ammo) {
        // Both lookups happen once, and the two instances are reused for every activity set below.
        Animation flight = getAnimation("AM", KEY_BULLET);
        Animation explosion = getAnimation("AM", KEY_BULLET_EXPLOSION);

        // Idle and move share the one flight animation in both directions. Jump, fall, attack,
        // hurt and duck are not set here, so whatever the Ammo already held for those activities
        // stays in place.
        ammo.setAnimation(Actor.Activity.IDLE_RIGHT, flight);
        ammo.setAnimation(Actor.Activity.IDLE_LEFT, flight);
        ammo.setAnimation(Actor.Activity.MOVE_RIGHT, flight);
        ammo.setAnimation(Actor.Activity.MOVE_LEFT, flight);
        // Both die activities get the same explosion instance, since ammo has no left or right
        // variant of it.
        ammo.setAnimation(Actor.Activity.DIE_RIGHT, explosion);
        ammo.setAnimation(Actor.Activity.DIE_LEFT, explosion);
    }

    /**
     * Same activity mapping as bullet, but reading the AMR entries.
     */
    public static void redBullet(Ammo ammo) {
        Animation flight = getAnimation("AMR", KEY_BULLET);
        Animation explosion = getAnimation("AMR", KEY_BULLET_EXPLOSION);

        ammo.setAnimation(Actor.Activity.IDLE_RIGHT, flight);
        ammo.setAnimation(Actor.Activity.IDLE_LEFT, flight);
        ammo.setAnimation(Actor.Activity.MOVE_RIGHT, flight);
        ammo.setAnimation(Actor.Activity.MOVE_LEFT, flight);
        ammo.setAnimation(Actor.Activity.DIE_RIGHT, explosion);
        ammo.setAnimation(Actor.Activity.DIE_LEFT, explosion);
    }

    /**
     * Same mapping with the AMG entries; the three bullet methods differ only in the prefix they
     * pass to getAnimation.
     */
    public static void greenBullet(Ammo ammo) {
        Animation flight = getAnimation("AMG", KEY_BULLET);
        Animation explosion = getAnimation("AMG", KEY_BULLET_EXPLOSION);

        ammo.setAnimation(Actor.Activity.IDLE_RIGHT, flight);
        ammo.setAnimation(Actor.Activity.IDLE_LEFT, flight);
        ammo.setAnimation(Actor.Activity.MOVE_RIGHT, flight);
        ammo.setAnimation(Actor.Activity.MOVE_LEFT, flight);
        ammo.setAnimation(Actor.Activity.DIE_RIGHT, explosion);
        ammo.setAnimation(Actor.Activity.DIE_LEFT, explosion);
    }
}
