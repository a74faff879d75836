/*
 * Reads articles and categories from db.sqlite and writes the favorite flag, mapping every result
 * row to an ItemListview. Each public call opens the file by path, runs one statement and closes
 * it, so no connection is held between calls and only the Context is kept. Search text becomes a
 * LIKE '%text%' pattern, which SQLite matches case-insensitively for ASCII letters.
 */
package com.pelnotix.graffiti.characters.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnotix.graffiti.characters.module.ItemListview;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles come from the asset db.sqlite, which ListFavoriteArticles copies into the databases
 * folder. Each query opens that file anew, so it reads the copy and not the empty database that
 * getReadableDatabase made before it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DBNAME = "db.sqlite";

    /*** The databases folder, with a trailing '/' ***/
    public static String DBLOCATION;

    /**
     * query() reads columns by index 0 to 3, so every statement must select id, title, text and
     * favorite in this order; getCategoriesList fakes the same shape.
     */
    private static final String ARTICLES = "SELECT id, title, text, favorite FROM articles";

    private Context mContext;

    public DataBaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: this helper creates and migrates no tables
        // itself.
        super(context, DBNAME, null, 1);
        mContext = context;
    }

    public static void setmDatabase(Context context) {
        // getParent drops the file name and its slash, so /data/data/pkg/databases/db.sqlite gives
        // /data/data/pkg/databases, and the '/' is added back.
        DBLOCATION = context.getDatabasePath(DBNAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private SQLiteDatabase open() {
        // Without CREATE_IF_NECESSARY, openDatabase throws when the file is missing instead of
        // creating an empty one.
        return SQLiteDatabase.openDatabase(mContext.getDatabasePath(DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private List<ItemListview> query(String sql, String... args) {
        List<ItemListview> items = new ArrayList<ItemListview>();
        SQLiteDatabase db = open();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // Only the stored value 1 counts as favorite; any other number gives false.
            items.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) == 1));
        }
        cursor.close();
        db.close();
        return items;
    }

    public List<ItemListview> getFavoritesItemsList() {
        // An empty title gives '%%', which matches every non-null title.
        return getFavoritesItemsListFilterByTitle("");
    }

    public List<ItemListview> getFavoritesItemsListFilterByTitle(String title) {
        // The title is bound as a parameter, so quotes in it cannot break the SQL, but % and _ in
        // it still act as LIKE wildcards.
        return query(ARTICLES + " WHERE favorite = 1 AND title LIKE ?", "%" + title + "%");
    }

    /**
     * Category 0 stands for all categories.
     */
    public List<ItemListview> getArticlesList(int category, String title) {
        String id = String.valueOf(category);
        // The id is bound twice: category 2 keeps only rows of category 2, while for category 0
        // the test '0' = '0' is true and every row passes.
        return query(ARTICLES + " WHERE title LIKE ? AND (category_id = ? OR ? = '0')", "%" + title + "%", id, id);
    }

    public List<ItemListview> getCategoriesList(String name) {
        // Category rows reuse the article shape: the name fills the title slot, text is NULL and
        // favorite is 0, so isFavorite is false.
        return query("SELECT id, name, NULL, 0 FROM categories WHERE name LIKE ?", "%" + name + "%");
    }

    public void setFavorite(int id, boolean favorite) {
        SQLiteDatabase db = open();
        // Stores 1 or 0, the values the queries test with favorite = 1; an unknown id changes no
        // row and raises no error.
        db.execSQL("UPDATE articles SET favorite = ? WHERE id = ?", new Object[]{favorite ? 1 : 0, id});
        db.close();
    }
}
