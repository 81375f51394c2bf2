/*
 * SQLiteOpenHelper that creates its tables from a list of model classes when the database is first
 * created, passing them to BL_SQLiteDBAssist.createTablesByClasses. A version upgrade changes
 * nothing.
 */
package com.project.zz_baselibrary.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@SuppressWarnings({"unused"})
public class BL_SQLiteDBHelper extends SQLiteOpenHelper {


    // Read only in onCreate, so assigning this field after the database already exists has no
    // effect on its tables.
    public Class<?>[] modelClasses;

    public BL_SQLiteDBHelper(Context context, String name, int version, Class<?>[] modelClasses) {
        this(context, name, null, version, modelClasses);
    }

    public BL_SQLiteDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                             Class<?>[] modelClasses) {
        super(context, name, factory, version);
        this.modelClasses = modelClasses;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        BL_SQLiteDBAssist.createTablesByClasses(db, this.modelClasses);
    }


    // Left empty, so raising the version keeps the old schema: tables for new model classes and
    // new columns are not added.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
