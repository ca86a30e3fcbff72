/*
 * Opens or creates the SQLite file basartrafik_db.db at schema version SURUM and creates the
 * single SEARCH_HISTORY table, where each row holds a search text and a count that starts at 1.
 */
package com.evmeno.dijiboxtrafik.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BasarTrafikDB extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "basartrafik_db.db";
    private static final int SURUM = 1;


    public BasarTrafikDB(Context context) {
        super(context, DATABASE_NAME, null, SURUM);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        //Arama geçmişinin tutulduğu tablo oluşturuluyor
        String searchHistoryTable = "CREATE TABLE SEARCH_HISTORY (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "search_text TEXT, count INTEGER DEFAULT 1);";

        sqLiteDatabase.execSQL(searchHistoryTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table and rebuilds it empty, so every saved search and
        // count is lost on upgrade.
        String dropTable = "DROP TABLE IF EXISTS SEARCH_HISTORY";

        sqLiteDatabase.execSQL(dropTable);
        onCreate(sqLiteDatabase);
    }
}
