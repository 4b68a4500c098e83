/*
 * Wraps HelperNewsPaperList for the screens. Each public method builds its own helper on the
 * stored context, does one read or write on the newspaper table, and closes the helper before
 * returning, so no database handle is kept between calls. createNewsPaperListData turns the cursor
 * from getNewsPaperListFromTable into NewsPaperModel objects, one per row in cursor order, then
 * closes the cursor and the helper.
 */
package com.app.ais.controller;

import android.content.Context;
import android.database.Cursor;

import com.app.ais.dbhelper.HelperNewsPaperList;
import com.app.ais.model.NewsPaperModel;

import java.util.ArrayList;
import java.util.List;

public class NewsPaperListController {

    /**
     * Context handed to every HelperNewsPaperList this controller builds.
     */
    private Context mContext;

    public NewsPaperListController(Context context) {
        this.mContext = context;
    }

    /**
     * dataType picks the filter in getNewsPaperListFromTable, and categoryId is used only for the
     * category type. Returns null, not an empty list, when no row matches.
     */
    public List<NewsPaperModel> getNewsPaperListDataFromDb(int dataType, String categoryId) {
        return createNewsPaperListData(dataType, categoryId);
    }

    /**
     * Reads the newspaper rows stored in the local db &
     * builds the newspaper list from them
     */
    private List<NewsPaperModel> createNewsPaperListData(int dataType, String categoryId) {
        List<NewsPaperModel> newsPaperModelList = null;
        NewsPaperModel newsPaperModel = null;
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        Cursor cursor = helperNewsPaperList.getNewsPaperListFromTable(dataType, categoryId);

        // A null or empty cursor skips the loop and leaves the list null.
        if (cursor != null && cursor.getCount() > 0) {
            String newspaperImageName = "";
            cursor.moveToFirst();
            newsPaperModelList = new ArrayList<NewsPaperModel>();

            while (!cursor.isAfterLast()) {
                newsPaperModel = new NewsPaperModel();
                // Columns are looked up by name, so they must match the SELECT in
                // getNewsPaperListFromTable; CategoryId is not selected there and is not read
                // here.
                newsPaperModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
                newsPaperModel.setNewsPaperId(cursor.getString(cursor.getColumnIndex("NewsPaperId")));
                newsPaperModel.setNewsPaperName(cursor.getString(cursor.getColumnIndex("NewsPaperName")));
                newsPaperModel.setNewsPaperDisplayName(cursor.getString(cursor.getColumnIndex("NewsPaperDisplayName")));
                newsPaperModel.setNewsPaperUrl(cursor.getString(cursor.getColumnIndex("NewsPaperUrl")));
                newspaperImageName = cursor.getString(cursor.getColumnIndex("ImageName"));
                // Spaces are encoded before the extension is cut, so "Daily Times.png" becomes
                // "Daily%20Times". Only the last extension goes, so "a.b.jpg" becomes "a.b".
                // Custom papers have no image, and their image name stays null.
                if (newspaperImageName != null) {
                    newspaperImageName = newspaperImageName.replace(" ", "%20");
                    newsPaperModel.setImageName(newspaperImageName.substring(0, newspaperImageName.lastIndexOf(".")));
                }
                newsPaperModel.setFavorite(cursor.getString(cursor.getColumnIndex("FavouriteFlag")));
                newsPaperModel.setCreateDate(cursor.getString(cursor.getColumnIndex("CreateDate")));

                newsPaperModelList.add(newsPaperModel);
                cursor.moveToNext();
            }
        }
        // Closed after the loop on both paths, once every row has been read; helper.close() then
        // closes the database that getNewsPaperListFromTable left open.
        if (cursor != null) {
            cursor.close();
        }
        helperNewsPaperList.close();
        return newsPaperModelList;
    }

    public void addToFavourite(String _id) {
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        helperNewsPaperList.addToFavourite(_id);
        helperNewsPaperList.close();
    }

    public void removeFromFavourite(String _id) {
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        helperNewsPaperList.removeFromFavourite(_id);
        helperNewsPaperList.close();
    }

    public void addCustomNewsPaperList(String NewsPaperName, String NewsPaperLink) {
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        // An empty NewsPaperId is passed, so custom papers are told apart by name, link and the
        // custom flag; adding the same name and link twice rewrites the first row instead of
        // inserting a second one.
        helperNewsPaperList.addCustomNewsPaper("", NewsPaperName, NewsPaperLink);
        helperNewsPaperList.close();
    }

    public void removeCustomNewsPaper(String _id) {
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        // Deletes by _id whatever the row's flag, so seeded papers are removed the same way as
        // custom ones.
        helperNewsPaperList.deleteNewsPaperFromTable(_id);
        helperNewsPaperList.close();
    }

    public void insertIntoNewsPaperListTable(String NewsPaperId, String NewsPaperName, String NewsPaperDisplayName, String NewsPaperUrl, String ImageName){
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        helperNewsPaperList.insertIntoNewsPaperListTable(NewsPaperId, NewsPaperName, NewsPaperDisplayName, NewsPaperUrl, ImageName);
        helperNewsPaperList.close();
    }

    /**
     * Counts every row in the table, custom papers included.
     */
    public int getNewsPaperCount(){
        HelperNewsPaperList helperNewsPaperList = new HelperNewsPaperList(this.mContext);
        int count = helperNewsPaperList.getNewsPaperCount();
        helperNewsPaperList.close();
        return count;
    }

}
