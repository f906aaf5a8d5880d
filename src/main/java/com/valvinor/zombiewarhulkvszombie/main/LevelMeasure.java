/*
 * Holds fixed integer game-balance constants as static fields, grouped into item values, health,
 * attack values and maximum ammo, with no methods or state.
 */
package com.valvinor.zombiewarhulkvszombie.main;

public class LevelMeasure 
{
	/**
	 * IH, IAR and IAG match the item record names that LevelLoader dispatches on.
	 */
	public static final int IH_VAL = 1;
	public static final int IAR_VAL = 5;
	public static final int IAG_VAL = 7;
	
	public static final int PLAYER_HEALTH = 3;
	
	public static final int ZOMBIE_HEALTH = 5;
	public static final int ZOMBIE_ARMY_HEALTH = 5;
	public static final int ZOMBIE_SMALL_HEALTH = 3;
	public static final int ZOMBIE_BIG_HEALTH = 50;
	
	public static final int RED_WPN_ATTCK_VAL = 8;
	public static final int GREEN_WPN_ATTCK_VAL =  6;
	public static final int DEFAULT_WPN_ATTCK_VAL = 5;
	
	public static final int ZOMBIE_ATTCK_VAL = 1;
	public static final int ZOMBIE_ARMY_ATTCK_VAL = 1;
	public static final int ZOMBIE_SMALL_ATTCK_VAL = 1;
	public static final int ZOMBIE_BIG_ATTCK_VAL = 3;
	
	public static final int RED_WPN_MAX_AMMO = 30;
	public static final int GREEN_WPN_MAX_AMMO = 40;
}
