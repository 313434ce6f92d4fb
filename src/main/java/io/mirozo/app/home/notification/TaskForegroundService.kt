/*
 * Keeps an ongoing task-progress notification on screen by running this service in the foreground
 * while a multi-step task runs. Callers use the companion's start, updateNotification and stop,
 * which pack a TaskProgressState into intent extras. onStartCommand dispatches on the action,
 * parseState rebuilds the state, and TaskNotificationBuilder renders the notification. The
 * foregroundStarted flag decides whether an update only re-posts the notification or must first
 * promote the service. After a successful promotion, a one-shot alarm sends ACTION_TIMEOUT back to
 * the service after SAFE_TIMEOUT_MS; timeoutScheduled keeps that alarm armed at most once and lets
 * every stop path cancel it.
 */
package io.mirozo.app.home.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import app.compat.CompatApis
import app.lifecycle.AppContext
import logging.Logger2

import io.mirozo.app.commonui.R
import io.mirozo.app.home.R as HomeR

class TaskForegroundService : Service() {

    companion object {
        /**
         * The same id is passed to startForeground, notify and cancel, so every post replaces the
         * one notification; it is also the request code of the content PendingIntent.
         */
        const val NOTIFICATION_ID = 10001

        /**
         * onStartCommand dispatches only on these actions; a null or unknown action goes to its
         * else branch.
         */
        const val ACTION_START = "io.mirozo.app.home.notification.ACTION_START"
        const val ACTION_STOP = "io.mirozo.app.home.notification.ACTION_STOP"
        const val ACTION_UPDATE = "io.mirozo.app.home.notification.ACTION_UPDATE"
        const val ACTION_TIMEOUT = "io.mirozo.app.home.notification.ACTION_TIMEOUT"

        private const val TAG = "TaskForegroundService"

        private const val BUILDER_TAG = "TaskNotificationBuilder"

        // Request code of the timeout PendingIntent
        private const val TIMEOUT_REQUEST_CODE = 20001

        /**
         * Delay after which the timeout alarm stops the foreground service.
         */
        const val SAFE_TIMEOUT_MS = 5 * 3600 * 1000L   // 5 hours

        /**
         * On API 26+ startForegroundService obliges the service to promote itself soon after,
         * which the ACTION_START branch does through handleStart. Any exception is logged and
         * swallowed, so the caller gets no signal that nothing was shown.
         */
        fun start(context: Context, state: TaskProgressState) {
            val intent = Intent(context, TaskForegroundService::class.java).apply {
                action = ACTION_START
                // These keys must match the ones parseState reads; updateNotification repeats the
                // same set.
                putExtra("page_token", state.pageToken)
                putExtra("page_title", state.pageTitle)
                putExtra("total_count", state.totalCount)
                putExtra("completed_count", state.completedCount)
                putExtra("in_progress_count", state.inProgressCount)
                putExtra("todo_count", state.todoCount)
                putExtra("current_task_name", state.currentTaskName)
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    androidx.core.content.ContextCompat.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to start foreground service", e)
            }
        }

        /**
         * If the service is not running, this creates it only for handleStop to tear it down
         * again.
         */
        fun stop(context: Context) {
            val intent = Intent(context, TaskForegroundService::class.java).apply {
                action = ACTION_STOP
            }
            try {
                context.startService(intent)
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to stop foreground service", e)
            }
        }

        /**
         * Uses plain startService; if the service is not yet in the foreground, onStartCommand
         * treats this update as a start.
         */
        fun updateNotification(context: Context, state: TaskProgressState) {
            val intent = Intent(context, TaskForegroundService::class.java).apply {
                action = ACTION_UPDATE
                putExtra("page_token", state.pageToken)
                putExtra("page_title", state.pageTitle)
                putExtra("total_count", state.totalCount)
                putExtra("completed_count", state.completedCount)
                putExtra("in_progress_count", state.inProgressCount)
                putExtra("todo_count", state.todoCount)
                putExtra("current_task_name", state.currentTaskName)
            }
            try {
                context.startService(intent)
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to update notification", e)
            }
        }

        /**
         * Reads the task progress state from the intent extras; null if there is no page token.
         */
        private fun parseState(intent: Intent): TaskProgressState? {
            // Without a token there is no usable state, and both handleStart and the update branch
            // then do nothing. Missing counts default to 0, and a missing title becomes an empty
            // string that the builder replaces with a default. currentTaskName may stay null.
            val pageToken = intent.getStringExtra("page_token") ?: return null
            val pageTitle = intent.getStringExtra("page_title") ?: ""
            val totalCount = intent.getIntExtra("total_count", 0)
            val completedCount = intent.getIntExtra("completed_count", 0)
            val inProgressCount = intent.getIntExtra("in_progress_count", 0)
            val todoCount = intent.getIntExtra("todo_count", 0)
            val currentTaskName = intent.getStringExtra("current_task_name")

            return TaskProgressState(
                pageToken = pageToken,
                pageTitle = pageTitle,
                totalCount = totalCount,
                completedCount = completedCount,
                inProgressCount = inProgressCount,
                todoCount = todoCount,
                currentTaskName = currentTaskName
            )
        }
    }

    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The safe cast makes a missing alarm service cost only the timeout protection, not the
     * service.
     */
    private val alarmManager: AlarmManager? by lazy {
        getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    }

    private val taskNotificationBuilder: TaskNotificationBuilder by lazy {
        TaskNotificationBuilder(this)
    }

    /** Whether it is currently running in foreground */
    private var foregroundStarted = false

    /** Timeout alarm scheduled? */
    private var timeoutScheduled = false

    /**
     * The channel id must match the one TaskNotificationBuilder posts to. Creating a channel that
     * already exists again only updates its name, so doing this on every creation is harmless.
     */
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                "task_progress_channel",
                getString(HomeR.string.Axon_Mobile_Homepage_Task_Text),
                NotificationManager.IMPORTANCE_LOW,
            )
            notificationManager.createNotificationChannel(channel)
        }
        Logger2.i(TAG, "TaskForegroundService created")
    }

    /**
     * This clears the alarm and flag even when the system destroys the service without going
     * through handleStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimeoutAlarm()
        foregroundStarted = false
        Logger2.i(TAG, "TaskForegroundService destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                // The intent is non-null in this branch because its action matched.
                handleStart(intent!!)
            }

            ACTION_UPDATE -> {
                // If it's now in foreground state, update the notification; otherwise treat update as start (defensive programming)
                if (!foregroundStarted) {
                    handleStart(intent!!)
                } else {
                    // Re-posting under the same id replaces the shown notification in place.
                    val state = parseState(intent!!)
                    if (state != null) {
                        Logger2.d(TAG, "Updating notification: ${state.completedCount}/${state.totalCount}")
                        val notification = buildNotification(state)
                        notificationManager.notify(NOTIFICATION_ID, notification)
                    }
                }
            }

            ACTION_STOP -> {
                handleStop(startId)
            }

            ACTION_TIMEOUT -> {
                // Timeout alarm fired: stop proactively
                Logger2.w(TAG, "Foreground service approaching timeout (alarm fired), stopping proactively")
                // Passing 0 makes handleStop call stopSelf() with no id, so the service stops even
                // if later start commands arrived.
                handleStop(startId = 0)
            }

            else -> {
                Logger2.w(TAG, "Unknown intent/action received (action=${intent?.action}), stopping self")
                // A service already in the foreground ignores the unknown action and keeps
                // running. Otherwise stopSelf(startId) stops it unless a newer command arrived.
                if (!foregroundStarted) {
                    stopSelf(startId)
                }
            }
        }
        // After the process is killed, the service is not recreated, so the notification only
        // returns when a caller starts the service again.
        return START_NOT_STICKY
    }

    /**
     * Builds the task progress notification; on Android 16+ it uses the native ProgressStyle
     * with one segment per task state, otherwise the builder's regular notification.
     */
    private fun buildNotification(state: TaskProgressState): Notification {
        // Tapping the notification opens this deep link with the page token. CLEAR_TOP reuses an
        // existing instance of the target activity instead of stacking a new one.
        val uri = Uri.parse("mirozo://client/chat?token=" + state.pageToken)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The data URI takes part in PendingIntent matching, so each page token gets its own
        // PendingIntent under this request code. A mutability flag is required from API 31.
        val contentIntent = PendingIntent.getActivity(
            this,
            NOTIFICATION_ID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = taskNotificationBuilder
        // The Android 16 ProgressStyle variant needs API 36, above the SDK this app builds against,
        // so the regular progress notification is always used.
        return builder.buildNotification(state, contentIntent)
    }

    /**
     * Start foreground service or overwrite notification
     */
    private fun handleStart(intent: Intent) {
        // Without a page token nothing is posted, and the service's state is left as it was.
        val state = parseState(intent) ?: return
        Logger2.i(TAG, "Starting foreground service: ${state.completedCount}/${state.totalCount}")
        val notification = buildNotification(state)

        try {
            // Android 14+: promote to foreground through the compat helper
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                CompatApis.showForegroundNotification(this, notification)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
            // The flag is set before the alarm is scheduled, so later updates take the notify
            // path. Because scheduleTimeoutAlarm does nothing when the alarm is already armed,
            // repeated starts do not move the deadline; it counts from the first successful
            // promotion.
            foregroundStarted = true
            // Schedule the timeout alarm if it is not scheduled yet
            scheduleTimeoutAlarm()
            Logger2.i(TAG, "Foreground service started successfully")
        } catch (e: Exception) {
            // Promoting to foreground failed: fall back to a normal notification
            Logger2.w(TAG, "Failed to start foreground service, fallback to normal notification + stopSelf", e)
            try {
                // startForeground() did not succeed, so notify() shows a normal notification
                notificationManager.notify(NOTIFICATION_ID, notification)
            } catch (e2: Exception) {
                Logger2.w(TAG, "Failed to post fallback notification", e2)
            }
            foregroundStarted = false
            cancelTimeoutAlarm()
            // The fallback notification stays posted after the service stops, because neither
            // stopSelf nor onDestroy cancels it; a later ACTION_STOP removes it.
            stopSelf()
        }
    }

    /**
     * Stop the foreground service and cancel notifications
     */
    private fun handleStop(startId: Int) {
        Logger2.i(TAG, "Stopping foreground service (startId=$startId)")
        // The flag and alarm are reset first, so they are cleared even if the teardown calls below
        // throw.
        foregroundStarted = false
        cancelTimeoutAlarm()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // STOP_FOREGROUND_REMOVE drops the notification tied to the foreground state. The
                // explicit cancel below also removes one posted by plain notify.
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                @Suppress("DEPRECATION")
                stopForeground(true)
            }
        } catch (e: Exception) {
            // May throw when the service is not in the foreground; the notification is still cancelled below.
            Logger2.w(TAG, "stopForeground failed, might not be in foreground state", e)
        }

        try {
            notificationManager.cancel(NOTIFICATION_ID)
        } catch (e: Exception) {
            Logger2.w(TAG, "Failed to cancel notification", e)
        }

        // 0 works as a marker because system start ids begin at 1. The timeout, task-removal and
        // onTimeout paths pass 0 to force stopSelf(). A real id calls stopSelf(startId), which the
        // system ignores when a newer start command has arrived, so a START sent right after a
        // STOP is not lost.
        if (startId != 0) {
            stopSelf(startId)
        } else {
            stopSelf()
        }
        Logger2.i(TAG, "Foreground service stop completed")
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Removing the app's task from recents tears down the notification and the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Logger2.i(TAG, "onTaskRemoved: stopping foreground service")
        try {
            handleStop(0)
        } catch (e: Exception) {
            Logger2.w(TAG, "handleStop in onTaskRemoved failed", e)
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Called by the system when the foreground service has run out of time.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        // The system expects the service to stop promptly here, so this reuses the normal stop
        // path and falls back to a bare stopSelf.
        Logger2.w(
            TAG,
            "Service.onTimeout called (startId=$startId, fgsType=$fgsType), stopping immediately"
        )
        try {
            // Attempt to demote gracefully
            handleStop(0)
        } catch (e: Exception) {
            Logger2.e(TAG, "handleStop in onTimeout failed", e)
            // Last resort; failures here are ignored.
            try {
                stopSelf()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Sets an alarm that triggers ACTION_TIMEOUT after SAFE_TIMEOUT_MS,
     * so the service stops itself instead of running indefinitely.
     */
    private fun scheduleTimeoutAlarm() {
        // Repeated starts keep the first deadline: starting again two hours in still leaves the
        // alarm three hours away.
        if (timeoutScheduled) return

        val am = alarmManager
        if (am == null) {
            Logger2.w(TAG, "AlarmManager unavailable, falling back without timeout protection")
            return
        }

        // Elapsed realtime keeps counting during sleep and ignores wall-clock changes. For
        // example, 1,000,000 + 18,000,000 gives a trigger at 19,000,000, five hours after
        // scheduling.
        val triggerAt = SystemClock.elapsedRealtime() + SAFE_TIMEOUT_MS
        val pendingIntent = createTimeoutPendingIntent() ?: return

        try {
            // setAndAllowWhileIdle lets the alarm fire during device idle, though not at an exact
            // time. If it throws, plain set() is tried next.
            am.setAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerAt,
                pendingIntent
            )
            timeoutScheduled = true
            Logger2.i(
                TAG,
                "Timeout alarm scheduled at elapsedRealtime=$triggerAt (in ${SAFE_TIMEOUT_MS}ms)"
            )
        } catch (e: Exception) {
            Logger2.w(TAG, "setAndAllowWhileIdle failed, falling back to set()", e)
            try {
                am.set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    triggerAt,
                    pendingIntent
                )
                timeoutScheduled = true
            } catch (e2: Exception) {
                Logger2.e(TAG, "Failed to schedule timeout alarm", e2)
            }
        }
    }

    /**
     * If the PendingIntent cannot be built, timeoutScheduled stays true, so a later stop tries to
     * cancel again.
     */
    private fun cancelTimeoutAlarm() {
        if (!timeoutScheduled) return
        val am = alarmManager
        if (am == null) {
            return
        }
        val pendingIntent = createTimeoutPendingIntent()
        if (pendingIntent != null) {
            try {
                am.cancel(pendingIntent)
            } catch (e: Exception) {
                Logger2.w(TAG, "Failed to cancel timeout alarm", e)
            }
            timeoutScheduled = false
        }
    }

    /**
     * The intent is built the same way every time, with the same class, action and request code.
     * The one created here for cancel therefore matches the one that was scheduled, and
     * FLAG_UPDATE_CURRENT hands back that existing PendingIntent.
     */
    private fun createTimeoutPendingIntent(): PendingIntent? {
        return try {
            val intent = Intent(this, TaskForegroundService::class.java).apply {
                action = ACTION_TIMEOUT
            }
            PendingIntent.getService(
                this,
                TIMEOUT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } catch (e: Exception) {
            Logger2.e(TAG, "Failed to build timeout PendingIntent", e)
            null
        }
    }

}
