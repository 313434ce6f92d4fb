package app.tile

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.service.quicksettings.TileService
import logging.Logger2

/**
 * Base class for tile services that launch a deep link.
 *
 * This class handles the common logic for creating an intent from a deep link URI
 * and launching it.
 */
abstract class DeepLinkTileService : TileService() {

    /**
     * The unique tag for logging from the concrete tile service subclass.
     */
    abstract fun getTag(): String

    /**
     * The specific deep link URI to be launched when the tile is clicked.
     */
    abstract fun getDeepLinkUri(): String

    /**
     * If the base bind throws a RuntimeException, the error is logged and no binder is returned,
     * so the service does not crash.
     */
    override fun onBind(intent: Intent): IBinder? = try {
        super.onBind(intent)
    } catch (e: RuntimeException) {
        Logger2.error(
            getTag(),
            "onBind failed (likely IQSService dead on OEM ROM)",
            e,
        )
        null
    }

    override fun onClick() {
        super.onClick()
        Logger2.debug(
            getTag(),
            "Tile clicked, Android SDK=${Build.VERSION.SDK_INT}",
        )

        val uri = getDeepLinkUri()
        Logger2.debug(getTag(), "Creating intent with URI: $uri")

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            // The explicit component makes sure only this app's own activity receives the link.
            component = ComponentName(packageName, "io.mirozo.app.android.deeplink.DeepLinkActivity")
            addCategory(Intent.CATEGORY_DEFAULT)

            // NEW_TASK is needed when starting from a service context. CLEAR_TOP reuses the
            // activity if it is already in the task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        try {
            when {
                // From Android 14 the Intent overload of startActivityAndCollapse is deprecated,
                // so a PendingIntent is passed.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    Logger2.debug(getTag(), "Using PendingIntent for Android 14+")
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses the PendingIntent for an
                    // equal intent and refreshes it on each click.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    startActivityAndCollapse(pendingIntent)
                }

                else -> {
                    Logger2.debug(getTag(), "Using Intent for Android 13 and below")
                    @Suppress("DEPRECATION")
                    startActivityAndCollapse(intent)
                }
            }
            Logger2.debug(getTag(), "Deep Link launched successfully")
        } catch (e: Exception) {
            Logger2.error(getTag(), "Failed to start activity", e)
        }
    }
}
