/*
 * Bundles one of several deferred tasks into a Runnable with three untyped slots and an action
 * number. The constructors only decide which argument lands in which slot, and run casts each slot
 * back according to actionType. A slot holding the wrong type fails with a ClassCastException only
 * when run is called. The tasks report a delayed child-process start, notify content observers,
 * build an icon behind a latch, forward a service connection and dispatch a monitor event.
 */
package app.push.handler

import android.content.ComponentName
import android.content.ContentProvider
import android.os.IBinder
import app.holder.ComponentHolder
import app.monitor.events.MonitorEventDispatcher
import app.monitor.model.MonitorEvent
import app.network.CallbackConfig
import app.push.model.ProcessStartInfo
import app.push.utils.ProcessUtils2
import priterel.BinderListener
import priterel.ServiceConnectionBase
import com.android.billingclient.api.g0
import com.bytedance.android.service.manager.PushServiceManager
import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider
import com.bytedance.common.wschannel.k_2
import com.bytedance.push.utils.Logger
import com.edu.onetex.latex.icon.LaTeXIcon
import com.edu.onetex.latex.icon.LaTeXIconBuilder
import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONObject

/**
 * Runs one of several deferred actions, selected by [actionType].
 */
class DeferredActionRunnable(
    val actionType: Int,
    val target: Any?,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    // Same as the primary constructor, with the arguments in another order
    constructor(actionType: Int, payload: Any?, extra: Any?, target: Any?, reordered: Boolean) : this(
        actionType,
        target,
        payload,
        extra
    )

    /**
     * The first string goes to extra and the second to payload, which matches run: types 3 and the
     * default case pass extra before payload to the provider lookup.
     */
    constructor(provider: ContentProvider, first: String?, second: String?, actionType: Int) : this(
        actionType,
        provider,
        second,
        first
    )

    /**
     * Always type 6, with params in target, label in payload and eventName in extra, which is
     * where run reads them back.
     */
    constructor(eventName: String?, label: String?, params: JSONObject?) : this(6, params, label, eventName)

    override fun run() {
        when (actionType) {
            0 -> {
                val json = (payload as ProcessStartInfo).toJson()
                // If adding a field throws, the error is logged and the event is still sent below
                // with whatever fields were added.
                try {
                    json.put("target_process", extra as String?)
                    json.put(
                        "delay_time",
                        ProcessUtils2.currentTime() - (target as ContextHelper).startTime
                    )
                } catch (throwable: Throwable) {
                    Logger.e(
                        "AssociationStartMonitorService",
                        "[onDelayStartChildProcessFailed]error when add json ",
                        throwable
                    )
                }
                PushServiceManager.get().getPushExternalService()
                    .getMultiProcessEventSenderService()
                    .onEventV3("bdpush_delay_start_child_process_error", json)
            }
            1 -> {
                g0.M(payload as g0?, extra as k_2?, target as CallbackConfig?)
            }
            2 -> {
                g0.L(payload as g0?, extra as com.android.billingclient.api.a_2?, target as ComponentHolder?)
            }
            3 -> {
                val provider = target as WsChannelMultiProcessSharedProvider
                val result = WsChannelMultiProcessSharedProvider.a(provider.context, extra as String?, payload as String?)
                // A null observer means every registered observer of the returned Uri is notified.
                provider.context.contentResolver.notifyChange(result, null)
            }
            4 -> {
                val latch = target as CountDownLatch
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when building throws; the ObjectRef then keeps its previous value.
                try {
                    val icon = (payload as LaTeXIconBuilder).internalBuild()
                    (extra as ObjectRef<LaTeXIcon?>).element = icon
                } finally {
                    latch.countDown()
                }
            }
            5 -> {
                val client = target as ServiceConnectionBase
                BinderListener.onServiceConnected(client.callback, payload as ComponentName?, extra as IBinder?)
            }
            6 -> {
                val dispatcher = MonitorEventDispatcher.getInstance()
                val eventName = extra as String?
                val label = payload as String?
                val params = target as JSONObject?
                val event = MonitorEvent()
                event.eventName = eventName
                event.label = label
                event.params = params
                event.extra = null
                // extra is always cleared, so events from this path carry only name, label and
                // params.
                dispatcher.dispatch(event)
            }
            else -> {
                // Any actionType other than 0 through 6, including negative values, ends up here.
                val provider = target as PushMultiProcessSharedProvider
                val result = PushMultiProcessSharedProvider.c(provider.context, extra as String?, payload as String?)
                provider.context.contentResolver.notifyChange(result, null)
            }
        }
    }
}
