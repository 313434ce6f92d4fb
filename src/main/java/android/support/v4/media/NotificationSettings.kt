/*
 * Opens the system's notification settings for this app, or the app's details screen if that can't
 * start; when both fail it only logs, so callers never get an exception.
 */
package android.support.v4.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import logging.Logger2

fun openNotificationSettings(context: Context) {
    val intent: Intent
    // From Android O the package goes in the documented extra; older releases read the package and
    // uid extras.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
    } else {
        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
    }
    // A context that is not an activity must start an activity in a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Logger2.warn("SettingsNavigator", "Failed to open notification settings, falling back to app settings", e)
        val fallback = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        fallback.data = Uri.fromParts("package", context.packageName, null)
        fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(fallback)
        } catch (e2: Exception) {
            Logger2.error("SettingsNavigator", "Failed to open app settings", e2)
        }
    }
}
