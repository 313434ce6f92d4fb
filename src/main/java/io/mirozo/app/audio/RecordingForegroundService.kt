package io.mirozo.app.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.android.webview.chromium.NotificationHelper as ChannelSettings
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.commonui.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logger2
import browser.bridge.NotificationHelper

/**
 * RecordingForegroundService - Foreground Service for audio recording.
 * 
 * Responsibilities:
 * - Keep the app process alive while recording
 * - Restore the main activity to the foreground when the user taps the notification
 * 
 * Stops itself when recording ends.
 */
@AndroidEntryPoint
class RecordingForegroundService : ComponentRecordingService() {

    @Inject
    lateinit var globalRecordingManager: GlobalRecordingManager

    private val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var wakeLock: PowerManager.WakeLock? = null
    private var recordingStateJob: Job? = null
    private lateinit var notificationManager: NotificationManager

    companion object {
        private const val TAG = "RecordingForegroundService"
        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "recording_channel"
        private const val CHANNEL_NAME = "Recording"
    }

    override fun onCreate() {
        super.onCreate()

        Logger2.info(TAG, "onCreate", null);

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
        initWakeLock()
        // StateFlow gives its current value to a new collector right away. If the service is
        // created while no one is recording, it stops itself at once.
        observeRecordingState()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.info(TAG, "onDestroy", null)

        // Cancelling the scope also ends the owner collection started in observeRecordingState.
        releaseWakeLock()
        serviceScope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger2.info(TAG, "onStartCommand: intent=$intent, flags=$flags, startId=$startId", null);

        // startForeground runs on every start command, so each start via startForegroundService is
        // promptly matched with a notification.
        startForeground(NOTIFICATION_ID,buildNotification())
        acquireWakeLock()

        // Return START_STICKY to let the system restart the service if it is killed
        return START_STICKY
    }

    /**
     * Creates the notification channel required by Android O and above.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.noOp()

            val channel = NotificationHelper.createRecordingChannel().apply {
                NotificationHelper.describeRecordingChannel(this)
                ChannelSettings.disableChannelBadge(this)
                ChannelSettings.silenceChannel(this)
            }

            notificationManager.createNotificationChannel(channel)

            Logger2.info(TAG, "Notification channel created",null)
        }
    }

    /**
     * Build the notification shown while recording.
     * Tapping the notification returns the user to the app.
     */
    private fun buildNotification(): Notification {
        val returnToAppPendingIntent = createReturnToAppPendingIntent()

        // Build the notification
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Recording")
            .setContentText("Tap to return to app")
            .setSmallIcon(R.drawable.mino_icon_logo)
            .setContentIntent(returnToAppPendingIntent)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        return notification
    }

    /**
     * Create the PendingIntent used to return the user to the app.
     * Uses `FLAG_ACTIVITY_NEW_TASK` and `FLAG_ACTIVITY_SINGLE_TOP` on the launch intent.
     */
    private fun createReturnToAppPendingIntent(): PendingIntent {
        // If the package has no launch intent, an empty Intent is used, so the notification still
        // gets a PendingIntent.
        val intent = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            // Reuse the existing activity if possible
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        } ?: Intent()

        // FLAG_IMMUTABLE states the intent's mutability, which Android requires for apps targeting
        // API 31 and above.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getActivity(this, 0, intent, flags)
    }

    /**
     * Initialize the WakeLock to keep the CPU running.
     */
    private fun initWakeLock() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "MiroZo::RecordingWakeLock"
        )
        Logger2.info(TAG, "WakeLock initialized",null)
    }

    /**
     * Acquire the WakeLock to keep the CPU running.
     * The lock is released automatically after three hours.
     */
    private fun acquireWakeLock() {
        wakeLock?.apply {
            // The isHeld check means repeated start commands do not stack acquisitions, so a
            // single release frees the lock.
            if (!isHeld) {
                // 3 × 60 × 60 × 1000 = 10,800,000 ms. The system releases the lock after this,
                // even if recording continues.
                val timeout = 3 * 60 * 60 * 1000L // 3 hours
                acquire(timeout)
                Logger2.info(TAG, "WakeLock acquired",null)
            }
        }
    }

    /**
     * Release the WakeLock if it is held.
     */
    private fun releaseWakeLock() {
        wakeLock?.apply {
            if (isHeld) {
                release()
                Logger2.info(TAG, "WakeLock released",null)
            }
        }
    }

    /**
     * Observe whether recording is still active.
     * Stop the service when recording ends.
     */
    private fun observeRecordingState() {
        recordingStateJob = serviceScope.launch {
            globalRecordingManager.currentRecordingOwner.collect { ownerId ->
                logError("Recording owner changed: ", ownerId, TAG, null)
                // Stop the service when there is no recording owner
                if (ownerId == null) {
                    Logger2.info(TAG, "Recording stopped, stopping service",null)
                    // stopSelf does not release the wake lock here; that happens in onDestroy.
                    stopSelf()
                }
            }
        }
    }

    /**
     * Binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

}
