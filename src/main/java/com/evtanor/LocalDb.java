/*
 * Stores favourite recipes and two sets of cached text rows in a local SQLite database through
 * SQLiteOpenHelper. onCreate builds the three tables and onUpgrade drops and rebuilds them. Insert
 * methods add rows, and query methods return cursors already moved to the first row. The clear and
 * delete methods close the shared handle afterwards, so the next call reopens it through
 * getWritableDatabase or getReadableDatabase.
 */
package com.evtanor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database access class.
 *
 */
public class LocalDb extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Dishedguru.db";

    public static final String ID = "id";
    // Table Names
    public static final String TABLE_FAVOURITE = "table_favourite";
    public static final String TABLE_CATEGORY = "table_category";
    public static final String TABLE_HOME = "table_home";

    // Favourite Table Column names
    public static final String RECIPE_ID = "recipe_id";
    public static final String RECIPE_DATA = "recipe_data";

    // category table Column names
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_DATA = "category_data";
    public static final String CATEGORY_CREATED_DATE = "category_created_date";

    // home table Column names
    public static final String HOME_ID = "home_id";
    public static final String HOME_DATA = "home_data";
    public static final String HOME_CREATED_DATE = "home_created_date";

    public LocalDb(Context context) {
        // Version 1 is passed here; raising it makes the framework run onUpgrade on an existing
        // database.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an integer primary key, so SQLite fills it with increasing values when inserts
        // leave it out. getAllFavouriteRecipes relies on that to sort newest first. recipe_id is
        // not unique, so favouriting one recipe twice stores two rows.
        db.execSQL("create table " + TABLE_FAVOURITE + "(" + ID + " integer primary key ," + RECIPE_ID + " integer ," + RECIPE_DATA + " text )");
        Log.e("favourite_table", "create table " + TABLE_FAVOURITE + "(" + ID + " integer primary key ," + RECIPE_ID + " integer ," + RECIPE_DATA + " text )" + " ");
        db.execSQL("create table " + TABLE_CATEGORY + "(" + CATEGORY_ID + " integer primary key ," + CATEGORY_DATA + " text ," + CATEGORY_CREATED_DATE + " text )");
        db.execSQL("create table " + TABLE_HOME + "(" + HOME_ID + " integer primary key ," + HOME_DATA + " text ," + HOME_CREATED_DATE + " text )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME);

        // Rebuilding through onCreate leaves all three tables empty, so an upgrade discards every
        // stored row.
        onCreate(db);
    }

    /**
     * The id column is left for SQLite to assign. The row id, or -1, that insert returns is
     * ignored.
     */
    public void insertFavouriteRecipe(int recipeId, String recipeData) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(RECIPE_ID, recipeId);
        values.put(RECIPE_DATA, recipeData);
        db.insert(TABLE_FAVOURITE, null, values);
    }

    /**
     * The cursor is already moved to its first row. On an empty table that move fails, so callers
     * check getCount before reading. The caller must close the cursor.
     */
    public Cursor getAllFavouriteRecipes() {
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE
                + " ORDER BY " + ID
                + " DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null)
            c.moveToFirst();
        return c;
    }

    /**
     * Returns a row count rather than a boolean, so callers test for a value above zero. Duplicate
     * inserts make the count larger than 1. Because recipeId is an int, only digits reach the
     * query text.
     */
    public int isFavouriteRecipe(int recipeId) {
        String selectQuery = "SELECT  * FROM " + TABLE_FAVOURITE + " where " + RECIPE_ID + " = " + recipeId;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int cursorCount = cursor.getCount();
        cursor.close();
        return cursorCount;
    }

    public void clearAllFavourite() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FAVOURITE, null, null);
        db.close();
    }

    /**
     * The string id is bound through the placeholder and compared with the integer column. This
     * removes every row for that recipe, including duplicates.
     */
    public void deleteFavouriteRecipe(String recipeId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_FAVOURITE, RECIPE_ID + "=?", new String[]{recipeId});
        db.close();
    }

    /**
     * Each call appends a row; rows accumulate until clearCategoryData removes them all.
     */
    public void insertCategoryData(String categoryData, String createdDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CATEGORY_DATA, categoryData);
        values.put(CATEGORY_CREATED_DATE, createdDate);

        db.insert(TABLE_CATEGORY, null, values);
    }

    public void insertHomeData(String homeData, String createdDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(HOME_DATA, homeData);
        values.put(HOME_CREATED_DATE, createdDate);

        db.insert(TABLE_HOME, null, values);
    }

    public void clearCategoryData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CATEGORY, null, null);
        db.close();
    }

    public void clearHomeData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_HOME, null, null);
        db.close();
    }

    /**
     * category_id grows with each insert, so ascending order returns rows in the order they were
     * inserted.
     */
    public Cursor getCategoryData() {
        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORY
                + " ORDER BY " + CATEGORY_ID
                + " ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null)
            c.moveToFirst();
        return c;
    }

    public Cursor getHomeData() {
        String selectQuery = "SELECT  * FROM " + TABLE_HOME
                + " ORDER BY " + HOME_ID
                + " ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null)
            c.moveToFirst();
        return c;
    }
}
