/*
 * Builds a four-table SQLite schema and loads its rows from a bundled tab-separated resource.
 * SQLiteOpenHelper runs onCreate only when the database file does not exist yet. Version 1 with an
 * empty onUpgrade means the schema stays as first created. init opens and closes a writable
 * connection just to have the file created and filled, leaving no connection open.
 */
package com.xd.android.czzwdq123.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;

import com.xd.android.czzwdq123.R;

/**
 * The essay database. It is created and filled from res/raw/essays.txt the first time it is
 * opened; a later start keeps its rows, favourites and read times.
 */
public class DataInitializer extends SQLiteOpenHelper
{
    private final Context context;

    public DataInitializer(Context context)
    {
        super(context, "essays.db", null, 1);
        this.context = context;
    }

    public static void init(Context context)
    {
        new DataInitializer(context).getWritableDatabase().close();
    }

    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE menu (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE grade (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE type (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE content (_id INTEGER PRIMARY KEY, menu_id INTEGER, grade_id INTEGER, type_id INTEGER, title TEXT, body TEXT, favorite INTEGER DEFAULT 0, read_time INTEGER DEFAULT 0)");
        // The data file is tab-separated: a line "#table<TAB>column..." names the columns of
        // the rows below it.
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.essays), "UTF-8"));
            String insert = null;
            for(String line; (line = reader.readLine()) != null;)
            {
                String[] fields = line.split("\t");
                // Example: the header "#grade", "_id", "name" gives INSERT INTO grade (_id,name)
                // VALUES (?,?), and each data line below it binds its fields in that order. Empty
                // lines are skipped.
                if(line.startsWith("#"))
                    insert = "INSERT INTO " + fields[0].substring(1) + " (" + TextUtils.join(",", Arrays.copyOfRange(fields, 1, fields.length))
                        + ") VALUES (" + TextUtils.join(",", Collections.nCopies(fields.length - 1, "?")) + ")";
                else if(line.length() > 0)
                    db.execSQL(insert, fields);
            }
            reader.close();
        } catch(IOException e)
        {
            // onCreate cannot declare a checked exception, so a read failure is rethrown unchecked
            // and the database creation fails with it.
            throw new RuntimeException(e);
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
