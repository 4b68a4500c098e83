/*
 * Reads and writes rows of the newspaper table. Each write method takes the shared handle from
 * getSqliteWritableDatabase, swallows SQLException and closes the handle in finally, so the next
 * call reopens it. The read methods leave the database open, and two of them return an open
 * Cursor; the caller must close that cursor and then the helper. FavouriteFlag drives the lists:
 * rows flagged F or C form the favourites list, rows flagged N the normal and category lists.
 */
package com.app.ais.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.app.ais.util.AppConstants;

public class HelperNewsPaperList extends HelperDB {

    private final String TAG = getClass().getSimpleName();

    public HelperNewsPaperList(Context context) {
        super(context);
    }

    public void insertIntoNewsPaperListTable(String NewsPaperId, String NewsPaperName, String NewsPaperDisplayName, String NewsPaperUrl, String ImageName) {

        mSqliteDatabase = getSqliteWritableDatabase();

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("NewsPaperId", NewsPaperId);
            contentValues.put("NewsPaperName", NewsPaperName);
            contentValues.put("NewsPaperDisplayName", NewsPaperDisplayName);
            contentValues.put("NewsPaperUrl", NewsPaperUrl);
            contentValues.put("ImageName", ImageName);

            // The update matches on all four identifying texts, so reseeding the same paper
            // rewrites its ImageName instead of adding a duplicate; FavouriteFlag is not among the
            // values, so a user's favourite survives the reseed.
            int check = mSqliteDatabase.update(TABLE_NEWS_PAPER_MASTER, contentValues,
                    "NewsPaperId=? and NewsPaperName=? and NewsPaperDisplayName=? and NewsPaperUrl=?",
                    new String[]{NewsPaperId, NewsPaperName, NewsPaperDisplayName, NewsPaperUrl});

            // Insert only when no matching row was updated
            if (check == 0) {
                mSqliteDatabase.insert(TABLE_NEWS_PAPER_MASTER, "_id", contentValues);
            }

        } catch (SQLException e) {
        } finally {
            mSqliteDatabase.close();
        }
    }

    public Cursor getNewsPaperListFromTable(int dataType, String categoryId) {
        mSqliteDatabase = getSqliteWritableDatabase();
        String sqlString = null;
        String andClause;
        String[] selectionArgs = null;
        // Category lists show only N rows, so a paper marked favourite moves from its category
        // list to the favourites list.
        if (dataType == AppConstants.DATA_TYPE_FAVOURITE) {
            andClause = " AND (FavouriteFlag = 'F' OR FavouriteFlag = 'C')";
        } else if (dataType == AppConstants.DATA_TYPE_CATEGORY) {
            andClause = " AND CategoryId = ? AND FavouriteFlag = 'N'";
            // The only branch with a placeholder; a null categoryId binds the four-letter text
            // null, not SQL NULL.
            selectionArgs = new String[]{String.valueOf(categoryId)};
        } else {
            andClause = " AND FavouriteFlag = 'N'";
        }

        // WHERE 1=1 lets every branch append its clause with a leading AND.
        sqlString = "SELECT _id, NewsPaperId, NewsPaperName," +
                "NewsPaperDisplayName, NewsPaperUrl," +
                "ImageName, FavouriteFlag, CreateDate " +
                "FROM " + TABLE_NEWS_PAPER_MASTER +
                " WHERE 1=1 " +
                andClause;

        // The cursor and database stay open; the caller closes the cursor, then the helper.
        return mSqliteDatabase.rawQuery(sqlString, selectionArgs);
    }

    public void addToFavourite(String _id) {

        mSqliteDatabase = getSqliteWritableDatabase();

        try {

            ContentValues contentValues = new ContentValues();
            // Only FavouriteFlag changes; an _id that matches no row updates nothing, silently.
            contentValues.put("FavouriteFlag", AppConstants.KEY_FAVOURITE);
            mSqliteDatabase.update(TABLE_NEWS_PAPER_MASTER, contentValues,
                    "_id = ?", new String[]{_id});

        } catch (SQLException e) {
        } finally {
            mSqliteDatabase.close();
        }
    }

    public void removeFromFavourite(String _id) {

        mSqliteDatabase = getSqliteWritableDatabase();

        try {

            ContentValues contentValues = new ContentValues();
            // Whatever the old flag, including a custom one, it is overwritten with KEY_NORMAL.
            contentValues.put("FavouriteFlag", AppConstants.KEY_NORMAL);
            mSqliteDatabase.update(TABLE_NEWS_PAPER_MASTER, contentValues,
                    "_id = ?", new String[]{_id});

        } catch (SQLException e) {
        } finally {
            mSqliteDatabase.close();
        }
    }

    public void addCustomNewsPaper(String NewsPaperId, String NewsPaperName, String NewsPaperUrl) {

        mSqliteDatabase = getSqliteWritableDatabase();

        try {

            ContentValues contentValues = new ContentValues();
            contentValues.put("NewsPaperId", NewsPaperId);
            contentValues.put("NewsPaperName", NewsPaperName);
            contentValues.put("NewsPaperUrl", NewsPaperUrl);
            // KEY_CUSTOM fills both FavouriteFlag and CategoryId; NewsPaperDisplayName and
            // ImageName are not set, so they stay null.
            contentValues.put("FavouriteFlag", AppConstants.KEY_CUSTOM);
            contentValues.put("CategoryId", AppConstants.KEY_CUSTOM);
            contentValues.put("CategoryName", AppConstants.CUSTOM_CATEGORY_NAME);
            contentValues.put("CategoryDisplayName", AppConstants.CUSTOM_CATEGORY_NAME);

            // Matches an existing custom row with the same id, name and link, so adding it again
            // rewrites that row instead of duplicating it.
            int check = mSqliteDatabase.update(TABLE_NEWS_PAPER_MASTER, contentValues,
                    "NewsPaperId=? and NewsPaperName=? and NewsPaperUrl=? and FavouriteFlag=?",
                    new String[]{NewsPaperId, NewsPaperName, NewsPaperUrl, AppConstants.KEY_CUSTOM});

            // Insert only when no matching row was updated
            if (check == 0) {
                mSqliteDatabase.insert(TABLE_NEWS_PAPER_MASTER, "_id", contentValues);
            }

        } catch (SQLException e) {
        } finally {
            mSqliteDatabase.close();
        }
    }

    public void deleteNewsPaperFromTable(String _id) {

        mSqliteDatabase = getSqliteWritableDatabase();

        try {

            mSqliteDatabase.delete(TABLE_NEWS_PAPER_MASTER, "_id" + " = ?", new String[]{_id});

        } catch (SQLException e) {
        } finally {
            mSqliteDatabase.close();
        }
    }

    public Cursor getDistinctCategoryDetails() {
        mSqliteDatabase = getSqliteWritableDatabase();
        // Rows whose CategoryId is C are left out; DISTINCT gives one row per name, display name
        // and id, sorted as text by CategoryId.
        String andClause = "AND CategoryId!='C'";
        String sqlString = "SELECT DISTINCT CategoryName, CategoryDisplayName, CategoryId " +
                "FROM " + TABLE_NEWS_PAPER_MASTER +
                " WHERE 1=1 " +
                andClause +
                " ORDER BY CategoryId";

        // Returns an open cursor; the caller must close it and then the helper.
        return mSqliteDatabase.rawQuery(sqlString, null);
    }

    public int getNewsPaperCount(){
        mSqliteDatabase = getSqliteWritableDatabase();
        // Selects only _id and counts the cursor's rows, so every row in the table is counted.
        String sqlString =  "SELECT _id  FROM " + TABLE_NEWS_PAPER_MASTER;
        Cursor cursor = mSqliteDatabase.rawQuery(sqlString, null);
        int count = cursor.getCount();
        // The cursor is closed here, but the database stays open until the caller closes the
        // helper.
        cursor.close();
        return count;
    }
}
