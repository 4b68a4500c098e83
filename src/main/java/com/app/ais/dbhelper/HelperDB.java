/*
 * Opens the app's SQLite database at version 1 and creates the newspaper table on first open.
 * Subclasses reach the database through getSqliteWritableDatabase, which reuses the cached handle
 * while it is open and reopens it after a subclass has closed it. onUpgrade does nothing, so the
 * schema comes only from onCreate.
 */
package com.app.ais.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

/**
 * Db helper class
 */
public class HelperDB extends SQLiteOpenHelper {

    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    public static final String DB_NAME = "TENS.db";
    public static final String DB_PATH = SDCARD_PATH + "/" + DB_NAME;
    public static File filename = null;
    public static String DATABASE_FILE_PATH_EXTERNAL = null;
    protected final static String TABLE_NEWS_PAPER_MASTER = "tbl_News_Paper_Master";
    private final String TAG = getClass().getSimpleName();
    protected SQLiteDatabase mSqliteDatabase;
    /**
     * FavouriteFlag defaults to N and CreateDate to the insert time, so inserts that omit them get
     * a normal row with a timestamp.
     */
    private static final String DB_NEWS_PAPER_MASTER_SQL = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NEWS_PAPER_MASTER
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "NewsPaperId Text, "
            + "NewsPaperName Text,"
            + "NewsPaperDisplayName Text,"
            + "NewsPaperUrl Text,"
            + "ImageName Text,"
            + "CategoryId Text,"
            + "CategoryName Text,"
            + "CategoryDisplayName Text,"
            + "FavouriteFlag Text default N,"
            + "CreateDate datetime default current_timestamp)";

    public HelperDB(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DB_NEWS_PAPER_MASTER_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens once so onCreate runs if the table does not exist yet, then closes; any failure is
     * swallowed.
     */
    public void openDatabase() {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.close();
        } catch (Exception e) {
        }
    }

    protected SQLiteDatabase getSqliteWritableDatabase() {
        // Reopens when the handle is missing or was closed by an earlier write method.
        if (this.mSqliteDatabase == null || !this.mSqliteDatabase.isOpen()) {
            /**
             * Get access to the database
             */
            this.mSqliteDatabase = getWritableDatabase();
        }
        return this.mSqliteDatabase;
    }
}
