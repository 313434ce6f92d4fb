/*
 * Stores app session records in a per-app SQLite database with two tables: one row per launch and
 * one row per visited page, both keyed by a session id. insertLaunch writes launch rows and
 * getAllLaunch reads them back in insertion order. insertPage writes page rows, and
 * queryTerminates folds them into one aggregate per session, leaving out one given session.
 * removeLaunch and removePages each clear a session's rows from only their own table, so clearing
 * a session fully takes both calls. Query and insert failures are logged and yield empty, partial
 * or false results instead of exceptions.
 */
package com.bytedance.applog.priority.original

import android.content.ContentValues
import android.content.Context
import com.bytedance.applog.log.AbsLogger
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max

/**
 * appId is appended to the database file name, so each app id gets its own database.
 */
internal class SessionDatabase(val logger: AbsLogger, val context: Context, val appId: String) {

    private companion object {
        const val COL_SESSION_ID = "session_id"
        const val COL_DURATION = "duration"
        const val COL_PAGE_NAME = "page_name"
        const val COL_EXTRA_PARAMS = "extra_params"
        const val COL_TIME = "timestamp"
        const val COL_IS_FOREGROUND = "foreground"

        private val SQLITE_DB_VERSION = 1
        private val SESSION_LAUNCH_TABLE_NAME = "session_launch"
        private val SESSION_PAGE_TABLE_NAME = "session_page"
    }

    /**
     * Launch rows keep the foreground flag as 0 or 1, a numeric timestamp and an optional
     * extra-params text that stays NULL when not supplied.
     */
    private val createLaunchTableSql = """CREATE TABLE IF NOT EXISTS $SESSION_LAUNCH_TABLE_NAME (
        id integer primary key autoincrement, 
        $COL_SESSION_ID varchar(64) NOT NULL, 
        $COL_IS_FOREGROUND tinyint default 0,
        $COL_TIME integer default 0,
        $COL_EXTRA_PARAMS TEXT
        )"""

    /**
     * Page rows require a page name and store the duration as an integer, which queryTerminates
     * reads as milliseconds.
     */
    private val createPageTableSql = """CREATE TABLE IF NOT EXISTS $SESSION_PAGE_TABLE_NAME (
        id integer primary key autoincrement, 
        $COL_SESSION_ID varchar(64) NOT NULL, 
        $COL_DURATION integer default 0, 
        $COL_PAGE_NAME varchar(255) NOT NULL ,
        $COL_EXTRA_PARAMS TEXT
        )"""

    /**
     * The helper, and with it the database, is created lazily on first access, so the first read
     * or write from any method opens it.
     */
    val helper: SqliteDbHelper by lazy {
        SqliteDbHelper(
            logger, context, "applog_priority_db_session$appId", null, 2,
            listOf(createLaunchTableSql, createPageTableSql)
        )
    }

    fun getAllLaunch(): List<AppSessionLaunch> {
        val list = mutableListOf<AppSessionLaunch>()
        try {
            helper.readableDatabase.rawQuery(
                "select $COL_SESSION_ID, $COL_IS_FOREGROUND, $COL_TIME, $COL_EXTRA_PARAMS " +
                        "from $SESSION_LAUNCH_TABLE_NAME order by id asc", emptyArray()
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val sessionId = cursor.getString(0)
                    // Only a stored 1 reads as foreground; 0 or any other value reads as false.
                    val isForeground = cursor.getInt(1) == 1
                    val timestamp = cursor.getLong(2)
                    val json = toJson(cursor.getString(3))
                    list += AppSessionLaunch(sessionId, isForeground, json, timestamp)
                }
            }
        } catch (th: Throwable) {
            // Rows read before the failure are still returned, so the result may be partial rather
            // than empty.
            logger.err("SessionDatabase:getAllLaunch", th) { "query history launch failed!" }
        }
        return list
    }

    fun insertLaunch(
        sessionId: String, isForeground: Boolean, extraParams: String?, timestamp: Long
    ): Boolean {
        // Stays -1 if the insert throws before assigning; SQLiteDatabase.insert also returns -1 on
        // failure.
        var id = -1L
        try {
            ContentValues().apply {
                put(COL_SESSION_ID, sessionId)
                put(COL_IS_FOREGROUND, if (isForeground) 1 else 0)
                put(COL_TIME, timestamp)
                // A null extraParams leaves the column out, so it falls back to NULL.
                if (extraParams != null) {
                    put(COL_EXTRA_PARAMS, extraParams)
                }
            }.also {
                id = helper.writableDatabase.insert(SESSION_LAUNCH_TABLE_NAME, null, it)
            }
            if (id < 0) {
                logger.err("SessionDatabase:insertLaunch", null) {
                    "insert launch failed, id = $id, sessionId = $sessionId, isForeground = $isForeground"
                }
            }
        } catch (th: Throwable) {
            logger.err("SessionDatabase:insertLaunch", th) {
                "insert launch failed, sessionId = $sessionId, isForeground = $isForeground"
            }
            return false
        }
        // True only when a row id was returned; both a thrown error and an insert result of -1
        // give false.
        return id >= 0
    }

    fun insertPage(
        sessionId: String, pageName: String, duration: Long, extraParams: String?
    ) {
        try {
            ContentValues().apply {
                put(COL_SESSION_ID, sessionId)
                put(COL_PAGE_NAME, pageName)
                put(COL_DURATION, duration)
                if (extraParams != null) {
                    put(COL_EXTRA_PARAMS, extraParams)
                }
            }.also {
                val id = helper.writableDatabase.insert(SESSION_PAGE_TABLE_NAME, null, it)
                if (id < 0) {
                    logger.err("SessionDatabase:insertPage", null) { "insert page failed, id = $id, sessionId = $sessionId, pageName = $pageName, duration = $duration" }
                }
            }
        } catch (th: Throwable) {
            logger.err("SessionDatabase:insertPage", th) { "insert page failed, sessionId = $sessionId, pageName = $pageName, duration = $duration" }
        }
    }

    fun queryTerminates(excludeSessionId: String?): List<AppSessionTerminate> {
        // A linked map keeps sessions in the order their first page row appears, and rows come
        // ordered by id.
        val terminateMap = linkedMapOf<String, AppSessionTerminate>()
        try {
            val db = helper.readableDatabase
            db.rawQuery(
                "select $COL_SESSION_ID, $COL_PAGE_NAME, $COL_DURATION, $COL_EXTRA_PARAMS " +
                        "from $SESSION_PAGE_TABLE_NAME where $COL_SESSION_ID <> ? order by id asc",
                arrayOf(excludeSessionId ?: "")
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val sk = cursor.getString(0)
                    val pageName = cursor.getString(1)
                    val duration = cursor.getLong(2)
                    val json = cursor.getString(3)
                    // The first row of a session creates its aggregate with zero duration, an
                    // empty page array and empty extra params; later rows add to it.
                    val terminate = terminateMap.getOrPut(sk) {
                        AppSessionTerminate(sk, 0, JSONArray(), JSONObject())
                    }
                    // Each page becomes a two-element array of name and seconds; for example 2500
                    // truncates to 2, and 400 gives 0, which is raised to 1.
                    val pageArr = JSONArray()
                    pageArr.put(pageName)
                    // duration in seconds, at least 1
                    pageArr.put(max(duration / 1000, 1L))
                    terminate.pageNames.put(pageArr)
                    // The session total adds the raw stored values, not the rounded seconds: pages
                    // of 2500 and 400 give 2900.
                    terminate.duration += duration
                    if (!json.isNullOrEmpty()) {
                        try {
                            val jo = JSONObject(json)
                            // Empty JSON objects are skipped, and only non-empty ones are merged
                            // into the session's extra params.
                            if (jo.length() > 0) {
                                mergeJson(terminate.extraParams, jo)
                            }
                        } catch (th: Throwable) {
                            logger.err("SessionDatabase:queryTerminates", th) {
                                "parse extra params failed, sessionId = $sk, pageName = $pageName, duration = $duration"
                            }
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            logger.err("SessionDatabase:queryTerminates", th) { "query history terminates failed, excludeSessionId = $excludeSessionId" }
        }
        // After a failure, the sessions gathered before it are still returned.
        return terminateMap.values.toList()
    }

    fun removeLaunch(sessionId: String) {
        // The writable database is fetched before the transaction, so a failure here returns
        // without calling beginTransaction or endTransaction.
        val db = try {
            helper.writableDatabase
        } catch (th: Throwable) {
            logger.err("SessionDatabase:removeLaunch", th) { "remove launch failed, sessionId = $sessionId" }
            return
        }
        try {
            db.beginTransaction()
            val stmt = db.compileStatement("delete from $SESSION_LAUNCH_TABLE_NAME where $COL_SESSION_ID = ?")
            try {
                stmt.clearBindings()
                stmt.bindString(1, sessionId)
                stmt.executeUpdateDelete()
                // The transaction is marked successful only after the delete runs; if the delete
                // throws, endTransaction rolls it back.
                db.setTransactionSuccessful()
            } finally {
                stmt.close()
            }
        } catch (th: Throwable) {
            logger.err("SessionDatabase:removeLaunch", th) { "remove launch failed, sessionId = $sessionId" }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Deletes only this session's page rows and leaves its launch rows in place.
     */
    fun removePages(sessionId: String) {
        val db = try {
            helper.writableDatabase
        } catch (th: Throwable) {
            logger.err("SessionDatabase:remove", th) { "remove session failed, sessionId = $sessionId" }
            return
        }
        try {
            db.beginTransaction()
            // Any page rows with a different session id are kept, and deleting a session that has
            // no rows changes nothing.
            val stmt = db.compileStatement("delete from $SESSION_PAGE_TABLE_NAME where $COL_SESSION_ID = ?")
            try {
                stmt.clearBindings()
                stmt.bindString(1, sessionId)
                stmt.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                stmt.close()
            }
        } catch (th: Throwable) {
            logger.err("SessionDatabase:remove", th) { "remove session failed, sessionId = $sessionId" }
        } finally {
            db.endTransaction()
        }
    }

}
