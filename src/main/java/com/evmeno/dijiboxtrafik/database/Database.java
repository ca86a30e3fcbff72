/*
 * Stores search terms in SEARCH_HISTORY, counting repeats, and reads them back most-searched
 * first. All methods are static and take the BasarTrafikDB helper that owns the connection.
 * importDataToSearchHistory uses hasText, which reads the whole list through
 * getDataFromSearchHistory, to choose between inserting a new row and incrementing an existing
 * one. Errors in the public methods are logged with Log.i and never thrown to callers.
 */
package com.evmeno.dijiboxtrafik.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evmeno.dijiboxtrafik.myneeds.Log;

import java.util.ArrayList;

public class Database {

    //search_text degerini DB ye yaz
    public static void importDataToSearchHistory (BasarTrafikDB basarTrafikDB, String search_text) {
        try {
            SQLiteDatabase db = basarTrafikDB.getWritableDatabase();
            // The match is an exact, case-sensitive equals against every stored text, so "Taksim"
            // and "taksim " become separate rows.
            boolean control = hasText(basarTrafikDB, search_text);
            if(!control) {
                ContentValues datas = new ContentValues();
                datas.put("search_text", search_text);
                // No count is given, so the column default of 1 applies.
                db.insertOrThrow("SEARCH_HISTORY", null, datas);
            }
            else {
                // A term already stored with count 3 is read back as 3 and written as 4. A failure
                // in either step lands in the catch below.
                int count = getTextCount(basarTrafikDB, search_text);
                updateSearchTextCount(basarTrafikDB, search_text, count);
            }
        }
        catch (Exception e) {
            Log.i ("DATABASE_ERROR", e.toString());
        }
    }

    //DB deki aranan kelimelerin tutulduğu tabloyu çekip ArrayList<String> olarak döndürür
    public static ArrayList<String> getDataFromSearchHistory (BasarTrafikDB basarTrafikDB) {
        ArrayList<String> searchHistory = new ArrayList<String>();
        StringBuilder dataStr = new StringBuilder();
        try {
            SQLiteDatabase db = basarTrafikDB.getReadableDatabase();
            // Rows come back by descending count. Terms with equal counts have no defined order
            // between them.
            Cursor records = db.rawQuery("SELECT * FROM SEARCH_HISTORY ORDER BY count DESC", null);
            while (records.moveToNext()) {
                String text = records.getString(records.getColumnIndex("search_text"));
                int count = records.getInt(records.getColumnIndex("count"));
                // The builder is used only for the log line. Each row adds "text - count" followed
                // by spaces and a newline.
                dataStr.append(text + " - " + count + "    \n");
                searchHistory.add(text);
            }
            records.close();
            Log.i("SEARCH_HISTORY", dataStr.toString());
        }
        catch (Exception e) {
            Log.i ("DATABASE_ERROR", e.toString());
        }
        // On an error, the list holds whatever rows were read before the failure, possibly none.
        return searchHistory;
    }

    //SEARCH_HISTORY tablosunu boşaltır
    public static void clearSearchHistory (BasarTrafikDB basarTrafikDB) {
        try {
            SQLiteDatabase db = basarTrafikDB.getWritableDatabase();
            // Null selection deletes every row. With AUTOINCREMENT, SQLite keeps rising ids and
            // does not reuse the deleted ones.
            db.delete("SEARCH_HISTORY", null, null);
        }
        catch (Exception e) {
            Log.i ("DATABASE_ERROR", e.toString());
        }

    }

    //DB'de kelime olup olmadığını kontrol eder
    private static boolean hasText (BasarTrafikDB basarTrafikDB, String text) {
        try {
            // getDataFromSearchHistory catches its own errors, so a failed read usually gives a
            // short or empty list here. That makes this return false and the caller insert a new
            // row.
            ArrayList<String> data = getDataFromSearchHistory (basarTrafikDB);
            for(String word: data) {
                if (word.equals(text))
                    return true;
            }
            return false;
        }
        catch (Exception e) {
            return false;
        }
    }

    //DB'deki kelimenin sayısını 1 artırır
    private static boolean updateSearchTextCount (BasarTrafikDB basarTrafikDB, String text, int count) {
        try {
            SQLiteDatabase db = basarTrafikDB.getWritableDatabase();
            String query = "UPDATE SEARCH_HISTORY SET count = ? WHERE search_text = ?";
            db.execSQL(query, new Object[]{count + 1, text});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //Kelimenin kayıtlı arama sayısını döndürür
    private static int getTextCount (BasarTrafikDB basarTrafikDB, String text) {
        // Stays 0 when no row matches the text.
        int count = 0;
        String query = "SELECT count FROM SEARCH_HISTORY WHERE search_text=?";
        SQLiteDatabase db = basarTrafikDB.getWritableDatabase();
        // Nothing here catches errors, so a failed query goes up to importDataToSearchHistory's
        // catch.
        Cursor records = db.rawQuery(query, new String[]{text});

        if (records.moveToFirst()) {
            count = records.getInt(records.getColumnIndex("count"));
        }

        records.close();
        return  count;
    }

}
