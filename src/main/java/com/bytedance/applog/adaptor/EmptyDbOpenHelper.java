/*
 * Opens a named SQLite database without creating any schema, and leaves its stored version as it
 * was found.
 */
package com.bytedance.applog.adaptor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class EmptyDbOpenHelper extends SQLiteOpenHelper {

    private volatile int oldVersion = Integer.MAX_VALUE;

    public EmptyDbOpenHelper(Context context, String name) {
        // Requesting Integer.MAX_VALUE makes SQLiteOpenHelper call onUpgrade for any lower stored
        // version, which hands over the real version.
        super(context,name,null,Integer.MAX_VALUE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.oldVersion = oldVersion;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Writes the recorded version back; a new database keeps Integer.MAX_VALUE because
        // onCreate records nothing.
        db.setVersion(oldVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.oldVersion = oldVersion;
    }
}
