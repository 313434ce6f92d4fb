package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.bytedance.apm.util.LogJoin
import helpers.RememberHelper
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import logging.Logger2

abstract class BaseWidgetProvider : AppWidgetProvider() {

    /**
     * Layout inflated for every widget instance. It must contain a view with id widget_root, or
     * the click binding has no target.
     */
    abstract val layoutRes: Int
    abstract val deepLinkPath: String
    abstract val tag: String

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        RememberHelper.logJoined("onUpdate called for ", appWidgetIds.size, " widgets", tag, null)

        // The system may pass several ids in one call, for example one per placed copy of the
        // widget. Each is configured and pushed separately.
        for (appWidgetId in appWidgetIds) {
            Logger2.log(tag, "Updating widget $appWidgetId", null)

            val views = RemoteViews(context.packageName, layoutRes).apply {
                val uri = Uri.Builder()
                    .scheme("mirozo")
                    .authority("client")
                    .path(deepLinkPath)
                    .appendQueryParameter("monitor_widget_source", HomeBusinessMonitor.WidgetSourceType.WIDGET_HOME.value)
                    .appendQueryParameter("monitor_sub_source", HomeBusinessMonitor.CreateMemoSubSourceType.WIDGET_HOME.value)
                    .build()
                
                val deepLinkIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // An explicit component sends the view intent straight to the deep-link
                    // activity instead of resolving it through intent filters.
                    component = ComponentName(
                        context.packageName,
                        "io.mirozo.app.android.deeplink.DeepLinkActivity"
                    )
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // NEW_TASK is needed because the widget click starts the activity from outside
                    // any activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                // Using the widget id as request code keeps each widget's PendingIntent distinct.
                // UPDATE_CURRENT refreshes an existing one, and IMMUTABLE is required for apps
                // targeting Android 12 or later.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    deepLinkIntent,
                    flag
                )
                setOnClickPendingIntent(R.id.widget_root, pendingIntent)
                LogJoin.info(
                    StringBuilder("Widget ").append(appWidgetId).append(" configured with deeplink: ").append(uri)
                        .append(", query="),
                    uri.query,
                    this@BaseWidgetProvider.tag,
                    null
                )
            }

            // Nothing shows on the home screen until the built views are handed to the manager.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onEnabled(context: Context) {
        Logger2.log(tag, "Widget enabled", null)
    }

    override fun onDisabled(context: Context) {
        Logger2.log(tag, "Widget disabled", null)
    }
}
