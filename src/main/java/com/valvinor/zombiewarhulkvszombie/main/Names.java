/*
 * Holds the short string codes for items, characters, platforms, ammo, scenery and world settings,
 * grouped by the prefix of the constant name. The class has only public static final String
 * fields. Each is a compile-time constant, so Java copies the value into every class that reads
 * it, and changing a value means recompiling those classes.
 */
package com.valvinor.zombiewarhulkvszombie.main;

public final class Names {
   /**
    * Every value in this class is distinct; keep it that way, or two names would share one code.
    */
   public static final String ITEM_HP = "IH";
   public static final String ITEM_AMMO_RED = "IAR";
   public static final String ITEM_AMMO_GREEN = "IAG";
   public static final String FINISH_SIGN = "FS";
   public static final String CHAR_PLAYER = "CP";
   public static final String CHAR_ZOMBIE = "CZ";
   public static final String CHAR_ZOMBIE_ARMY = "CZA";
   public static final String CHAR_ZOMBIE_SMALL = "CZS";
   public static final String CHAR_ZOMBIE_BIG = "CZB";
   public static final String PLATFORM_MOVER_H ="PMH";
   public static final String PLATFORM_MOVER_V ="PMV";
   public static final String PLATFORM_ACTV_MOVER_H ="PAMH";
   public static final String PLATFORM_ACTV_MOVER_V ="PAMV";
   public static final String PLATFORM_GROUND ="PG";
   public static final String PLATFORM_MIDDLE_GROUND ="PMG";
   public static final String PLATFORM_OVERHANGINGGROUND ="POG";
   public static final String PLATFORM_BOX_X ="PBX";
   public static final String PLATFORM_HALF_CIRCLE ="PHC";
   public static final String PLATFORM_HALF_CIRCLE_FLIP ="PHCF";
   /**
    * This value is also the start of both PLATFORM_CROSSBAR values, so only an exact comparison
    * tells them apart.
    */
   public static final String PLATFORM_CIRCLE ="PC";
   public static final String PLATFORM_THORN ="PT";
   public static final String PLATFORM_HORIZONTAL_STEEL ="PHS";
   public static final String PLATFORM_THORN_FLIP ="PTF";
   public static final String PLATFORM_CROSSBAR_1 ="PCB1";
   public static final String PLATFORM_CROSSBAR_2 ="PCB2";
   /**
    * These ammo codes are separate from ITEM_AMMO_RED and ITEM_AMMO_GREEN and have different
    * values.
    */
   public static final String AMMO ="AM";
   public static final String AMMO_GREEN ="AMG";
   public static final String AMMO_RED ="AMR";
   public static final String SCENE_TILEDSCENE = "STS";
   public static final String SCENE_DRUM_PREFIX = "SD"; // Note: blueH (Blue Horizontal) vs blueV (Blue Vertical)
   /**
    * All eight drum codes begin with SCENE_DRUM_PREFIX, so a starts-with test against it matches
    * every one of them.
    */
   public static final String SCENE_DRUM_YELLOW_H = "SDYH";
   public static final String SCENE_DRUM_YELLOW_V = "SDYV";
   public static final String SCENE_DRUM_ORANGE_H = "SDOH";
   public static final String SCENE_DRUM_ORANGE_V = "SDOV";
   public static final String SCENE_DRUM_BLUE_H = "SDBH";
   public static final String SCENE_DRUM_BLUE_V = "SDBV";
   public static final String SCENE_DRUM_GREEN_H = "SDGH";
   public static final String SCENE_DRUM_GREEN_V = "SDGV";
   public static final String SCENE_ARROW = "SAR";
   /**
    * This value is also the start of SCENE_MONITOR_BIG's value, so prefix tests would not separate
    * the two.
    */
   public static final String SCENE_MONITOR = "SM";
   public static final String SCENE_MONITOR_BIG = "SMG";
   public static final String SCENE_CHEMICAL_DROPS_1 = "SCD1";
   public static final String SCENE_CHEMICAL_DROPS_2 = "SCD2";
   public static final String SCENE_CHEMICAL_DROPPED = "SCDRD";
   public static final String SCENE_FENCE = "SF";
   public static final String SCENE_CROSSBAR_1 = "SCB1";
   public static final String SCENE_CROSSBAR_2 = "SCB2";
   public static final String SCENE_BACKGROUND_1 = "SB1";
   public static final String SCENE_BACKGROUND_2 = "SB2";
   public static final String SCENE_BACKGROUND_3 = "SB3";
   public static final String SCENE_BACKGROUND_4 = "SB4";
   public static final String SCENE_WARNING = "SWR";

   public static final String INVISIBLE_SIGN = "IVS";
   public static final String WORLD_ATTR = "WA";

}
