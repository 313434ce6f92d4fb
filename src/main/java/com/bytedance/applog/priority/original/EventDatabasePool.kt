/*
 * Hands out one EventDatabase per priority name from a static concurrent map shared by every pool
 * instance, so repeated or concurrent getDb calls for a priority get the same database.
 */
package com.bytedance.applog.priority.original

import android.content.Context
import com.bytedance.applog.log.AbsLogger
import java.util.concurrent.ConcurrentHashMap

class EventDatabasePool(val logger: AbsLogger, val context: Context, val appId: String) {

    fun getDb(priorityName: Model.PriorityName): DatabaseInterface {
        val db: DatabaseInterface? = DB_POOL[priorityName]
        if (db != null) return db
        val new = EventDatabase(logger, context, appId, priorityName)
        // If another thread stored a database first, putIfAbsent returns that one and the newly
        // built instance is dropped, so each priority keeps a single database.
        return DB_POOL.putIfAbsent(priorityName, new) ?: new
    }

    companion object {
        /**
         * db 缓存，按优先级共享
         */
        private val DB_POOL: ConcurrentHashMap<Model.PriorityName, DatabaseInterface> by lazy {
            ConcurrentHashMap(6)
        }
    }

}
