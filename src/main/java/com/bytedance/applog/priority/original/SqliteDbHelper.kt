/*
 * Wraps SQLiteOpenHelper so that a new database is built by running the given table statements in
 * list order.
 */
package com.bytedance.applog.priority.original

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bytedance.applog.log.AbsLogger

class SqliteDbHelper(
    val logger: AbsLogger,
    val context: Context,
    val name: String,
    val factory: SQLiteDatabase.CursorFactory?,
    val version: Int,
    val createTableSql: List<String>
) : SQLiteOpenHelper(context, name, factory, version) {
    override fun onCreate(db: SQLiteDatabase?) {
        try {
            // A failing statement ends the loop, so later statements are skipped and the error is
            // only logged.
            for (sql in createTableSql) {
                db?.execSQL(sql)
            }
        } catch (e: Throwable) {
            logger.err("SqliteDbHelper:onCreate", e) { "onCreate failed, name = $name" }
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

}
