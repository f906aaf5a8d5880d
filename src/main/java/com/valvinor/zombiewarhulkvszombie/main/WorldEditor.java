/*
 * Runs an in-game level editor drawn over a GameWorld. Held on-screen buttons move and resize a
 * cursor rectangle, and a code picked from a cycled list decides which world object is built at
 * the cursor. Each placement is pushed onto a stack so that undo can expire the newest one, and
 * each also grows the world bounds to whole tiles when the new object reaches past them. Growing
 * rebuilds the world's cells and rescales the cursor step. Save and open pass the shown level
 * number to LevelLoader, and quit asks for a typed word before switching to the main screen.
 */
package com.valvinor.zombiewarhulkvszombie.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.valvinor.zombiewarhulkvszombie.asset.Assets;
import com.valvinor.zombiewarhulkvszombie.game.Cells;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;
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
import com.valvinor.zombiewarhulkvszombie.ui.TouchListener;
import com.valvinor.zombiewarhulkvszombie.ui.ViewGroup;
import com.valvinor.zombiewarhulkvszombie.ui.widget.Button;
import com.valvinor.zombiewarhulkvszombie.ui.widget.TextView;
import com.valvinor.zombiewarhulkvszombie.world.Entity;
import com.valvinor.zombiewarhulkvszombie.world.ScenePlatform;

public class WorldEditor extends ViewGroup {

    /**
     * Supplies the world and UI sizes, both cameras and the screens; it is also passed to zombies
     * and scene backgrounds when they are built.
     */
    private MainGame mainGame;
    /**
     * Every placed object is added to this world, and LevelLoader imports into and exports from
     * it.
     */
    private GameWorld world;

    /**
     * Start from the game's configured size, grow in expandWorld and follow an opened level;
     * initWorld and the border drawing read them.
     */
    public float worldWidth;
    public float worldHeight;

    /**
     * One cell width of the world grid, re-read after each initWorld. It is the unit for tile
     * counts, item sizes and the border.
     */
    private float tileSize;
    /**
     * Side length of every placed character, one eighth of the configured world size.
     */
    private float charSize;

    /**
     * Level number shown on the level label and used by save; the plus and minus buttons change it
     * with no bounds.
     */
    private int level;
    /**
     * Degrees, stepped by 90 on each tap of the rotation label. Movers swap their origin when it
     * is non-zero, and arrows receive it.
     */
    private int rotation;

    private TextView currentEntity;
    /**
     * Index into entityNames that the add button builds; it wraps at both ends.
     */
    private int currentEntityIndex;

    private TextView iWidth;
    private TextView dWidth;
    private TextView iHeight;
    private TextView dHeight;
    private TextView iRotation;
    private TextView lvlText;
    private TextView iLvl;
    private TextView dLvl;


    private Button leftBtn;
    private Button rightBtn;
    private Button upBtn;
    private Button downBtn;

    /**
     * Free rectangle that sets the position and size of every new object.
     */
    public ScenePlatform cursor;
    /**
     * Outline of the cursor cut down to whole tiles, so the user sees the tile footprint that
     * grid-based objects get.
     */
    public ScenePlatform snappedCursor;
    /**
     * Step for moving and resizing the cursor, always a quarter of tileSize once updateCursor has
     * run.
     */
    private float cursorSize;

    /**
     * Same texture as the cursor, stretched into the four strips around the world.
     */
    TextureRegion border;
    float borderSize;


    /**
     * Short codes cycled by the next and previous buttons; addEntity maps each code to the object
     * it builds.
     */
    private Array<String> entityNames;
    /**
     * Placed objects in placement order; undo pops from the end and expandWorld reads the last
     * one.
     */
    private Array<Entity> stack;

    /**
     * Order matters here: initWorld sets tileSize before initializeCursor derives the cursor step
     * from it, and entityNames must exist before initializeView shows the first code.
     */
    public WorldEditor(MainGame game, GameWorld world){
        mainGame = game;
        this.world = world;

        worldWidth = mainGame.size.worldWidth;
        worldHeight = mainGame.size.worldHeight;

        initWorld(worldWidth, worldHeight);
        setCamera(mainGame.uiCamera);
        initializeEntityNames();
        initializeCursor();
        initializeView();

        stack = new Array<>();
    }

    /**
     * Returns the world to the configured size and puts the cursor back at the origin with a
     * one-step square size, showing the first code again. The stack, level and rotation keep their
     * values.
     */
    public void reset(){
        worldWidth = mainGame.size.worldWidth;
        worldHeight = mainGame.size.worldHeight;

        initWorld(worldWidth, worldHeight);
        currentEntityIndex = 0;
        currentEntity.setText(entityNames.first());
        cursor.setSize(cursorSize, cursorSize);
        cursor.setPosition(0,0);
    }

    /**
     * List order is the order the next button walks through; adding a code here also needs a
     * branch in addEntity, or adding it places nothing.
     */
    public void initializeEntityNames(){
        entityNames = new Array<>();
        entityNames.add("SB1");
        entityNames.add("SB2");
        entityNames.add("SB3");
        entityNames.add("SB4");
        entityNames.add("PG");
        entityNames.add("PMG");
        entityNames.add("POG");
        entityNames.add("PBX");
        entityNames.add("PHS");
        entityNames.add("PCB1");
        entityNames.add("PCB2");
        entityNames.add("CP");
        entityNames.add("CZ");
        entityNames.add("CZA");
        entityNames.add("CZB");
        entityNames.add("CZS");
        entityNames.add("PT");
        entityNames.add("PTF");
        entityNames.add("PC");
        entityNames.add("PHC");
        entityNames.add("PHCF");
        entityNames.add("IH");
        entityNames.add("IAR");
        entityNames.add("IAG");
        entityNames.add("PMH");
        entityNames.add("PMV");
        entityNames.add("PAMH");
        entityNames.add("PAMV");
        entityNames.add("IVS");
        entityNames.add("SDBH");
        entityNames.add("SDBV");
        entityNames.add("SDGH");
        entityNames.add("SDGV");
        entityNames.add("SDYH");
        entityNames.add("SDYV");
        entityNames.add("SDOH");
        entityNames.add("SDOV");
        entityNames.add("SAR");
        entityNames.add("SM");
        entityNames.add("SMG");
        entityNames.add("SWR");
        entityNames.add("STS");
        entityNames.add("FS");
        entityNames.add("SF");
        entityNames.add("SCD1");
        entityNames.add("SCD2");
        entityNames.add("SCDRD");
    }

    /**
     * Lays the world grid over width by height, with each cell one fifteenth of the configured
     * world size. For example, a world size of 150 gives cells of 10, so a width of 300 gives
     * round(300 / 10) = 30 columns. The rounding lets the column count fall slightly off when the
     * width is not a whole number of such cells.
     */
    public void initWorld(float width, float height){
        world.cells.set(width, height, Math.round(width / (mainGame.size.worldSize / 15)),
                Math.round(height / (mainGame.size.worldSize / 15)));
        tileSize = world.cells.getCellWidth();
        charSize = mainGame.size.worldSize / 8;
    }

    /**
     * Both cursors start at the origin, a quarter tile square. The border strips are one tile
     * thick.
     */
    public void initializeCursor() {
        cursor = new ScenePlatform();
        cursor.setTexture(Assets.getTextureRegion("cursor"));

        snappedCursor = new ScenePlatform();
        snappedCursor.setTexture(Assets.getTextureRegion("cursor"));

        border = Assets.getTextureRegion("cursor");

        cursorSize = tileSize / 4;

        cursor.set(0, 0, cursorSize, cursorSize);
        snappedCursor.set(cursor.x, cursor.y, cursor.width / tileSize * tileSize, cursor.height / tileSize * tileSize);

        borderSize = tileSize;
    }

    /**
     * Called after the grid is rebuilt, so that the step, the cursor size and the border follow
     * the new tileSize. Any size the user built up is replaced by one step square.
     */
    public void updateCursor(){
        cursorSize = tileSize / 4;
        cursor.setSize(cursorSize, cursorSize);
        snappedCursor.setSize(cursor.width / tileSize * tileSize, cursor.height / tileSize * tileSize);

        borderSize = tileSize;
    }

    /**
     * Lays the controls on a 10 by 12 grid over the UI area. The four sizing labels sit in the
     * last column, two rows apart. The direction buttons form a cross in the first three columns
     * of the lowest rows. Previous, next, undo, save and quit run across row 11 in columns 0, 2,
     * 4, 6 and 8. Labels use half a cell for their font, and the level plus and minus use three
     * quarters.
     */
    public void initializeView(){
        Cells cells = new Cells();
        cells.set(mainGame.size.uiWidth, mainGame.size.uiHeight, 10, 12);

        currentEntity = new TextView();
        currentEntity.setFontHeight(cells.getCellHeight() * .5f);
        currentEntity.setText(entityNames.first());
        // Only a position is given, so this label's size comes from its text rather than from a
        // cell.
        currentEntity.setPosition(cells.getCellEntity(0, cells.getRowsAmount() - 2).getPosition(new Vector2()));

        iWidth = new TextView();
        iWidth.set(cells.getCellEntity(cells.getColsAmount() - 1, cells.getRowsAmount() - 3));
        iWidth.setFontHeight(cells.getCellHeight() * .5f);
        iWidth.setText("+W");
        iWidth.setTouchListener(new IncWidthListener());

        dWidth = new TextView();
        dWidth.set(cells.getCellEntity(cells.getColsAmount() - 1, cells.getRowsAmount() - 5));
        dWidth.setFontHeight(cells.getCellHeight() * .5f);
        dWidth.setText("-W");
        dWidth.setTouchListener(new DecWidthListener());

        iHeight = new TextView();
        iHeight.set(cells.getCellEntity(cells.getColsAmount() - 1, cells.getRowsAmount() - 7));
        iHeight.setFontHeight(cells.getCellHeight() * .5f);
        iHeight.setText("+H");
        iHeight.setTouchListener(new IncHeightListener());

        dHeight = new TextView();
        dHeight.set(cells.getCellEntity(cells.getColsAmount() - 1, cells.getRowsAmount() - 9));
        dHeight.setFontHeight(cells.getCellHeight() * .5f);
        dHeight.setText("-H");
        dHeight.setTouchListener(new DecHeightListener());

        iRotation = new TextView();
        iRotation.set(cells.getCellEntity(cells.getColsAmount() - 3, cells.getRowsAmount() - 9));
        iRotation.setFontHeight(cells.getCellHeight() * .5f);
        iRotation.setText("R: " + rotation);
        iRotation.setTouchListener(new RotationListener());

        lvlText = new TextView();
        lvlText.set(cells.getCellEntity(0, 5));
        lvlText.setFontHeight(cells.getCellHeight() * .5f);
        lvlText.setText("LVL: " + level);
        lvlText.setTouchListener(new LevelTextListener());

        iLvl = new TextView();
        iLvl.set(cells.getCellEntity(2, 5));
        iLvl.setFontHeight(cells.getCellHeight() * .75f);
        iLvl.setText(" + ");
        iLvl.setTouchListener(new IncLevelListener());

        dLvl = new TextView();
        dLvl.set(cells.getCellEntity(3, 5));
        dLvl.setFontHeight(cells.getCellHeight() * .75f);
        dLvl.setText(" - ");
        dLvl.setTouchListener(new DecLevelListener());

        leftBtn = new Button();
        leftBtn.setImage(Assets.getTextureRegion("btn_left"));
        leftBtn.setImagePressed(Assets.getTextureRegion("btn_left"));
        leftBtn.set(cells.getCellEntity(0, 1));
        leftBtn.setTouchListener(new LeftListener());

        rightBtn = new Button();
        rightBtn.setImage(Assets.getTextureRegion("btn_right"));
        rightBtn.setImagePressed(Assets.getTextureRegion("btn_right"));
        rightBtn.set(cells.getCellEntity(2, 1));
        rightBtn.setTouchListener(new RightListener());

        upBtn = new Button();
        upBtn.setImage(Assets.getTextureRegion("btn_up"));
        upBtn.setImagePressed(Assets.getTextureRegion("btn_up"));
        upBtn.set(cells.getCellEntity(1, 2));
        upBtn.setTouchListener(new UpListener());

        downBtn = new Button();
        downBtn.setImage(Assets.getTextureRegion("btn_down"));
        downBtn.setImagePressed(Assets.getTextureRegion("btn_down"));
        downBtn.set(cells.getCellEntity(1, 0));
        downBtn.setTouchListener(new DownListener());

        // The add, next, previous, undo, save and quit buttons are kept only as views; their
        // listeners do all their work.
        Button addBtn = new Button();
        addBtn.setImage(Assets.getTextureRegion("btn_add"));
        addBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
        addBtn.set(cells.getCellEntity(cells.getColsAmount() - 2, 1));
        addBtn.setTouchListener(new AddEntityListener());

        Button nextBtn = new Button();
        nextBtn.setImage(Assets.getTextureRegion("btn_change"));
        nextBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
        nextBtn.set(cells.getCellEntity(cells.getColsAmount() - 8, cells.getRowsAmount() - 1));
        nextBtn.setTouchListener(new NextEntityListener());

        Button prevBtn = new Button();
        prevBtn.setImage(Assets.getTextureRegion("btn_change"));
        prevBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
        prevBtn.set(cells.getCellEntity(cells.getColsAmount() - 10, cells.getRowsAmount() - 1));
        prevBtn.setTouchListener(new PrevEntityListener());

        Button undoBtn = new Button();
        undoBtn.setImage(Assets.getTextureRegion("btn_reset"));
        undoBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
        undoBtn.set(cells.getCellEntity(cells.getColsAmount() - 6, cells.getRowsAmount() - 1));
        undoBtn.setTouchListener(new UndoListener());

        Button saveBtn = new Button();
        saveBtn.setImage(Assets.getTextureRegion("btn_save"));
        saveBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
        saveBtn.set(cells.getCellEntity(cells.getColsAmount() - 4, cells.getRowsAmount() - 1));
        saveBtn.setTouchListener(new SaveListener());

        Button quitBtn = new Button();
        quitBtn.setImage(Assets.getTextureRegion("btn_quit"));
        quitBtn.setImagePressed(Assets.getTextureRegion("btn_bg_dark"));
        quitBtn.set(cells.getCellEntity(cells.getColsAmount() - 2, cells.getRowsAmount() - 1));
        quitBtn.setTouchListener(new QuitListener());

        addView(iWidth);
        addView(dWidth);
        addView(iHeight);
        addView(dHeight);
        addView(iRotation);
        addView(lvlText);
        addView(iLvl);
        addView(dLvl);
        addView(currentEntity);
        addView(leftBtn);
        addView(rightBtn);
        addView(upBtn);
        addView(downBtn);
        addView(addBtn);
        addView(nextBtn);
        addView(prevBtn);
        addView(undoBtn);
        addView(saveBtn);
        addView(quitBtn);
    }

    /**
     * Opens the platform text prompt; only QuitInputListener acts on the answer.
     */
    private void confirmExit(){
        Gdx.input.getTextInput(new QuitInputListener(), "Type \"QUIT\"", "", "");
    }

    /**
     * The prompt starts filled with 0; LevelInputListener checks and loads what comes back.
     */
    private void showLvlTextInput(){
        Gdx.input.getTextInput(new LevelInputListener(), "Open existing level", "0", "");
    }

    /**
     * Runs every frame, so holding a direction button moves the cursor one step per frame and
     * holding a size label grows or shrinks it one step per frame. The else-if chains let only one
     * direction and one size change apply in a frame, in the order left, right, up, down and then
     * +W, -W, +H, -H.
     */
    @Override
    public void update(float dt){
        super.update(dt);

        if(leftBtn.isTouched()){
            // Moves are not clamped, so the cursor can leave the world area; expandWorld grows the
            // world only up and to the right.
            cursor.x -= cursorSize;
        } else if(rightBtn.isTouched()){
            cursor.x += cursorSize;
        } else if(upBtn.isTouched()){
            cursor.y += cursorSize;
        } else if(downBtn.isTouched()){
            cursor.y -= cursorSize;
        }

        if(iWidth.isTouched()){
            incrementCursorSize(true, true, false, false);
        } else if(dWidth.isTouched()){
            incrementCursorSize(true, false, false, false);
        } else if(iHeight.isTouched()){
            incrementCursorSize(false, false, true, true);
        }else if(dHeight.isTouched()){
            incrementCursorSize(false, false, true, false);
        }
    }

    /**
     * Wraps past the last code to index 0 and refreshes the label.
     */
    protected void nextEntity(){
        currentEntityIndex++;
        if(currentEntityIndex >= entityNames.size){
            currentEntityIndex = 0;
        }
        currentEntity.setText(entityNames.get(currentEntityIndex));
    }

    /**
     * Wraps below 0 to the last code and refreshes the label.
     */
    protected void prevEntity(){
        currentEntityIndex--;
        if(currentEntityIndex < 0){
            currentEntityIndex = entityNames.size - 1;
        }
        currentEntity.setText(entityNames.get(currentEntityIndex));
    }

    /**
     * The first flag pair picks whether and which way the width changes, and the second pair does
     * the same for the height, each by one cursor step. A side that reaches zero or less is set
     * back to one step. For example, with a step of 2 and a width of 2, a decrement gives 0, which
     * becomes 2 again.
     */
    protected void incrementCursorSize(boolean width, boolean inc, boolean height, boolean incH){
        if(width){
            float toMod = inc ? cursorSize : -cursorSize;
            cursor.width = toMod + cursor.width;
        }

        if(height){
            float toMod = incH ? cursorSize : -cursorSize;
            cursor.height = toMod + cursor.height;
        }

        if(cursor.width <= 0) cursor.width = cursorSize;
        if(cursor.height <= 0) cursor.height = cursorSize;
    }

    /**
     * Builds the object for a code at the cursor, then lets expandWorld grow the world around it.
     * expandWorld reads the last stack entry, so every branch must push what it builds.
     */
    protected void addEntity(String text){
        if(text.equals("CP")){
            addPlayer();
        } else if(text.equals("CZ")){
            addZombie();
        } else if(text.equals("CZA")){
            addZombieArmy();
        } else if(text.equals("CZB")){
            addZombieBig();
        } else if(text.equals("CZS")){
            addZombieSmall();
        } else if(text.equals("PG")){
            addGround();
        } else if(text.equals("PMG")){
            addMiddleGround();
        } else if(text.equals("PT")){
            addThorn(false);
        } else if(text.equals("PTF")){
            addThorn(true);
        } else if(text.equals("PC")){
            addCircle();
        } else if(text.equals("PHC")){
            addHalfCircle(false);
        } else if(text.equals("PHCF")){
            addHalfCircle(true);
        } else if(text.equals("IH")){
            addHp();
        } else if(text.equals("IAR")){
            addAmmoRed();
        } else if(text.equals("IAG")){
            addAmmoGreen();
        } else if(text.equals("SB1")){
            addSceneBg1();
        } else if(text.equals("SB2")){
            addSceneBg2();
        } else if(text.equals("SB3")){
            addSceneBg3();
        } else if(text.equals("SB4")){
            addSceneBg4();
        } else if(text.equals("PMH")){
            addMover(true);
        } else if(text.equals("PMV")){
            addMover(false);
        } else if(text.equals("PAMH")){
            addActivableMover(true);
        } else if(text.equals("PAMV")){
            addActivableMover(false);
        } else if(text.equals("IVS")){
            addInvSign();
        } else if(text.equals("PBX")){
            addBoxX();
        } else if(text.startsWith("SD")){
            addDrum(text);
        } else if(text.equals("SAR")){
            addArrow();
        } else if(text.equals("SM")){
            addMonitor();
        } else if(text.equals("PHS")){
            addHSteel();
        } else if(text.equals("SWR")){
            addWarning();
        } else if(text.equals("STS")){
            addTiledScene();
        } else if(text.equals("FS")){
            addFinishSign();
        } else if(text.equals("POG")){
            addOverHangingGround();
        } else if(text.equals("PCB1")){
            addCrossbar1();
        } else if(text.equals("PCB2")){
            addCrossbar2();
        } else if(text.equals("SMG")){
            addBigMonitor();
        } else if(text.equals("SF")){
            addFence();
        } else if(text.equals("SCD1")){
            addChemicalDrops1();
        } else if(text.equals("SCD2")){
            addChemicalDrops2();
        } else if(text.equals("SCDRD")){
            addChemicalDropped();
        }
        expandWorld();
    }

    /**
     * Only grows the world: a far edge past the current width or height, rounded up to whole
     * tiles, becomes the new bound. Near edges below or left of zero, and undone objects, never
     * change the bounds.
     */
    public void expandWorld(){
        boolean pushUp = false;
        boolean pushRight = false;
        Entity lastPlaced = stack.get(stack.size - 1);

        if(lastPlaced != null){
            // The far edges are rounded up to whole tiles. With tileSize 8 and y + height = 70,
            // endY = 8 * 9 = 72, so the whole entity lies inside.
            float endY = tileSize * (float)Math.ceil((lastPlaced.y + lastPlaced.height)/ tileSize);
            float endX = tileSize * (float)Math.ceil((lastPlaced.x + lastPlaced.width)/ tileSize);

            if(endY > worldHeight) pushUp = true;
            if(endX > worldWidth) pushRight = true;

            if(pushUp || pushRight) {

                if (pushUp) worldHeight = endY;
                if (pushRight) worldWidth = endX;

                // The grid is rebuilt for the new size, and updateCursor then resets the cursor to
                // one step square at the new tileSize.
                initWorld(worldWidth, worldHeight);
                updateCursor();

            }
        }
    }

    /**
     * Expires the newest placed object and drops it from the stack; an empty stack does nothing.
     * The world bounds stay as they are.
     */
    public void undo(){
        if(stack.size < 1) return;
        int toRemove = stack.size - 1;

        stack.get(toRemove).setExpired(true);
        stack.removeIndex(toRemove);
    }

    /**
     * The player is also registered with the world as its player, besides being added as an actor.
     */
    protected void addPlayer(){
        Player player = new Player(cursor.x, cursor.y, charSize, charSize, world);
        world.addActor(player);
        world.setPlayer(player);

        stack.add(player);
    }

    /**
     * Every zombie type is built at charSize and has setBreak(true) set before it is added.
     */
    protected void addZombie(){
        Zombie zom = new Zombie(cursor.x, cursor.y, charSize, charSize, mainGame, world);
        zom.setBreak(true);
        world.addActor(zom);

        stack.add(zom);
    }

    /**
     * Tile counts are truncated, so a cursor 2.5 tiles wide gives a ground 2 tiles wide; this is
     * the footprint snappedCursor outlines.
     */
    protected void addGround(){
        Ground ground = new Ground((int)(cursor.width / tileSize), (int)(cursor.height / tileSize), cursor.x, cursor.y, tileSize, tileSize, mainGame.worldCamera);
        world.addPlatform(ground);

        stack.add(ground);
    }

    protected void addMiddleGround(){
        MiddleGround b = new MiddleGround((int)(cursor.width / tileSize), (int)(cursor.height / tileSize), cursor.x, cursor.y, tileSize, world.getCamera());
        world.addPlatform(b);

        stack.add(b);
    }

    /**
     * Width is counted in whole tiles, and the height is one tile whatever the cursor height; the
     * flag chooses the PT or PTF form.
     */
    public void addThorn(boolean top){
        Thorn t = new Thorn(cursor.x, cursor.y, (int) (cursor.width / tileSize), tileSize, world.getCamera(), top);
        world.addPlatform(t);

        stack.add(t);
    }

    /**
     * Only the cursor height sizes the circle; its width is ignored.
     */
    public void addCircle(){
        CircleObs circle = new CircleObs(cursor.x, cursor.y, cursor.height);
        world.addPlatform(circle);

        stack.add(circle);
    }

    public void addHalfCircle(boolean top){
        HalfCircleObs cf = new HalfCircleObs(cursor.x, cursor.y, cursor.height, top);
        world.addPlatform(cf);

        stack.add(cf);
    }

    /**
     * Items are a fixed three quarters of a tile square, whatever the cursor size.
     */
    public void addHp(){
        HpItem hp = new HpItem(cursor.x, cursor.y, (tileSize * .75f), (tileSize * .75f));
        world.addItem(hp);

        stack.add(hp);
    }

    public void addAmmoRed(){
        RedAmmoItem a = new RedAmmoItem(cursor.x, cursor.y, (tileSize * .75f), (tileSize * .75f));
        world.addItem(a);

        stack.add(a);
    }

    /**
     * Scene backgrounds take nothing from the cursor, so the cursor does not change them; they
     * still go on the stack for undo and growth.
     */
    public void addSceneBg1(){
        SceneBackground1 s = new SceneBackground1(mainGame);
        world.addBackScene(s);

        stack.add(s);
    }

    public void addSceneBg2(){
        SceneBackground2 s = new SceneBackground2(mainGame);
        world.addBackScene(s);

        stack.add(s);
    }

    public void addSceneBg3(){
        SceneBackground3 s = new SceneBackground3(mainGame);
        world.addBackScene(s);

        stack.add(s);
    }

    public void addSceneBg4(){
        SceneBackground4 s = new SceneBackground4(mainGame);
        world.addBackScene(s);

        stack.add(s);
    }

    /**
     * A horizontal mover's length is the cursor width less three tiles, and a vertical one's is
     * the cursor height less half a tile. With tileSize 8, a width of 48 gives 24, and a height of
     * 24 gives 20.
     */
    public void addMover(boolean horizontal){
        Mover m;
        if(horizontal){
            m = new Mover(cursor.x, cursor.y, tileSize, cursor.width - (tileSize * 3), world.getCamera(),  horizontal);
        } else {
            m = new Mover(cursor.x, cursor.y, tileSize, cursor.height - (tileSize /2), world.getCamera(), horizontal);
        }
        // Any of the rotations 90, 180, 270 and 360 gives the same swap; only 0 leaves the origin
        // as built.
        if(rotation != 0)m.swapOrigin();
        world.addMovingPlatform(m);

        stack.add(m);
    }

    public void addActivableMover(boolean horizontal){
        ActivableMover m;
        if(horizontal){
            m = new ActivableMover(cursor.x, cursor.y, tileSize, cursor.width - (tileSize * 3), world.getCamera(), horizontal);
        } else {
            m = new ActivableMover(cursor.x, cursor.y, tileSize, cursor.height - (tileSize /2), world.getCamera(), horizontal);
        }
        if(rotation != 0)m.swapOrigin();
        world.addMovingPlatform(m);

        stack.add(m);
    }

    /**
     * Placed as back scenery at the full cursor size; its last argument is passed as true.
     */
    public void addInvSign(){
        InvisibleSign iv = new InvisibleSign(cursor.x, cursor.y, cursor.width, cursor.height, true);
        world.addBackScene(iv);

        stack.add(iv);
    }

    public void addBoxX(){
        Box b = new Box((int)(cursor.width / tileSize), (int)(cursor.height / tileSize), cursor.x, cursor.y, tileSize, world.getCamera());
        world.addPlatform(b);

        stack.add(b);
    }

    /**
     * Diameter-style sizing: only the cursor height is passed, together with the code that picks
     * the variant.
     */
    public void addDrum(String type){
        Drum d = new Drum(cursor.x, cursor.y, cursor.height, type);
        world.addBackScene(d);

        stack.add(d);
    }

    /**
     * The arrow is square at the cursor height and takes the current rotation in degrees.
     */
    public void addArrow(){
        Arrow a = new Arrow(cursor.x, cursor.y, cursor.height, cursor.height, rotation);
        world.addBackScene(a);

        stack.add(a);
    }

    public void addMonitor(){
        Monitor m = new Monitor(cursor.x, cursor.y, cursor.height);
        world.addBackScene(m);

        stack.add(m);
    }

    /**
     * Only the width is counted in whole tiles; the thickness is one tile.
     */
    public void addHSteel(){
        HorizontalSteel hs = new HorizontalSteel(cursor.x, cursor.y, (int)(cursor.width / tileSize), tileSize, world.getCamera());
        world.addPlatform(hs);

        stack.add(hs);
    }

    public void addWarning(){
        Warning w = new Warning(cursor.x, cursor.y, cursor.height);
        world.addBackScene(w);

        stack.add(w);
    }

    public void addTiledScene(){
        TiledScene t = new TiledScene((int)(cursor.width / tileSize), (int)(cursor.height / tileSize), cursor.x, cursor.y, tileSize, world.getCamera());
        world.addBackScene(t);

        stack.add(t);
    }

    public void addFinishSign(){
        FinishSign fs = new FinishSign(cursor.x, cursor.y, cursor.width, cursor.height, true);
        world.addBackScene(fs);

        stack.add(fs);
    }

    public void addAmmoGreen(){
        GreenAmmoItem g = new GreenAmmoItem(cursor.x, cursor.y, (tileSize * .75f), (tileSize * .75f));
        world.addItem(g);

        stack.add(g);
    }

    public void addOverHangingGround(){
        OverHangingGround og = new OverHangingGround(cursor.x, cursor.y, (int)(cursor.width / tileSize), tileSize, world.getCamera());
        world.addPlatform(og);

        stack.add(og);
    }

    public void addCrossbar1(){
        CrossbarPlatform1 cp = new CrossbarPlatform1(cursor.x, cursor.y, (int)(cursor.width / tileSize), tileSize, world.getCamera());
        world.addPlatform(cp);

        stack.add(cp);
    }

    public void addCrossbar2(){
        CrossbarPlatform2 cp = new CrossbarPlatform2(cursor.x, cursor.y, (int)(cursor.width / tileSize), tileSize, world.getCamera());
        world.addPlatform(cp);

        stack.add(cp);
    }

    public void addBigMonitor(){
        BigMonitor bm = new BigMonitor(cursor.x, cursor.y, cursor.height, world.getCamera());
        world.addBackScene(bm);

        stack.add(bm);
    }

    /**
     * The fence is the only object added to the front scene; it is one tile thick and spans the
     * cursor width.
     */
    public void addFence(){
        Fence f = new Fence(cursor.x, cursor.y, tileSize, cursor.width, world.getCamera());
        world.addFrontScene(f);

        stack.add(f);
    }

    /**
     * The three chemical sceneries are sized only by the cursor width.
     */
    public void addChemicalDrops1(){
        ChemicalDrops1 cd1 = new ChemicalDrops1(cursor.x, cursor.y, cursor.width);
        world.addBackScene(cd1);

        stack.add(cd1);
    }

    public void addChemicalDrops2(){
        ChemicalDrops2 cd2 = new ChemicalDrops2(cursor.x, cursor.y, cursor.width);
        world.addBackScene(cd2);

        stack.add(cd2);
    }

    public void addChemicalDropped(){
        ChemicalDropped cdd = new ChemicalDropped(cursor.x, cursor.y, cursor.width);
        world.addBackScene(cdd);

        stack.add(cdd);
    }

    public void addZombieArmy(){
        ZombieArmy za = new ZombieArmy(cursor.x, cursor.y, charSize, charSize, mainGame, world);
        za.setBreak(true);
        world.addActor(za);

        stack.add(za);
    }

    public void addZombieBig(){
        ZombieBig zb = new ZombieBig(cursor.x, cursor.y, charSize, charSize, mainGame, world);
        zb.setBreak(true);
        world.addActor(zb);

        stack.add(zb);
    }

    public void addZombieSmall(){
        ZombieSmall zs = new ZombieSmall(cursor.x, cursor.y, charSize, charSize, mainGame, world);
        zs.setBreak(true);
        world.addActor(zs);

        stack.add(zs);
    }

    /**
     * Drawn with the editor's own batch; the time step is fixed at .016 because these cursors only
     * need to render.
     */
    public void drawCursor(Batch batch){
        // tile-snapped outline of the cursor
        snappedCursor.set(cursor.x, cursor.y, (int)(cursor.width / tileSize) * tileSize, (int)(cursor.height / tileSize) * tileSize);
        // The free cursor is drawn first and the snapped outline over it, so the tile footprint
        // stays visible.
        cursor.draw(batch, .016f);
        snappedCursor.draw(batch, .016f);

        // world border on all four sides
        batch.draw(border, -borderSize, 0, borderSize, worldHeight);
        // The strips lie just outside the world rectangle, one tile thick, and leave the four
        // corner squares empty. With a 300 by 200 world and tileSize 10, the left strip covers x
        // from -10 to 0 and y from 0 to 200.
        batch.draw(border, 0, -borderSize, worldWidth, borderSize);
        batch.draw(border, worldWidth, 0, borderSize, worldHeight);
        batch.draw(border, 0, worldHeight, worldWidth, borderSize);
    }

    /**
     * The four sizing labels are read through isTouched in update, which lets a held touch repeat
     * each frame, so their callbacks do nothing.
     */
    class IncWidthListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    class DecWidthListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    class IncHeightListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    class DecHeightListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * Steps through 0, 90, 180, 270 and 360 on release; the next step, 450, is above 360 and
     * resets to 0.
     */
    class RotationListener implements TouchListener{

        @Override
        public void onTouchUp() {
            rotation += 90;
            if(rotation > 360) rotation = 0;
            iRotation.setText("R: " + rotation);
        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * Tapping the level label opens the prompt for loading a saved level.
     */
    class LevelTextListener implements TouchListener{

        @Override
        public void onTouchUp() {
           showLvlTextInput();
        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * The label is refreshed at once so it always shows the number that save will use.
     */
    class IncLevelListener implements TouchListener{

        @Override
        public void onTouchUp() {
            level++;
            lvlText.setText("LVL: " + level);
        }

        @Override
        public void onTouchDown() {

        }
    }

    class DecLevelListener implements TouchListener{

        @Override
        public void onTouchUp() {
            level--;
            lvlText.setText("LVL: " + level);
        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * The direction buttons are also polled through isTouched in update, so their callbacks do
     * nothing.
     */
    class LeftListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    class RightListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    class UpListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    class DownListener implements TouchListener{

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * Builds whatever code is currently shown, using the cursor state at the moment the touch
     * ends.
     */
    class AddEntityListener implements TouchListener{

        @Override
        public void onTouchUp() {
            addEntity(entityNames.get(currentEntityIndex));
        }

        @Override
        public void onTouchDown() {

        }
    }

    class NextEntityListener implements TouchListener{

        @Override
        public void onTouchUp() {
            nextEntity();
        }

        @Override
        public void onTouchDown() {

        }
    }

    class PrevEntityListener implements TouchListener{

        @Override
        public void onTouchUp() {
            prevEntity();
        }

        @Override
        public void onTouchDown() {

        }
    }

    class UndoListener implements TouchListener{

        @Override
        public void onTouchUp() {
            undo();
        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * Writes the world under the level number now shown, through a fresh LevelLoader on the shared
     * world.
     */
    class SaveListener implements TouchListener{

        @Override
        public void onTouchUp() {
            new LevelLoader(mainGame, world).exportWorld(level);
        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * Quit never leaves at once; it only opens the confirmation prompt.
     */
    class QuitListener implements TouchListener{

        @Override
        public void onTouchUp() {
            confirmExit();
        }

        @Override
        public void onTouchDown() {

        }
    }

    /**
     * Leaves for the screen registered as main only when the answer is QUIT in any letter case;
     * any other answer or a cancel keeps the editor open.
     */
    class QuitInputListener implements Input.TextInputListener{

        @Override
        public void input(String text) {
            if(text.equalsIgnoreCase("QUIT")){
                mainGame.setScreen(mainGame.getScreen("main"));
            }
        }

        @Override
        public void canceled() {

        }
    }

    /**
     * Loads a saved level into the shared world when the prompt returns the number of one that
     * exists.
     */
    class LevelInputListener implements Input.TextInputListener{

        @Override
        public void input(String text) {
            // Text that is not a whole number, or names no level, leaves the editor as it is.
            int lvl;
            try {
                lvl = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return;
            }
            if(!LevelLoader.levelExists(lvl)) return;
            new LevelLoader(mainGame, world).importWorld(lvl);
            // expandWorld grows from these, so they must be the opened level's size.
            worldWidth = world.cells.getWidth();
            worldHeight = world.cells.getHeight();
            // Save writes to the level shown, so it must be the one just opened.
            level = lvl;
            lvlText.setText("LVL: " + level);
        }

        @Override
        public void canceled() {

        }
    }

}
