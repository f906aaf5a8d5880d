/*
 * Reads and writes levels as JSON lists of Entity records and turns each record into a game object
 * in the shared GameWorld. On import, the first record named "WA" sizes the cell grid and sets
 * tileSize. Every record is then dispatched by its numeric type and then by its short name to a
 * creator method, and the built object is added to the world's actors, items, platforms, moving
 * platforms or back or front scenery. Tiled creators convert pixel sizes to tile counts with
 * tileSize, so the grid must exist before they run. Export writes the world attributes first, then
 * each world entity's record.
 */
package com.valvinor.zombiewarhulkvszombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
import com.valvinor.zombiewarhulkvszombie.main.object.Char;
import com.valvinor.zombiewarhulkvszombie.main.object.GameWorld;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Player;
import com.valvinor.zombiewarhulkvszombie.main.object.character.Zombie;
import com.valvinor.zombiewarhulkvszombie.main.object.character.ZombieArmy;
import com.valvinor.zombiewarhulkvszombie.main.object.character.ZombieBig;
import com.valvinor.zombiewarhulkvszombie.main.object.character.ZombieSmall;
import com.valvinor.zombiewarhulkvszombie.main.object.item.GreenAmmoItem;
import com.valvinor.zombiewarhulkvszombie.main.object.item.HpItem;
import com.valvinor.zombiewarhulkvszombie.main.object.item.RedAmmoItem;
import com.valvinor.zombiewarhulkvszombie.main.object.movingplatform.ActivableMover;
import com.valvinor.zombiewarhulkvszombie.main.object.movingplatform.Mover;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.Box;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.CircleObs;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.CrossbarPlatform1;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.CrossbarPlatform2;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.Ground;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.HalfCircleObs;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.HorizontalSteel;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.MiddleGround;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.OverHangingGround;
import com.valvinor.zombiewarhulkvszombie.main.object.platform.Thorn;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.Arrow;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.BigMonitor;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.ChemicalDropped;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.ChemicalDrops1;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.ChemicalDrops2;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.Drum;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.Fence;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.FinishSign;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.InvisibleSign;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.Monitor;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.SceneBackground1;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.SceneBackground2;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.SceneBackground3;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.SceneBackground4;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.TiledScene;
import com.valvinor.zombiewarhulkvszombie.main.object.sceneplatform.Warning;
import com.valvinor.zombiewarhulkvszombie.world.Entity;

public class LevelLoader
{
	/**
	 * Side of one grid cell in world units, set by initWorld and read by every tiled creator; it
	 * is 0 until the first "WA" record is loaded.
	 */
	private float tileSize;
	
	public final static String LEVEL_NAME_PREFIX = "level";
	public final static String LEVEL_NAME_EXTENSION = ".lvl";
	public final static String PATH = "levels/";
	public final static String EXTERNAL_PATH = "/sdcard/zombie/levels/";
	public final static boolean DEBUG = false;
	
	private MainGame mainGame;
	/**
	 * Shared world that every add method fills; this class never clears it, so importing into a
	 * populated world adds to what is already there.
	 */
	private GameWorld world;
	
	/**
	 * One Json instance, configured once in the constructor and reused for every import and
	 * export.
	 */
	private Json json;
	
	public LevelLoader(MainGame mainGame,GameWorld world)
	{
		this.mainGame = mainGame;
		this.world = world;
		
		initJson();
	}
	
	private void initJson()
	{
		json = new Json();
		
		// With prototypes off, every field is written, even one that equals the value of a freshly
		// built Entity.
		json.setUsePrototypes(false);
		// Entity objects are tagged "e" in the output instead of by full class name, and the tag
		// maps back to Entity on read; importWorld depends on this because it reads an untyped
		// Array.
		json.addClassTag("e", Entity.class);
	}
	
	private void initWorld(Entity worldAttr)
	{
		float worldWidth = worldAttr.width,worldHeight = worldAttr.height;
		// Cell counts are the world size divided by the cell size held in register[0] and
		// register[1], rounded: a width of 3200 with register[0] of 32 gives 100 columns. A
		// register value of 0 gives an infinite ratio, which Math.round turns into
		// Integer.MAX_VALUE.
		int horiCellCount = Math.round(worldWidth/worldAttr.register[0]), vertCellCount = Math.round(worldHeight/worldAttr.register[1]);
		
		world.cells.set(worldWidth, worldHeight, horiCellCount, vertCellCount);
		
		// tileSize is read back from the grid after it is set, so the tiled creators use the
		// grid's own cell width.
		tileSize = world.cells.getCellWidth();
	}
	
	/**
	 * Only the first entity named "WA" sets up the grid. If there is none, the grid and tileSize keep
	 * whatever values they already had.
	 */
	private void initWorld(Array<Entity> entities)
	{
		for(Entity e : entities)
		{
			if(e.getName().equals("WA"))
			{
				initWorld(e);
				
				break;
			}
		}
	}
	
	public void exportWorld()
	{
		exportWorld(1);
	}
	
	/**
	 * Builds the list with the world attributes first and each entity's own record after it, then
	 * writes it as level<lvl>.lvl under EXTERNAL_PATH; exportWorld(2) writes level2.lvl.
	 */
	public void exportWorld(int lvl)
	{
		Array<Entity> entities = new Array<Entity>();
		
		entities.add(world.getWorldAttr());
		
		for(Entity entity : world.getEntities())
		{
			entities.add(entity.getEntity());
		}

		json.toJson(entities,new FileHandle(EXTERNAL_PATH+LEVEL_NAME_PREFIX+lvl+LEVEL_NAME_EXTENSION));
	}
	
	public void importWorld()
	{
		importWorld(0);
	}
	
	/**
	 * Loads level<lvl>.lvl from the internal levels/ folder.
	 */
	public void importWorld(int lvl)
	{
		importWorld(levelFile(lvl));
	}
	
	/**
	 * The shipped levels are numbered from 0 without gaps, so the first missing file ends the set.
	 */
	public static boolean levelExists(int lvl)
	{
		return levelFile(lvl).exists();
	}
	
	/**
	 * Internal files are the ones packaged with the game; level 4 maps to levels/level4.lvl.
	 */
	private static FileHandle levelFile(int lvl)
	{
		return Gdx.files.internal(PATH+LEVEL_NAME_PREFIX+lvl+LEVEL_NAME_EXTENSION);
	}
		
	public void importWorld(FileHandle file)
	{	
		// The element type comes from the "e" class tag set in initJson, not from this call.
		Array<Entity> entities = json.fromJson(Array.class, file);
		
		// The grid must be set before the loop because the tiled creators read tileSize. The whole
		// list is scanned first, so "WA" can sit anywhere in the file.
		initWorld(entities);
		
		for(Entity entity : entities)
		{
			addEntity(entity);
		}
		
		// move the player to the end of the actor list
		Char player = world.getPlayer();
		
		// The true flag makes removeValue compare by identity, so only this exact object is taken
		// out before addActor appends it again.
		world.actors.removeValue(player, true);
		world.addActor(player);
		
		world.setPlayer(player);
	}
	
	// dispatches on the entity's type code
	public void addEntity(Entity entity)
	{
		// Codes: 1 actors, 2 plain platforms, 3 moving platforms, 4 tiled platforms, 5 tiled
		// moving platforms, 6 items, 7 scenery. Any other code matches no case, so the record is
		// skipped.
		switch(entity.getType())
		{
			case 1:
			{
				addActor(entity);
				
				break;
			}
			
			case 6:
			{
				addItem(entity);
				
				break;
			}
			
			case 7:
			{
				addScenePlatform(entity);
				
				break;
			}
			
			case 2:
			{
				addPlatform(entity);
				
				break;
			}
			
			case 4:
			{
				addTiledPlatform(entity);
				
				break;
			}
			
			case 5:
			{
				addTiledMovingPlatform(entity);
				
				break;
			}
			
			case 3:
			{
				addMovingPlatform(entity);
				
				break;
			}
		}
	}
	
	private void addActor(Entity entity)
	{
		// Each creature is matched by exact name, and an unknown name adds nothing. Every "CP"
		// record also becomes the world's player, so with several the last one wins while all of
		// them stay in the actor list.
		if(entity.getName().equals("CP"))
		{
			Player p = createPlayer(entity);
			
			world.addActor(p);
			
			world.setPlayer(p);
		}
		else if(entity.getName().equals("CZ"))
		{
			world.addActor(createZombie(entity));
		}
		else if(entity.getName().equals("CZA"))
		{
			world.addActor(createZombieArmy(entity));
		}
		else if(entity.getName().equals("CZB"))
		{
			world.addActor(createZombieBig(entity));
		}
		else if(entity.getName().equals("CZS"))
		{
			world.addActor(createZombieSmall(entity));
		}
	}
	

	/**
	 * Items take the record's pixel x, y, width and height directly; unknown names are ignored.
	 */
	private void addItem(Entity entity)
	{
		if(entity.getName().equals("IH"))
		{
			world.addItem(createHp(entity));
		}
		else if(entity.getName().equals("IAR"))
		{
			world.addItem(createAmmoItemRed(entity));
		}
		else if(entity.getName().equals("IAG"))
		{
			world.addItem(createAmmoItemGreen(entity));
		}
	}
	
	/**
	 * Circle and half-circle platforms are not tiled and never read tileSize.
	 */
	private void addPlatform(Entity entity)
	{
		if(entity.getName().equals("PC"))
		{
			world.addPlatform(createCircle(entity));
		}
		
		else if(entity.getName().equals("PHC"))
		{
			world.addPlatform(createHalfCircle(entity,false));
		}
		
		else if(entity.getName().equals("PHCF"))
		{
			world.addPlatform(createHalfCircle(entity,true));
		}
	}
	
	/**
	 * Every creator reached from here divides pixel sizes by tileSize. With tileSize 0, a positive
	 * width divides to infinity and Math.round returns Integer.MAX_VALUE.
	 */
	private void addTiledPlatform(Entity entity)
	{
		if(entity.getName().equals("PG"))
		{
			world.addPlatform(createGround(entity));
		}
		
		else if(entity.getName().equals("PT"))
		{
			world.addPlatform(createThorn(entity,false));
		}
		
		else if(entity.getName().equals("PTF"))
		{
			world.addPlatform(createThorn(entity,true));
		}
		
		else if(entity.getName().equals("PBX"))
		{
			world.addPlatform(createBoxX(entity));
		}
		
		else if(entity.getName().equals("PHS"))
		{
			world.addPlatform(createHSteel(entity));
		}
		
		else if(entity.getName().equals("POG"))
		{
			world.addPlatform(createOverHangingGround(entity));
		}
		
		else if(entity.getName().equals("PCB1"))
		{
			world.addPlatform(createCrossbar1(entity));
		}
		
		else if(entity.getName().equals("PCB2"))
		{
			world.addPlatform(createCrossbar2(entity));
		}
		
		else if(entity.getName().equals("PMG"))
		{
			world.addPlatform(createMiddleGround(entity));
		}
	}
	
	private void addMovingPlatform(Entity entity)
	{
		
	}
	
	private void addTiledMovingPlatform(Entity entity)
	{
		// The H or V suffix chooses the horizontally flag, and the PA prefix builds an
		// ActivableMover instead of a plain Mover.
		if(entity.getName().equals("PMH"))
		{
			world.addMovingPlatform(createMover(entity,true));
		}
		
		else if(entity.getName().equals("PMV"))
		{
			world.addMovingPlatform(createMover(entity,false));
		}
		
		else if(entity.getName().equals("PAMH"))
		{
			world.addMovingPlatform(createActvMover(entity,true));
		}
		
		else if(entity.getName().equals("PAMV"))
		{
			world.addMovingPlatform(createActvMover(entity,false));
		}
	}
	
	/**
	 * Only the fence goes to the front scenery layer; every other scenery object goes behind.
	 */
	private void addScenePlatform(Entity entity)
	{
		if(entity.getName().equals("SB1"))
		{
			world.addBackScene(createSceneBg1(entity));
		}
		
		else if(entity.getName().equals("IVS"))
		{
			world.addBackScene(createInvSign(entity));
		}
		
		else if(entity.getName().startsWith("SD"))
		{
			// Reached for any name starting with "SD", and the full name is passed on to Drum. No
			// other scenery name here starts with "SD", so the order of the branches does not
			// change the result.
			world.addBackScene(createDrum(entity));
		}
		
		else if(entity.getName().equals("SAR"))
		{
			world.addBackScene(createArrow(entity));
		}
		
		else if(entity.getName().equals("SM"))
		{
			world.addBackScene(createMonitor(entity));
		}
		
		else if(entity.getName().equals("SWR"))
		{
			world.addBackScene(createWarning(entity));
		}
		
		else if(entity.getName().equals("STS"))
		{
			world.addBackScene(createTiledScene(entity));
		}
		
		else if(entity.getName().equals("FS"))
		{
			world.addBackScene(createFinishSign(entity));
		}
		
		else if(entity.getName().equals("SMG"))
		{
			world.addBackScene(createBigMonitor(entity));
		}
		
		else if(entity.getName().equals("SF"))
		{
			world.addFrontScene(createFence(entity));
		}
		
		else if(entity.getName().equals("SCD1"))
		{
			world.addBackScene(createChemicalDrops1(entity));
		}
		
		else if(entity.getName().equals("SCD2"))
		{
			world.addBackScene(createChemicalDrops2(entity));
		}
		
		else if(entity.getName().equals("SCDRD"))
		{
			world.addBackScene(createChemicalDropped(entity));
		}
		else if(entity.getName().equals("SB2"))
		{
			world.addBackScene(createSceneBg2(entity));
		}
		
		else if(entity.getName().equals("SB3"))
		{
			world.addBackScene(createSceneBg3(entity));
		}
		
		else if(entity.getName().equals("SB4"))
		{
			world.addBackScene(createSceneBg4(entity));
		}
	}
	
	private Player createPlayer(Entity entity)
	{
		// Actors take their size from origin, not from the record's width and height.
		return new Player(entity.x,entity.y,entity.origin.width,entity.origin.height,world);
	}
	
	private Zombie createZombie(Entity entity)
	{
		return new Zombie(entity.x,entity.y,entity.origin.width,entity.origin.height,mainGame,world);
	}
	
	private ZombieArmy createZombieArmy(Entity entity)
	{
		return new ZombieArmy(entity.x,entity.y,entity.origin.width,entity.origin.height,mainGame,world);
	}
	

	private ZombieBig createZombieBig(Entity entity) 
	{
		return new ZombieBig(entity.x, entity.y, entity.origin.width, entity.origin.height, mainGame, world);
	}
	
	private ZombieSmall createZombieSmall(Entity entity)
	{
		return new ZombieSmall(entity.x, entity.y, entity.origin.width, entity.origin.height, mainGame,world);
	}
	
	/**
	 * Pixel sizes become whole tile counts. With tileSize 32, a width of 96 gives 3 tiles, and 100
	 * also rounds to 3.
	 */
	private Ground createGround(Entity entity)
	{
		return new Ground(Math.round(entity.width/tileSize),
				Math.round(entity.height/tileSize),
				entity.x,entity.y,tileSize,tileSize,mainGame.worldCamera);
	}
	
	public MiddleGround createMiddleGround(Entity entity)
	{
		return new MiddleGround(Math.round(entity.width/tileSize),
				Math.round(entity.height/tileSize),
				entity.x,entity.y,tileSize,world.getCamera());
	}
	
	private Thorn createThorn(Entity entity,boolean reverse)
	{
		// Thorns are placed by origin and span a whole number of tiles: 80 over 32 is 2.5, which
		// Math.round rounds up to 3.
		return new Thorn(entity.origin.x,entity.origin.y,
						Math.round(entity.width/tileSize),tileSize,world.getCamera(),reverse);
	}
	
	private CircleObs createCircle(Entity entity)
	{
		// The circle's third argument is origin.height, while the half circle below takes
		// origin.width.
		return new CircleObs(entity.origin.x,entity.origin.y,entity.origin.height);
	}
	
	private HalfCircleObs createHalfCircle(Entity entity,boolean reverse)
	{
		return new HalfCircleObs(entity.origin.x,entity.origin.y,entity.origin.width,reverse);
	}

	private HpItem createHp(Entity entity)
	{
		return new HpItem(entity.x,entity.y,entity.width,entity.height);
	}
	
	private RedAmmoItem createAmmoItemRed(Entity entity)
	{
		return new RedAmmoItem(entity.x,entity.y,entity.width,entity.height);
	}

	private GreenAmmoItem createAmmoItemGreen(Entity entity)
	{
		return new GreenAmmoItem(entity.x,entity.y,entity.width,entity.height);
	}
	
	private SceneBackground1 createSceneBg1(Entity entity)
	{
		// The record only selects which background to build; its position and size are not read.
		return new SceneBackground1(mainGame);
	}
	
	private SceneBackground2 createSceneBg2(Entity entity)
	{
		return new SceneBackground2(mainGame);
	}
	
	private SceneBackground3 createSceneBg3(Entity entity)
	{
		return new SceneBackground3(mainGame);
	}
	
	private SceneBackground4 createSceneBg4(Entity entity)
	{
		return new SceneBackground4(mainGame);
	}
		
	private Mover createMover(Entity entity,boolean horizontally)
	{
		// The third argument is a third of origin.width, so an origin width of 96 passes 32;
		// register[0] is passed through unchanged.
		Mover mover = new Mover(entity.origin.x,entity.origin.y,entity.origin.width/3,entity.register[0],world.getCamera(),horizontally);
		
		// Only a register[1] of exactly 1 swaps the origin; any other value keeps it as it is.
		if(entity.register[1] == 1)
			mover.swapOrigin();
		
		return mover;
	}
	
	private ActivableMover createActvMover(Entity entity,boolean horizontally)
	{
		// Same arguments and the same origin swap rule as createMover.
		ActivableMover mover = new ActivableMover(entity.origin.x,entity.origin.y,entity.origin.width/3,entity.register[0],world.getCamera(),horizontally);
		
		if(entity.register[1] == 1)
			mover.swapOrigin();
		
		return mover;
	}
	
	public InvisibleSign createInvSign(Entity entity)
	{
		return new InvisibleSign(entity.x,entity.y,entity.width,entity.height,false);
	}
	
	public Box createBoxX(Entity entity)
	{
		// Width and height both become tile counts, while x and y stay in pixels.
		return new Box(Math.round(entity.width/tileSize),
						Math.round(entity.height/tileSize),entity.x,entity.y,tileSize,world.getCamera());
	}
	
	public Drum createDrum(Entity entity)
	{
		// The full name, such as an SD-prefixed code, is passed to Drum.
		return new Drum(entity.x,entity.y,entity.origin.height,entity.getName());
	}
	
	public Arrow createArrow(Entity entity)
	{
		// register[0] is passed straight through as the last argument.
		return new Arrow(entity.x,entity.y, entity.width, entity.height, entity.register[0]);
	}
	
	public Monitor createMonitor(Entity entity)
	{
		return new Monitor(entity.x,entity.y,entity.height);
	}
	
	public HorizontalSteel createHSteel(Entity entity)
	{
		// Only the width is converted to a tile count; the record's height is not read.
		return new HorizontalSteel(entity.x,entity.y,
				Math.round(entity.width/tileSize),tileSize,world.getCamera());
	}
	
	public Warning createWarning(Entity entity)
	{
		return new Warning(entity.x,entity.y,entity.height);
	}
	
	public TiledScene createTiledScene(Entity entity)
	{
		return new TiledScene(Math.round(entity.width/tileSize),
				Math.round(entity.height/tileSize),
				entity.x,entity.y,tileSize,world.getCamera());
	}
	
	public FinishSign createFinishSign(Entity entity)
	{
		return new FinishSign(entity.x,entity.y,entity.width,entity.height,false);
	}
	
	public  OverHangingGround createOverHangingGround(Entity entity)
	{
		// As with HorizontalSteel, only the width becomes a tile count and the height is not read.
		return new  OverHangingGround(entity.x,entity.y,
				Math.round(entity.width/tileSize),tileSize,world.getCamera());
	}
	
	public  CrossbarPlatform1 createCrossbar1(Entity entity)
	{
		// Same conversion as the other single-row platforms: a width of 64 with tileSize 32 gives
		// 2 tiles.
		return new  CrossbarPlatform1(entity.x,entity.y,
				Math.round(entity.width/tileSize),tileSize,world.getCamera());
	}
	
	public  CrossbarPlatform2 createCrossbar2(Entity entity)
	{
		return new  CrossbarPlatform2(entity.x,entity.y,
				Math.round(entity.width/tileSize),tileSize,world.getCamera());
	}
	
	public BigMonitor createBigMonitor(Entity entity)
	{
		// Only height is taken from the record for size; width is not read.
		return new BigMonitor(entity.x,entity.y, entity.height,world.getCamera());
	}
	
	public Fence createFence(Entity entity)
	{
		// tileSize is passed here too, so the fence depends on the grid just like the tiled
		// platforms.
		return new Fence(entity.x,entity.y,tileSize,entity.width,world.getCamera());
	}
	
	public ChemicalDrops1 createChemicalDrops1(Entity entity)
	{
		// The chemical effects use the raw pixel width, with no rounding to tiles.
		return new ChemicalDrops1(entity.x,entity.y,entity.width);
	}
	
	public ChemicalDrops2 createChemicalDrops2(Entity entity)
	{
		return new ChemicalDrops2(entity.x,entity.y,entity.width);
	}
	
	public ChemicalDropped createChemicalDropped(Entity entity)
	{
		return new ChemicalDropped(entity.x,entity.y,entity.width);
	}
}
