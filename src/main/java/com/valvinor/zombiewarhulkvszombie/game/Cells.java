package com.valvinor.zombiewarhulkvszombie.game;

import com.badlogic.gdx.math.Vector2;
import com.valvinor.zombiewarhulkvszombie.world.Entity;

/**
 * A grid of equal cells over an area, placed at an absolute position. Columns count from the
 * left and rows from the bottom.
 */
public class Cells {
    public enum Edges {TOP_LEFT, TOP, TOP_RIGHT}

    private float width, height;
    private int cols, rows;
    private float absX, absY;

    public Cells() {
    }

    public Cells(float width, float height, int cols, int rows) {
        set(width, height, cols, rows);
    }

    public void set(float width, float height, int cols, int rows) {
        this.width = width;
        this.height = height;
        this.cols = cols;
        this.rows = rows;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getCellWidth() {
        return width / cols;
    }

    public float getCellHeight() {
        return height / rows;
    }

    public int getColsAmount() {
        return cols;
    }

    public int getRowsAmount() {
        return rows;
    }

    /**
     * Bottom-left corner of a cell, as a new vector. Indexes are not checked, so a column equal
     * to the count gives the right edge of the grid.
     */
    public Vector2 getCellPosition(int col, int row) {
        return new Vector2(absX + col * getCellWidth(), absY + row * getCellHeight());
    }

    public Entity getCellEntity(int col, int row) {
        Vector2 pos = getCellPosition(col, row);
        return new Entity(pos.x, pos.y, getCellWidth(), getCellHeight());
    }

    public void setAbsolutePosition(float x, float y) {
        absX = x;
        absY = y;
    }
}
