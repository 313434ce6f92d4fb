/*
 * Records app sessions as launch and terminate events and keeps those that could not be sent in a
 * local session database so they can be sent later. newSession tries to send a launch event at
 * once and stores it only if that fails. When the session id changes, packHistorySessionEvents
 * resends every stored launch and the terminates returned for the current id on a background
 * thread. It also notifies the listener. Each event that is accepted by the tracker has its stored
 * rows removed.
 */
package com.bytedance.applog.priority.original

import com.bytedance.applog.priority.PriorityContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class AppSession(
    val context: PriorityContext,
    private val listener: AppSessionListener,
    private val eventTracker: EventTracker
) {
    /**
     * Lets only one history pack run at a time, so two quick session changes cannot send the same
     * stored launch or terminate twice.
     */
    private val packingHistorySessionMutex: Mutex = Mutex()
    /**
     * Written by newSession and read by packHistorySessionEvents, possibly from different threads,
     * so reads must see the latest id.
     */
    @Volatile
    private var currentSessionId: String? = null

    /**
     * Created on first use, so building an AppSession does not open the database.
     */
    private val store: SessionDatabase by lazy {
        SessionDatabase(
            context.logger,
            context.context,
            context.config.appId
        )
    }

    /**
     * Only stores the page row, sending nothing; removeTerminate later deletes page rows by
     * session id.
     */
    fun addPageDuration(sessionId: String, pageName: String, duration: Long, extraParams: String?) {
        context.logger.info("AppSession:addDuration") {
            "start to add session $sessionId, page: $pageName, duration: $duration ..."
        }

        store.insertPage(sessionId, pageName, duration, extraParams)
    }

    /**
     * Returns true when the launch was either accepted by the tracker or saved for later, and
     * false only when both failed.
     */
    fun newSession(sessionId: String, isForegroundSession: Boolean, timestamp: Long, extraParams: String?): Boolean {
        context.logger.info("AppSession:newSession") {
            "start to create session $sessionId, isForegroundSession: $isForegroundSession ..."
        }

        // The old id is captured before the overwrite so the change check below can compare them;
        // the new id is kept even if storing fails.
        val previousSessionId = currentSessionId
        currentSessionId = sessionId

        val jsonExtra = extraParams.toJson()
        val launch = AppSessionLaunch(sessionId, isForegroundSession, jsonExtra, timestamp)

        // 立即上报失败时，落库等待后续补报
        val stored = runBlocking {
            // removable is false because nothing was stored yet, so there is no row to delete.
            if (trackLaunch(launch, removable = false)) return@runBlocking true

            if (!store.insertLaunch(sessionId, isForegroundSession, extraParams, launch.timestamp)) {
                context.logger.err("AppSession:newSession", null) {
                    "insert launch: $sessionId to db failed ..."
                }
                return@runBlocking false
            }

            true
        }

        // 只打印 session id 变化时的日志和进行后续的提交
        if (stored && previousSessionId != currentSessionId) {
            context.logger.info("AppSession:newSession") {
                "session changed from $previousSessionId -> $sessionId, isForegroundSession: $isForegroundSession ..."
            }

            // Returns at once; the resend runs asynchronously on the IO thread.
            packHistorySessionEvents()
            // A listener error is logged and swallowed so newSession still returns the storage
            // result.
            try {
                listener.onSessionChanged(isForegroundSession, sessionId, previousSessionId)
            } catch (e: Throwable) {
                context.logger.err("AppSession:newSession", e) { "session notify error..." }
            }
        }

        return stored
    }

    fun packHistorySessionEvents() {
        context.logger.info("AppSession:packHistorySessionEvents") { "$this start to pack history session on ui thread..." }
        // The id is read before switching threads, so a later newSession does not change which
        // terminates this pack queries.
        val sessionId = currentSessionId
        runOnIOThread {
            packingHistorySessionMutex.withLock {
                try {
                    val launches = store.allLaunch
                    context.logger.info("AppSession:packHistorySessionEvents") { "$this start to pack history ${launches.size} launch event on ui thread with locked..." }
                    // Uses the default removable = true, so each launch the tracker accepts is
                    // deleted from the store.
                    launches.forEach { launch -> trackLaunch(launch) }
                    val terminates = store.queryTerminates(sessionId)
                    context.logger.info("AppSession:packHistoryTerminates") { "$this start to pack history ${terminates.size} terminate event on ui thread with locked..." }
                    terminates.forEach { terminate -> trackTerminate(terminate) }
                } catch (t: Throwable) {
                    context.logger.err("AppSession:packHistoryTerminates", t) { "$this track history terminates failed." }
                }
            }
        }
    }

    fun removeLaunch(sessionId: String) {
        context.logger.info("AppSession:removeSessionLaunch") { "start to remove session launch: $sessionId ..." }

        // 移除记录
        store.removeLaunch(sessionId)
        context.logger.info("AppSession:removeSessionLaunch") { "session: $sessionId launch removed and current session id set null..." }
    }

    fun removeTerminate(sessionId: String) {
        context.logger.info("AppSession:removeSessionTerminate") { "start to remove session: $sessionId ..." }

        // 移除记录
        store.removePages(sessionId)
        context.logger.info("AppSession:removeSessionTerminate") { "session: $sessionId terminate removed and current session id set null..." }
    }

    /**
     * Returns whether the tracker accepted the event; with removable true an accepted launch is
     * also removed from the store.
     */
    suspend fun trackLaunch(launch: AppSessionLaunch, removable: Boolean = true): Boolean {
        context.logger.info("AppSession:trackLaunch") { "start track session launch: sessionId = ${launch.sessionId}" }

        // The JSON is wrapped in a Lazy, so it is only built when the tracker reads the value.
        val trackStartEvent = lazy {
            val launchTrack = JSONObject()
            var paramString: String? = null

            // 只要添加 Extra 参数，保留字段 session_id 不会被覆盖，可直接添加
            launch.extraParams?.also { mergeJson(launchTrack, it) }

            launchTrack.put("session_id", launch.sessionId)

            // 标记为后台 Session
            if (!launch.isForeground) launchTrack.put("is_background", true)

            // Both a formatted string and the raw millisecond value of the launch's own timestamp
            // are sent.
            launchTrack.put("datetime", formatDateTime(launch.timestamp))
            launchTrack.put("local_time_ms", launch.timestamp)
            launchTrack.put("nt", context.config.eventMetaFactory.nt())
            launchTrack.put("tea_event_index", 0)
            // The same event id goes out as a number under event_id and as text under monitor_id.
            context.config.eventMetaFactory.eventId().also {  launchTrack.put("event_id", it)
                launchTrack.put("monitor_id", it.toString())}

            // 添加 AbSdk 版本
            paramString = context.config.eventMetaFactory.abSdkVersion()
            if (!paramString.isNullOrEmpty()) {
                launchTrack.put("ab_sdk_version", paramString)
            }

            // 添加事件染色参数
            context.config.eventMetaFactory.sentryStainedValue("launch").also { tag ->
                if (tag > 0) { launchTrack.put("event_stained", tag) }
            }

            // User fields are added only when the config enables them and a user is present.
            if (context.config.eventUidEnabled) {
                context.config.eventMetaFactory.user()?.also { user ->
                    launchTrack.put("user_id", user.userId)
                    launchTrack.put("user_unique_id", user.uuid)
                    launchTrack.put("uid", user.uid)
                    launchTrack.put("user_type", user.userType)
                    launchTrack.put("user_is_login", user.userIsLogin)
                    launchTrack.put("user_is_auth", user.userIsAuth)
                }
            }

            launchTrack
        }

        // 发送到 eventTracker
        val inserted = eventTracker.onEvent(
            "launch",
            Model.EventType.Launch.type,
            trackStartEvent
        )

        // Counted for every attempt, whether or not the tracker accepted the event.
        context.config.priorityCallback.monitorIncreaseStats("priority_collect_launch", 1)
        context.logger.info("AppSession:trackLaunch") {
            "track session launch (sessionId = ${launch.sessionId}) inserted: $inserted"
        }

        // 添加成功就清理本地缓存的 Launch 数据
        if (inserted && removable) {
            removeLaunch(launch.sessionId)
        }

        return inserted
    }

    /**
     * Unlike trackLaunch this always removes on success; it deletes the session's page rows
     * through removeTerminate.
     */
    suspend fun trackTerminate(session: AppSessionTerminate) {
        context.logger.info("AppSession:trackTerminate") {
            "start track session events: sessionId = ${session.sessionId}"
        }

        val eventTerminate = lazy {
            // Read when the Lazy is evaluated, so datetime and stop_ts give the time of sending,
            // not the time the session ended.
            val currentTime = System.currentTimeMillis()
            val json = JSONObject()

            // Extras are merged first, so the fixed keys put below replace any extras with the
            // same name.
            if (session.extraParams.length() > 0) {
                mergeJson(json, session.extraParams)
            }

            json.put("session_id", session.sessionId)
            // Integer division by 1000 drops the remainder; for example 65432 becomes 65.
            json.put("duration", session.duration / 1000)
            json.put("activities", session.pageNames)
            json.put("datetime", formatDateTime(currentTime))
            json.put("local_time_ms", currentTime)
            // Seconds, derived from the same millisecond reading as local_time_ms.
            json.put("stop_ts", currentTime / 1000)
            json.put("nt", context.config.eventMetaFactory.nt())
            json.put("tea_event_index", 999999)
            context.config.eventMetaFactory.eventId().also {  json.put("event_id", it)
                json.put("monitor_id", it.toString())}

            // 添加 AbSdk 版本
            context.config.eventMetaFactory.abSdkVersion().also {
                if (!it.isNullOrEmpty()) {
                    json.put("ab_sdk_version", it)
                }
            }

            // 添加事件染色参数
            context.config.eventMetaFactory.sentryStainedValue("terminate").also { tag ->
                if (tag > 0) { json.put("event_stained", tag) }
            }

            if (context.config.eventUidEnabled) {
                context.config.eventMetaFactory.user()?.also { user ->
                    json.put("user_id", user.userId)
                    json.put("user_unique_id", user.uuid)
                    json.put("uid", user.uid)
                    json.put("user_type", user.userType)
                    json.put("user_is_login", user.userIsLogin)
                    json.put("user_is_auth", user.userIsAuth)
                }
            }

            json
        }

        // 发送到 eventTracker
        val inserted = eventTracker.onEvent(
            "terminate",
            Model.EventType.Terminate.type,
            eventTerminate
        )

        context.config.priorityCallback.monitorIncreaseStats("priority_collect_terminate", 1)
        context.logger.info("AppSession:trackTerminate") {
            "track session terminate (sessionId = ${session.sessionId}) inserted: $inserted"
        }

        // 添加成功就清理本地缓存
        if (inserted) {
            removeTerminate(session.sessionId)
        }
    }
}
