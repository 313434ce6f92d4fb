/*
 * Wraps one value per instance and exposes it through logging, context-map, billing-result and
 * notification-styling methods. Each method casts `wrapped` to the type it expects, so only the
 * methods that match the stored value can be called without a ClassCastException. Companion fields
 * hold one shared instance, a monitor service and a ContextHelper, each created lazily under a
 * lock. The companion also resolves system view ids so that colors can be set on notification
 * text.
 */
package notification

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.push.handler.ContextHelper
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.notification.extra.PushNotificationExtra
import com.bytedance.retrofit2.e
import com.bytedance.retrofit2.q0
import com.google.android.gms.internal.play_billing.zzc
import com.ss.alive.monitor.services.impl.AssociationStartMonitorEventServiceImpl
import core.AppContextHolder
import device.ProcessUtils2
import io.ktor.client.plugins.logging.c
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import logging.Logger2
import logging.LoggerFactory
import mdc.ContextMapAdapter
import services.ResultHolder
import services.ServiceBinding

class NotificationHelper(var wrapped: Any?) : ActivityResultCallback<Any?>, e<Any?, Any?>, ResultHolder, c, ContextMapAdapter {
    constructor() : this(null)

    // 7 wraps a thread-local context map; any other value wraps the client's logger
    constructor(i: Int) : this(null) {
        when (i) {
            7 -> {
                ThreadLocal<Any?>()
                this.wrapped = org.slf4j.helpers.a_2()
            }
            else -> {
                val state = LoggerFactory.state
                val logger: Logger2 = LoggerFactory.getLogger(io.ktor.client.a_2::class.java.name)
                // Warn when the logger's name differs from the class that requested it
                if (LoggerFactory.detectLoggerNameMismatch) {
                    // b_2 caches the stack-inspecting helper and c_2 records that creating it was
                    // already tried. If the first attempt throws a SecurityException, the helper
                    // stays null for good and the caller lookup is skipped rather than retried.
                    var securityManager: org.slf4j.helpers.h_2? = org.slf4j.helpers.i.b_2
                    var callingClass: Class<*>? = null
                    if (securityManager == null) {
                        if (org.slf4j.helpers.i.c_2) {
                            securityManager = null
                        } else {
                            securityManager = null
                            try {
                                securityManager = org.slf4j.helpers.h_2()
                            } catch (ignored: SecurityException) {
                            }
                            org.slf4j.helpers.i.b_2 = securityManager
                            org.slf4j.helpers.i.c_2 = true
                        }
                    }
                    if (securityManager != null) {
                        val classContext = securityManager.getClassContext()
                        val name = org.slf4j.helpers.i::class.java.name
                        // Finds the first frame whose class is org.slf4j.helpers.i and takes the
                        // class two frames above it as the caller. For example, a context of [h_2,
                        // i, X, Y] gives index 1 and caller Y. The code throws when i is absent or
                        // when fewer than two frames follow it.
                        var index = 0
                        while (index < classContext.size && name != classContext[index].name) {
                            index++
                        }
                        if (index < classContext.size && index + 2 < classContext.size) {
                            callingClass = classContext[index + 2]
                        } else {
                            throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                        }
                    }
                    // The warning is printed unless the caller is io.ktor.client.a_2 or a
                    // supertype of it. When no caller was found, nothing is printed.
                    if (callingClass != null && !callingClass.isAssignableFrom(io.ktor.client.a_2::class.java)) {
                        org.slf4j.helpers.d_2.f("Detected logger name mismatch. Given name: \"" + logger.getName()
                                + "\"; computed name: \"" + callingClass.name + "\".")
                        org.slf4j.helpers.d_2.f("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
                    }
                }
                this.wrapped = logger
            }
        }
    }

    override fun a(): Type {
        return this.wrapped as Type
    }

    override fun b(invocation: q0?): com.bytedance.retrofit2.c<*>? {
        return invocation
    }

    override fun setElement(element: HashMap<*, *>) {
        (this.wrapped as Ref.ObjectRef<Any?>).element = element
    }

    /**
     * Acts only when the current thread has a map: the map is emptied and then removed from the
     * holder.
     */
    override fun clear() {
        val threadLocal = this.wrapped as org.slf4j.helpers.a_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    /**
     * Returns a fresh HashMap, so the caller can change it without touching the stored map.
     * Returns null when nothing was set.
     */
    override fun getContextCopy(): Map<*, *>? {
        val map = (this.wrapped as org.slf4j.helpers.a_2).get() as Map<*, *>?
        if (map != null) {
            return HashMap<Any?, Any?>(map)
        }
        return null
    }

    override fun e(message: String) {
        (this.wrapped as Logger2).info(message)
    }

    /**
     * Stores a copy, so later changes to the caller's map are not seen. A null map stores null.
     */
    override fun setContextMap(contextMap: Map<*, *>?) {
        val copy = if (contextMap != null) HashMap<Any?, Any?>(contextMap) else null
        (this.wrapped as org.slf4j.helpers.a_2).set(copy as Map<String, String>?)
    }

    /**
     * Needs `wrapped` to be a Map keyed by class, such as one filled by BillingCallbacks.register.
     * Returns null for a type that was never registered.
     */
    fun find(type: Class<*>?): ServiceBinding? {
        return (this.wrapped as Map<*, *>).get(type) as ServiceBinding?
    }

    /**
     * monitorService lives in the companion, so once built it is returned through every instance,
     * and a context held by a later instance is not used.
     */
    fun getMonitorService(): AssociationStartMonitorEventServiceImpl? {
        if (monitorService == null) {
            synchronized(this) {
                if (monitorService == null) {
                    // Falls back to the application's context when none was given
                    val context = this.wrapped as Context?
                    monitorService = AssociationStartMonitorEventServiceImpl(
                        context ?: AppContextHolder.getInstance().getConfig().getAppInfo().context
                    )
                }
            }
        }
        return monitorService
    }

    /**
     * Always replaces `wrapped` with the given context, but the ContextHelper is built only on the
     * first call. Later calls with a different context still get the first helper.
     */
    fun getHelper(context: Context?): ContextHelper? {
        this.wrapped = context
        if (contextHelper == null) {
            synchronized(this) {
                if (contextHelper == null) {
                    contextHelper = ContextHelper(context)
                }
            }
        }
        return contextHelper
    }

    /**
     * A color of 0 means none was set, so that part is skipped. The on-top block runs after the
     * header block, so with a header color of 0xFF3366CC and mEnableOnTop set, time and
     * time_divider first get 0xFF3366CC and end with 0. On a vivo ROM, the sub-time views get 0
     * when mEnableOnTop is set and the header color otherwise.
     */
    fun applyNotificationColors(contentView: RemoteViews, contentRootView: View) {
        val defaultPushNotificationExtra = this.wrapped as PushNotificationExtra
        val notificationHeaderColor = defaultPushNotificationExtra.mNotificationHeaderColor
        if (notificationHeaderColor != 0) {
            applyTextColor(contentView, "app_name_text", "android", notificationHeaderColor, contentRootView)
            applyTextColor(contentView, "time_divider", "android", notificationHeaderColor, contentRootView)
            applyTextColor(contentView, "time", "android", notificationHeaderColor, contentRootView)
            if (ProcessUtils2.isRom("vivo")) {
                if (defaultPushNotificationExtra.mEnableOnTop) {
                    applyTextColor(contentView, "sub_time_divider", "vivo", 0, contentRootView)
                    applyTextColor(contentView, "sub_time", "vivo", 0, contentRootView)
                } else {
                    applyTextColor(contentView, "sub_time_divider", "vivo", notificationHeaderColor, contentRootView)
                    applyTextColor(contentView, "sub_time", "vivo", notificationHeaderColor, contentRootView)
                }
            }
        }
        if (defaultPushNotificationExtra.mEnableOnTop) {
            applyTextColor(contentView, "time", "android", 0, contentRootView)
            applyTextColor(contentView, "time_divider", "android", 0, contentRootView)
        }
        val notificationTitleColor = defaultPushNotificationExtra.mNotificationTitleColor
        if (notificationTitleColor != 0) {
            applyTextColor(contentView, "title", "android", notificationTitleColor, contentRootView)
        }
        val notificationContentColor = defaultPushNotificationExtra.mNotificationContentColor
        if (notificationContentColor != 0) {
            applyTextColor(contentView, "text", "android", notificationContentColor, contentRootView)
        }
    }

    /**
     * Follows the same flow as BillingCallbacks.onActivityResult, except that the receiver comes
     * from the activity's `m` field and the message text differs. The activity is finished in
     * every outcome.
     */
    override fun onActivityResult(activityResult: Any?) {
        val proxyBillingActivityV2 = this.wrapped as ProxyBillingActivityV2
        val activityResult1 = activityResult as ActivityResult

        val intent = activityResult1.data
        val billingResponseCode: Int = zzc.zzh(intent, "ProxyBillingActivityV2").a
        val resultReceiver = proxyBillingActivityV2.m

        if (resultReceiver != null) {
            resultReceiver.send(billingResponseCode, if (intent == null) null else intent.extras)
        }

        if (activityResult1.resultCode != -1 || billingResponseCode != 0) {
            val activity = "External offer dialog finished with resultCode: " + activityResult1.resultCode + " and billing's responseCode: " + billingResponseCode
            zzc.zzn("ProxyBillingActivityV2", activity)
        }
        proxyBillingActivityV2.finish()
    }

    companion object {
        @Volatile var instance: NotificationHelper? = null
        @Volatile var contextHelper: ContextHelper? = null
        @Volatile var monitorService: AssociationStartMonitorEventServiceImpl? = null

        /**
         * The created instance wraps null, so methods that cast `wrapped` to a non-null type fail
         * until it is set.
         */
        fun getInstance(): NotificationHelper? {
            if (instance == null) {
                synchronized(NotificationHelper::class.java) {
                    if (instance == null) {
                        instance = NotificationHelper()
                    }
                }
            }
            return instance
        }

        /**
         * Walks the tree depth-first, visiting children in index order. Only TextViews that are
         * not groups add their id, so duplicates are kept and a view without an id adds
         * View.NO_ID.
         */
        fun collectTextViewIds(ids: ArrayList<Int>, view: View) {
            if (view is ViewGroup) {
                val group = view
                val childCount = group.childCount
                for (index in 0 until childCount) {
                    val child = group.getChildAt(index)
                    if (child != null) {
                        collectTextViewIds(ids, child)
                    }
                }
            } else if (view is TextView) {
                ids.add(view.id)
            }
        }

        fun applyTextColor(remoteView: RemoteViews, idStr: String, type: String, color: Int, contentRootView: View) {
            // getIdentifier returns 0 for an unknown name. The color is set only when the id
            // resolves to a TextView under contentRootView, so a view missing from this layout is
            // skipped without error.
            val viewId = Resources.getSystem().getIdentifier(idStr, "id", type)
            val contentTextView = contentRootView.findViewById<View>(viewId)
            if (contentTextView is TextView) {
                remoteView.setTextColor(viewId, color)
            }
        }
    }
}
