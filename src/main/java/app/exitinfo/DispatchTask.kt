/*
 * Runs one of many small jobs on whatever thread executes it, choosing the job by the integer type
 * and casting payload and target to the classes that job needs. The jobs cover several areas:
 * reporting process exit records, timeout and fallback answers for billing listeners, the
 * websocket channel service's message handling, thread and task wrappers, HTTP and future
 * callbacks, file locking, pull-service start-up, LaTeX drawable loading and coroutine resumption.
 * The websocket branches work through the manager's shared registry maps, its handler and its
 * state monitor. Two of them re-post messages to that handler to do more work later. Any payload
 * or target of the wrong class for its type throws ClassCastException, except where a branch wraps
 * the cast in a try block.
 */
package app.exitinfo

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Message
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.Log

import app.log.ApmLogger
import com.android.billingclient.api.AcknowledgePurchaseResponseListener as BillingResultCallback
import com.android.billingclient.api.ProductDetailsResponseListener as DeferredProductResult
import deviceid.DeviceIdProvider
import dispatch.EventDispatcher
import android.graphics.drawable.Drawable.Callback as DrawableHost
import event.DispatchEvent
import app.apm.model.EventRecord
import eventstore.EventStore
import eventupload.EventUploadTask
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess as FailureAccessFuture
import jsonreport.JsonReporter
import npth.util.NpthUtils as NetworkStateHelper
import com.android.billingclient.api.PurchasesResponseListener as ResultListCallback
import threadfactory.SingleThreadFactory
import wsclient.WsChannelClientImpl
import wsprotocol.MsgConverter

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.bytedance.android.service.manager.pull.PullConfiguration
import com.bytedance.common.model.ProcessEnum
import com.bytedance.common.utility.Logger
import com.bytedance.common.wschannel.SettingsStore
import com.bytedance.common.wschannel.WsChannelComponents
import com.bytedance.common.wschannel.WsChannelSettings
import com.bytedance.common.wschannel.app.IWsApp
import com.bytedance.common.wschannel.channel.IWsChannelClient
import com.bytedance.common.wschannel.model.IntegerParcelable
import com.bytedance.common.wschannel.model.ServiceParcelable
import com.bytedance.common.wschannel.model.SsWsApp
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.common.wschannel.server.NetworkUtils
import com.bytedance.common.wschannel.server.StartupTask
import app.wschannel.server.WsServerHolder as WsChannelManager
import com.bytedance.common.wschannel.server.WsChannelReceiver
import com.bytedance.common.wschannel.server.WsChannelService
import com.bytedance.crash.monitor.a_2 as CrashMonitor
import com.bytedance.framwork.core.sdkmonitor.MonitorCache
import com.bytedance.framwork.core.sdkmonitor.PendingEvent
import com.bytedance.framwork.core.sdkmonitor.SdkMonitorClient
import com.bytedance.frameworks.baselib.network.http.impl.LocalStore
import com.bytedance.frameworks.baselib.network.http.impl.StoreAdapter
import com.bytedance.frameworks.baselib.network.http.impl.StoreHolder
import com.bytedance.frameworks.baselib.network.http.util.ThreadTask
import com.bytedance.frameworks.baselib.network.http.util.ThreadTaskExecutor
import com.bytedance.retrofit2.CallbackDelegate as CallbackDispatch
import com.bytedance.retrofit2.Response as HttpResponse
import com.edu.onetex.latex.icon.LaTeXIcon
import com.google.common.util.concurrent.FutureCallback
import com.ss.alive.monitor.ExclusiveFileLock
import com.ss.android.pull.support.impl.PullServiceImpl2 as LocalPullServiceImpl
import com.ss.android.pull.support.impl.V2PullServiceImpl as PullServiceImpl

import io.noties.markwon.ext.onetex.LatexAsyncDrawable
import io.noties.markwon.ext.onetex.LatexDrawable
import io.noties.markwon.ext.onetex.LatexParseTask
import io.noties.markwon.image.AsyncDrawable

import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileLock
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

import org.json.JSONObject

/**
 * A Runnable whose behaviour is fixed at construction: type picks a branch of run and toString,
 * and each branch reads payload and target as its own classes. Callers must pair each type code
 * with matching objects. For example, type 1 needs an EventDispatcher target and a DispatchEvent
 * payload.
 */
class DispatchTask(
    val type: Int,
    var payload: Any?,
    val target: Any?
) : Runnable {

    /**
     * Takes target before payload, the reverse of the primary constructor, and passes both on in
     * primary order.
     */
    constructor(type: Int, target: Any?, flag: Boolean, payload: Any?) : this(type, payload, target)

    /**
     * Runs the branch for type. Codes 0 to 28 have their own branches, and every other value runs
     * payload as a plain Runnable.
     */
    override fun run() {
        when (type) {
            // Reports a list of ApplicationExitInfo records one by one. The try block covers the
            // whole loop, so a throw on one record silently skips all the records after it.
            0 -> {
                try {
                    for (info in payload as ArrayList<ApplicationExitInfo>) {
                        // importance is read only on API 30 (R) and above. Below that, every
                        // record is reported without filtering.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val importance = info.importance
                            // Unless reportAllImportance is set, records with importance below 0
                            // or at 300 and above are skipped. For example, 100 is reported, while
                            // 300 and 400 are dropped.
                            if (!ExitInfoReporter.reportAllImportance && (importance < 0 || importance >= 300)) {
                                continue
                            }
                        }
                        ExitInfoReporter.reportExitInfo(target as CrashMonitor, info)
                    }
                } catch (t_2: Throwable) {
                }
            }

            // Hands the event straight to the dispatcher on the current thread.
            1 -> {
                (target as EventDispatcher).dispatch(payload as DispatchEvent)
            }

            // Branches 2, 5 and 6 all answer a billing listener with the SERVICE_TIMEOUT result
            // built by timeoutResult.
            2 -> {
                val callback = target as BillingResultCallback
                // The caller's callback gets the timeout result.
                val result: BillingResult = timeoutResult()
                callback.onAcknowledgePurchaseResponse(result)
            }

            // Here target is the BillingResult and payload is the listener. The purchase list is
            // always passed as null.
            3 -> {
                val purchase = target as BillingResult
                val listener = payload as PurchasesUpdatedListener?
                if (listener != null) {
                    listener.onPurchasesUpdated(purchase, null)
                } else {
                    Log.w("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }

            // Watchdog for a billing async task. It acts only while the future is still running,
            // so a task that has already finished or been cancelled is left alone.
            4 -> {
                val task = payload as Future<*>
                if (!task.isDone && !task.isCancelled) {
                    val runnable = target as Runnable?
                    task.cancel(true)
                    Log.w("BillingClient", "Async task is taking too long, cancel it!")
                    runnable?.run()
                }
            }

            // A timed-out product query still gets a non-null, empty list of ProductDetails.
            5 -> {
                val holder = target as DeferredProductResult
                val result: BillingResult = timeoutResult()
                val emptyList = emptyList<ProductDetails>()
                holder.onProductDetailsResponse(result, emptyList)
            }

            // A timed-out purchases query is answered in the same way: a timeout result and an
            // empty list.
            6 -> {
                val callback = target as ResultListCallback
                val result: BillingResult = timeoutResult()
                callback.onQueryPurchasesResponse(result, emptyList())
            }

            // The startup task runs first, and only then are the apps loaded from the manager's
            // appStore restored.
            7 -> {
                (payload as StartupTask).execute()
                val manager = target as WsChannelManager
                manager.restoreApps(manager.appStore.load())
            }

            // Manager message handling lives in handleWsMessage, which reads payload as an
            // android.os.Message.
            8 -> {
                handleWsMessage()
            }

            // Reports the current app state for this single client.
            9 -> {
                (target as WsChannelManager).reportAppState(payload as WsChannelClientImpl)
            }

            // Connectivity change handler. It refreshes the cached frontier_enabled flag from
            // settings, and the flag defaults to true when the key is missing. Network work
            // happens only while the flag is on.
            10 -> {
                val receiver = target as WsChannelReceiver
                val context = payload as Context
                try {
                    val enabled = (WsChannelSettings.getInstance(context).store as SettingsStore)
                        .getBoolean("frontier_enabled", true)
                    // The static flag is written only when the value changed. If the settings read
                    // throws, the previous value stays in use.
                    if (enabled != WsChannelReceiver.frontierEnabled) {
                        WsChannelReceiver.frontierEnabled = enabled
                    }
                } catch (t_2: Throwable) {
                }
                if (WsChannelReceiver.frontierEnabled) {
                    try {
                        if (Logger.debug()) {
                            Logger.d("WsChannelReceiver", "ConnectivityReceiver")
                        }
                        val available = NetworkStateHelper.isNetworkAvailable(context)
                        val networkType = NetworkStateHelper.getNetworkType(context)
                        // Maps connectivity to a state code. Unavailable gives 2. Available on
                        // WIFI gives 3. Available on any other type except NONE gives 4. Available
                        // but reported as NONE gives 1. For example, mobile data that is up gives
                        // 4.
                        var networkState = 2
                        if (available) {
                            networkState = if (NetworkUtils.NetworkType.WIFI == networkType) {
                                3
                            } else if (NetworkUtils.NetworkType.NONE != networkType) {
                                4
                            } else {
                                1
                            }
                        }
                        val message = Message.obtain()
                        // what 3 is the same code that branch 11 uses for the network-state
                        // broadcast, and that handleWsMessage treats as a network change.
                        message.what = 3
                        message.arg1 = networkState
                        receiver.service.handleMsg(message)
                    } catch (e: Exception) {
                    }
                }
            }

            // Turns broadcast intents into service messages. The action string picks the message
            // code, and a missing extra becomes -1. A null intent or an unknown action does
            // nothing.
            11 -> {
                val service = target as WsChannelService
                val intent = payload as Intent?
                if (intent != null) {
                    val action = intent.action
                    if ("com.bytedance.article.wschannel.appstate" == action) {
                        // An app_state extra goes into arg1 of a what 2 message. In
                        // handleWsMessage, only the value 1 counts as active.
                        val appState = intent.getIntExtra("app_state", -1)
                        val message = Message()
                        message.what = 2
                        message.arg1 = appState
                        service.handleMsg(message)
                    } else if ("com.bytedance.article.wschannel.networkstate" == action) {
                        val networkState = intent.getIntExtra("network_state", -1)
                        val message = Message()
                        message.what = 3
                        message.arg1 = networkState
                        service.handleMsg(message)
                    } else if ("com.bytedance.article.wschannel.mem_trim" == action) {
                        intent.getIntExtra("mem_trim", -1)
                        WsChannelComponents.memTrimHandler
                    }
                }
            }

            // Builds a LocalStore on the given context and installs it in the holder, wrapped in a
            // StoreAdapter.
            12 -> {
                val holder = target as StoreHolder
                val context = payload as Context
                val store = LocalStore(context)
                holder.adapter = StoreAdapter(store)
            }

            // Runs one ThreadTask, logs its duration in debug builds and logs any throw instead of
            // propagating it.
            13 -> {
                val executor = target as ThreadTaskExecutor
                val task = payload as ThreadTask
                try {
                    // The start time is taken just before run, so the logged time covers only the
                    // task itself. For example, a start at 1000 and an end at 1040 logs 40.
                    val currentTimeMillis = System.currentTimeMillis()
                    task.run()
                    if (Logger.debug()) {
                        Logger.d("a", "Task execute time: " + (System.currentTimeMillis() - currentTimeMillis))
                    }
                } catch (t_2: Throwable) {
                    Logger.e("a", "thread " + Thread.currentThread().name + " exception", t_2)
                } finally {
                    // loop tasks stay registered for their next run
                    if (!task.isLoop()) {
                        (executor.tasks as ConcurrentHashMap<Any, Any>).remove(task)
                        (executor.taskFutures as ConcurrentHashMap<Any, Any>).remove(task)
                    }
                }
            }

            // Lowers this thread to background priority before running payload. Throws are logged
            // and swallowed, so the thread keeps going.
            14 -> {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                try {
                    (payload as Runnable).run()
                } catch (t_2: Throwable) {
                    Logger.e("b", "WsThreadFactory error when running in thread melveren-io", t_2)
                }
            }

            15 -> {
                flushMonitorQueues()
            }

            // Delivers an HTTP response to the callback. If the underlying call was cancelled in
            // the meantime, the callback gets onFailure with IOException("Canceled") instead of
            // the response.
            16 -> {
                val dispatch = target as CallbackDispatch
                val callback = dispatch.callback
                val call = dispatch.context
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, payload as HttpResponse)
                }
            }

            // Delivers the failure in payload to the callback, together with the call context.
            17 -> {
                val dispatch = target as CallbackDispatch
                dispatch.callback.onFailure(dispatch.context, payload as Throwable)
            }

            // Resumes a coroutine with target as the failure. Using intercepted() means the
            // continuation resumes through its own dispatcher rather than inline.
            18 -> {
                (payload as Continuation<Any?>).intercepted()
                    .resumeWith(Result.failure(target as Exception))
            }

            // Completes a Guava FutureCallback from a future that is already finished. The
            // callback gets exactly one of onFailure or onSuccess.
            19 -> {
                val callback = target as FutureCallback<Any?>
                val future = payload as Future<*>
                // futures that expose their failure directly skip the blocking get
                if (future is FailureAccessFuture) {
                    // A null here means no failure is recorded on the fast path, so control falls
                    // through to the ordinary getDone path below.
                    val failure = com.google.common.util.concurrent.internal.InternalFutures.tryInternalFastPathGetFailure(future)
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                val value: Any?
                try {
                    // checkState throws IllegalStateException if the future is not done. That is a
                    // RuntimeException, so the callback receives it through onFailure.
                    com.google.common.base.Preconditions.checkState(future.isDone, "Future was expected to be done: %s", future)
                    value = com.google.common.util.concurrent.Futures.getDone(future)
                } catch (e: ExecutionException) {
                    // getDone wraps a failed computation in ExecutionException, so the callback
                    // gets the underlying cause rather than the wrapper.
                    callback.onFailure(e.cause!!)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                // Called outside the try block, so an exception thrown by onSuccess itself is
                // never turned into an onFailure call.
                callback.onSuccess(value)
            }

            // Takes an exclusive lock on the file, blocking this thread until the lock is granted.
            // With a null file nothing happens.
            20 -> {
                val exclusiveLock = target as ExclusiveFileLock
                val file = payload as RandomAccessFile?
                if (file != null) {
                    try {
                        com.bytedance.push.utils.Logger.d("ExclusiveFileLock", "pending lock file ...")
                        // FileChannel.lock() with no arguments asks for an exclusive lock on the
                        // whole file. The field is set only when a lock object comes back.
                        val lock = file.channel.lock()
                        if (lock != null) {
                            exclusiveLock.fileLock = lock
                        }
                        // The success log prints true only when the stored lock is valid and not
                        // shared. Any throw while locking is printed and the lock field is left
                        // unchanged.
                        val current = exclusiveLock.fileLock as FileLock?
                        com.bytedance.push.utils.Logger.d(
                            "ExclusiveFileLock",
                            "lock file success!" + (current != null && current.isValid && !(exclusiveLock.fileLock as FileLock).isShared)
                        )
                    } catch (t_2: Throwable) {
                        t_2.printStackTrace()
                    }
                }
            }

            // Starts the pull service, building its configuration from the process suffix in
            // payload and the current device id.
            21 -> {
                val service = target as PullServiceImpl
                val deviceId = DeviceIdProvider.getInstance().getDeviceId()
                // Pulling starts only with a non-empty device id in the main or worker process.
                // Otherwise the call does nothing.
                if (!TextUtils.isEmpty(deviceId) && (service.isMainProcess || service.isWorkerProcess)) {
                    val processSuffix = (payload as ProcessEnum).processSuffix
                    // Scene 2 is used in the worker process, and scene 1 otherwise.
                    val mode = if (!service.isWorkerProcess) 1 else 2
                    val configuration = PullConfiguration(processSuffix, mode, deviceId)
                    configuration.setIsActive(true)
                    service.start(configuration)
                }
            }

            // Same start-up rules as branch 21, here for the other pull service implementation: a
            // non-empty device id, the main or worker process, and mode 2 only in the worker
            // process.
            22 -> {
                val service = target as LocalPullServiceImpl
                val deviceId = DeviceIdProvider.getInstance().getDeviceId()
                if (!TextUtils.isEmpty(deviceId) && (service.isMainProcess || service.isWorkerProcess)) {
                    val processSuffix = (payload as ProcessEnum).processSuffix
                    val mode = if (!service.isWorkerProcess) 1 else 2
                    val configuration = PullConfiguration(processSuffix, mode, deviceId)
                    configuration.setIsActive(true)
                    service.start(configuration)
                }
            }

            // Asks the drawable's host to redraw it.
            23 -> {
                (target as DrawableHost).invalidateDrawable(payload as Drawable)
            }

            // Saves one event record into the EventStore for the upload task's context. A failure
            // is printed and the record is not saved.
            24 -> {
                try {
                    EventStore.getInstance((target as EventUploadTask).context).save(payload as EventRecord)
                } catch (t_2: Throwable) {
                    t_2.printStackTrace()
                }
            }

            // Passes the JSON object straight to the reporter.
            25 -> {
                (target as JsonReporter).report(payload as JSONObject)
            }

            // Same background-priority wrapper as branch 14, except that errors go to ApmLogger
            // and name the factory's thread.
            26 -> {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                try {
                    (payload as Runnable).run()
                } catch (t_2: Throwable) {
                    ApmLogger.error(
                        "APM-AsyncTask",
                        "SingleThreadFactory error when running in thread " + (target as SingleThreadFactory).threadName,
                        t_2
                    )
                }
            }

            // Finishes a LaTeX load. It wraps the parsed icon in target in a LatexDrawable and
            // hands that drawable to the waiting AsyncDrawable.
            27 -> {
                val task = payload as LatexParseTask
                val loader = task.loader
                val asyncDrawable: AsyncDrawable = task.drawable
                val latexAsyncDrawable = asyncDrawable as? LatexAsyncDrawable
                // The alignment comes from the async drawable when it is a LatexAsyncDrawable, and
                // is 0 otherwise.
                val drawableValue = latexAsyncDrawable?.align ?: 0
                val latexDrawable = LatexDrawable(drawableValue, target as LaTeXIcon)
                // A drawable without bounds gets its intrinsic size at the origin. For example, a
                // 120 by 40 icon gets Rect(0, 0, 120, 40).
                if (latexDrawable.bounds.isEmpty) {
                    val intrinsicWidth = latexDrawable.intrinsicWidth
                    val intrinsicHeight = latexDrawable.intrinsicHeight
                    latexDrawable.bounds = Rect(0, 0, intrinsicWidth, intrinsicHeight)
                }
                // The result is set before the drawable is removed from loader.pendingTasks.
                asyncDrawable.setResult(latexDrawable)
                loader.pendingTasks.remove(asyncDrawable)
            }

            // resumeUndispatched resumes the continuation with Unit on this thread, without a
            // further dispatch, when payload is the dispatcher in the continuation's context.
            28 -> {
                with(target as CancellableContinuation<Unit>) { (payload as CoroutineDispatcher).resumeUndispatched(Unit) }
            }

            else -> {
                // A task of a dispatcher made by CoroutineDispatcher.limitedParallelism: that
                // dispatcher keeps its own queue and workers. A throwing task goes to the
                // coroutine exception handler.
                try {
                    (payload as Runnable).run()
                } catch (t_2: Throwable) {
                    // The throwable is reported with an empty context, so the handling falls to
                    // the global coroutine exception handlers.
                    @OptIn(InternalCoroutinesApi::class)
                    handleCoroutineException(EmptyCoroutineContext, t_2)
                }
            }
        }
    }

    /** The result a billing call gets when the store does not answer in time. */
    private fun timeoutResult(): BillingResult =
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT).build()

    /**
     * Handles one manager message, chosen by what. Payloads arrive either as Parcelables in the
     * message Bundle or in arg1. Any throw is printed and swallowed, so one bad message does not
     * stop the handler.
     */
    private fun handleWsMessage() {
        // only stopping a connection is handled while the channel is disabled
        if ((payload as Message).what != 1 && !(target as WsChannelManager).enableSwitch.isEnable) {
            return
        }
        val dispatchTask = target as WsChannelManager
        val wsMessage = payload as Message

        try {
            when (wsMessage.what) {
                // The Bundle's class loader must be set before getParcelable so that the app
                // classes can be unparcelled. Anything that is not an IWsApp is ignored.
                0 -> {
                    wsMessage.data.classLoader = SsWsApp::class.java.classLoader
                    val parcelable = wsMessage.data.getParcelable<Parcelable>("ws_app")
                    if (parcelable is IWsApp) {
                        dispatchTask.startConnection(parcelable as IWsApp)
                    }
                }

                // Stops a connection by channel id. It removes the app and saves the remaining
                // apps while holding the WsChannelService class lock, then removes the client
                // while holding clientLock.
                1 -> {
                    wsMessage.data.classLoader = SsWsApp::class.java.classLoader
                    val parcelable = wsMessage.data.getParcelable<Parcelable>("ws_app")
                    if (parcelable is IntegerParcelable) {
                        val channelId = parcelable.data
                        synchronized(WsChannelService::class.java) {
                            val apps = dispatchTask.registry.apps as ConcurrentHashMap<Int, Any>
                            apps.remove(channelId)
                            dispatchTask.appStore.save(apps)
                        }
                        val channel: IWsChannelClient? = synchronized(dispatchTask.clientLock) {
                            (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient>).remove(channelId)
                        }
                        if (channel != null) {
                            if (Logger.debug()) {
                                Logger.d(
                                    "WsChannelService",
                                    "stopConnection,channelId = $channelId"
                                )
                            }
                            // The client is destroyed only after it has left the registry, so
                            // later messages can no longer reach it.
                            channel.destroy()
                        }
                        (dispatchTask.registry.connectionStates as ConcurrentHashMap<Int, Any>).remove(channelId)
                        // Posts what 8 with the removed channel, which may be null, one second
                        // later for follow-up handling.
                        val message = dispatchTask.handler.obtainMessage(8, channel)
                        dispatchTask.handler.sendMessageDelayed(message, 1000L)
                    }
                }

                // arg1 carries the app state. Only 1 marks the app as active, and the state
                // monitor is told before any client.
                2 -> {
                    val appState = wsMessage.arg1
                    if (Logger.debug()) {
                        Logger.d("WsChannelService", "appState = $appState")
                    }
                    dispatchTask.isAppActive = appState == 1
                    dispatchTask.stateMonitor.onStateChanged()
                    if (dispatchTask.enableSwitch.isEnable) {
                        val channels = (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient?>).values
                        // Per-client app-state reports are sent only when
                        // enableAppStateChangeReport is true, and it defaults to false. A failing
                        // report is printed without stopping the loop.
                        if ((WsChannelSettings.getInstance(dispatchTask.context).store as SettingsStore)
                                .getBoolean("enableAppStateChangeReport", false)
                        ) {
                            for (wsCh in channels) {
                                try {
                                    dispatchTask.reportAppState(wsCh)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // Every registered client is told about the new state, whether or not
                        // reports were sent.
                        for (wsCh in (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient?>).values) {
                            wsCh?.onAppStateChanged(appState)
                        }
                    }
                }

                // Tells the state monitor about the change, then passes the network code in arg1
                // to every client while the channel is enabled.
                3 -> {
                    val network = wsMessage.arg1
                    if (Logger.debug()) {
                        Logger.d("WsChannelService", "networkState = $network")
                    }
                    dispatchTask.stateMonitor.onStateChanged()
                    if (dispatchTask.enableSwitch.isEnable) {
                        for (wsCh in (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient?>).values) {
                            wsCh?.onNetworkStateChanged(network)
                        }
                    }
                }

                // Unparcels an IWsApp from the Bundle and hands it to updateApp. Other Parcelables
                // are ignored.
                4 -> {
                    wsMessage.data.classLoader = SsWsApp::class.java.classLoader
                    val parcelable = wsMessage.data.getParcelable<Parcelable>("ws_app")
                    if (parcelable is IWsApp) {
                        dispatchTask.updateApp(parcelable as IWsApp)
                    }
                }

                // Sends a message to a channel. what 5 is the first attempt and what 10 is the
                // single retry that this branch may schedule itself.
                5, 10 -> {
                    val isRetry = wsMessage.what == 10
                    wsMessage.data.classLoader = WsChannelMsg::class.java.classLoader
                    val parcelable = wsMessage.data.getParcelable<Parcelable>("payload")

                    if (parcelable is WsChannelMsg) {
                        val msg = parcelable
                        // A sequence id of zero or less is replaced with the next value of the
                        // shared counter, so every message that is sent carries a positive id.
                        if (msg.seqId <= 0L) {
                            msg.seqId = dispatchTask.seqIdGenerator.incrementAndGet()
                        }

                        val channelId = msg.channelId
                        val wsChannel = (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient>)[channelId]

                        if (isRetry) {
                            Logger.d("WsChannelService", "retry send msg")
                        }

                        var sendResult = false
                        if (wsChannel != null) {
                            if (wsMessage.what != 10 && wsChannel is WsChannelClientImpl) {
                                val wsCh = wsChannel
                            }

                            // The message goes out as it is only when the private protocol is on
                            // and its proxy is off. Otherwise it is converted by MsgConverter
                            // first.
                            if (wsChannel.privateProtocolEnabled() && !wsChannel.privateProtocolProxyEnabled()) {
                                sendResult = wsChannel.sendMessage(msg)
                            } else {
                                val converter = MsgConverter.instance
                                sendResult = wsChannel.sendMessage(converter.convert(msg))
                            }

                            // The retry delay is read from settings, and a delay of 0, the
                            // default, turns retries off.
                            val retryTime = (WsChannelSettings.getInstance(dispatchTask.context).store as SettingsStore)
                                .getLong("key_retry_send_msg_delay", 0L)
                            // Only a failed first attempt is re-posted. It goes out as a copy with
                            // what 10 after the delay, so a message is tried at most twice.
                            if (!sendResult && !isRetry && retryTime > 0L) {
                                val message = Message.obtain(wsMessage)
                                message.what = 10
                                dispatchTask.handler.sendMessageDelayed(message, retryTime)
                            }

                            // The monitor hears the result only once it is final. For example,
                            // with a delay of 500, a failed first send schedules a retry without a
                            // report, and the retry then reports its own result.
                            if (sendResult || retryTime <= 0L || isRetry) {
                                dispatchTask.stateMonitor.onSendResult(msg, sendResult)
                            }
                        } else {
                            // With no client for the channel id, the send is reported as failed at
                            // once, and no retry is scheduled.
                            dispatchTask.stateMonitor.onSendResult(msg, false)
                        }

                        if (Logger.debug()) {
                            Logger.d("WsChannelService", "send payload success = $sendResult")
                        }
                    }
                }

                // Asks the state monitor to re-check connection state.
                9 -> {
                    dispatchTask.stateMonitor.checkState()
                }

                // Registers a service id on an existing channel. Unknown channel ids are ignored.
                12 -> {
                    wsMessage.data.classLoader = ServiceParcelable::class.java.classLoader
                    val parcelable = wsMessage.data.getParcelable<Parcelable>("ws_app")
                    if (parcelable is ServiceParcelable) {
                        val channelId = parcelable.channelId
                        val serviceId = parcelable.serviceId

                        val wsChannel = (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient>)[channelId]
                        if (wsChannel != null) {
                            if (Logger.debug()) {
                                Logger.d("WsChannelService", "register serviceId = $serviceId")
                            }
                            wsChannel.registerService(serviceId)
                        }
                    }
                }

                // Mirrors branch 12, unregistering the service id instead.
                13 -> {
                    wsMessage.data.classLoader = ServiceParcelable::class.java.classLoader
                    val parcelable = wsMessage.data.getParcelable<Parcelable>("ws_app")
                    if (parcelable is ServiceParcelable) {
                        val channelId = parcelable.channelId
                        val serviceId = parcelable.serviceId
                        val wsChannel = (dispatchTask.registry.clients as ConcurrentHashMap<Int, IWsChannelClient>)[channelId]
                        if (wsChannel != null) {
                            if (Logger.debug()) {
                                Logger.d("WsChannelService", "unregister serviceId = $serviceId")
                            }
                            wsChannel.unregisterService(serviceId)
                        }
                    }
                }
            }
        } catch (t_2: Throwable) {
            t_2.printStackTrace()
        }
    }

    /**
     * Drains the monitor cache's pending events, logs and counters, in that order. Each list is
     * copied and cleared under its own lock, so producers are blocked only during the copy and not
     * during delivery.
     */
    private fun flushMonitorQueues() {
        try {
            val dispatcher = target as MonitorCache
            val pendingEvents = dispatcher.pendingEvents as LinkedList<PendingEvent?>
            val events = synchronized(pendingEvents) {
                val copy = LinkedList(pendingEvents)
                pendingEvents.clear()
                copy
            }
            for (item in events) {
                val monitor = payload as SdkMonitorClient
                // Null entries and events with an empty service name are dropped without being
                // sent.
                if (item != null && !TextUtils.isEmpty(item.serviceName)) {
                    monitor.monitorEvent(
                        item.serviceName,
                        item.category,
                        item.metric,
                        item.extraLog,
                        item.status,
                        item.duration,
                        item.extra
                    )
                }
            }

            val pendingLogs = dispatcher.pendingLogs as LinkedList<Any?>
            val logs = synchronized(pendingLogs) {
                val copy = LinkedList(pendingLogs)
                pendingLogs.clear()
                copy
            }
            for (item in logs) {
                if (item != null) {
                    throw ClassCastException()
                }
            }

            val pendingCounters = dispatcher.pendingCounters as LinkedList<Any?>
            val counters = synchronized(pendingCounters) {
                val copy = LinkedList(pendingCounters)
                pendingCounters.clear()
                copy
            }
            for (item in counters) {
            }
        } catch (t_2: Throwable) {
        }
    }

    /**
     * For type 19, the string names the FutureCallback being completed. Every other type uses
     * Object.toString.
     */
    override fun toString(): String {
        return when (type) {
            19 -> {
                val callback = target as FutureCallback<*>
                com.google.common.base.MoreObjects.toStringHelper(this).addValue(callback).toString()
            }

            else -> super.toString()
        }
    }
}
