package permissionhelper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.R

/**
 * Permission configs and context helpers shared by the home screens.
 */
object ContextPermissionHelper {

    /**
     * The notification permission (POST_NOTIFICATIONS) with its dialog texts, or null below API 33,
     * where posting notifications needs no runtime permission.
     */
    fun getNotificationPermissionConfig(context: Context): PermissionConfig? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return null
        val title = context.getString(R.string.Axon_Mobile_NoficationPerm_Title)
        val message = context.getString(R.string.Axon_Mobile_NoficationPerm_Desc)
        return PermissionConfig(
            permission = Manifest.permission.POST_NOTIFICATIONS,
            rationaleTitle = title,
            rationaleMessage = message,
            settingsTitle = title,
            settingsMessage = message,
            positiveButtonText = context.getString(R.string.Axon_Mobile_PhotosAccess_Allow_Button),
            negativeButtonText = context.getString(R.string.Axon_Mobile_PhotosAccess_NotNow_Button),
            settingsButtonText = context.getString(R.string.Axon_Mobile_PhotosAccess_Settings_Button),
        )
    }

    /** The activity a (possibly wrapped) context belongs to, or null. */
    fun getActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
