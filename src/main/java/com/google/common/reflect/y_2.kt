/*
 * y_2 reuses three untyped fields, c, d and e, whose meaning depends on the kind b set by the
 * constructor: a type variable (declaration, name, bounds), a runnable and executor linked to a
 * next node, a network observer over ConnectivityManager, a multipart boundary with its parts
 * list, or a service connection with a queue of pending commands. For the observer, the
 * constructor registers a network callback, the companion c recomputes the online state and hands
 * it to the callbacks object, and shutdown unregisters the same callback. For the connection, f
 * must first store the application context in c. After that, companion b, under a lock, either
 * binds the service while no messenger is held in d or drains the queue through g. If the
 * messenger has died, d is cleared and the command is put back at the head of the queue, so the
 * next b call binds again. equals, hashCode and toString differ from the defaults only for kind 0.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_INTERFACE")

package com.google.common.reflect

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.DeadObjectException
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.os.SystemClock
import app.applog.DispatchTask as AppStateTask
import coil.network.NetworkObserver
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.common.wschannel.SettingsStore
import com.bytedance.common.wschannel.WsChannelSettings
import com.bytedance.common.wschannel.WsConstants
import com.google.common.collect.ImmutableList
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import app.ws.WsCommand
import wstask.ConnectionHandler
import java.lang.ref.WeakReference
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

class y_2 : NetworkObserver {
    /**
     * Fixed at construction; it selects how c, d and e are read and how equals, hashCode and
     * toString behave.
     */
    @JvmField
    val b: Int

    @JvmField
    var e: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    constructor(i: Int) {
        b = i
        when (i) {
            4 -> {
                // Each instance gets a fresh random boundary, stored as UTF-8 bytes in c.
                val boundary = UUID.randomUUID().toString()
                c = with(ByteString) { boundary.encodeUtf8() }
                d = okhttp3.MultipartBody.MIXED
                e = ArrayList<Any?>()
            }
            5 -> {
                ConnectionHandler(this, 0)
                // Commands wait here, in order, until a messenger is available to send them.
                e = LinkedBlockingDeque<WsCommand>()
            }
        }
    }

    constructor(connectivityManager: ConnectivityManager, callbacks: coil.util.p) {
        b = 3
        c = connectivityManager
        d = callbacks
        val callback = i1.f(this)
        // Kept in e so that shutdown can unregister exactly the callback registered here.
        e = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )
    }

    /**
     * A chain node: e points to the next node, and null ends the chain.
     */
    constructor(runnable: Runnable, executor: Executor, next: y_2?) {
        b = 2
        c = runnable
        d = executor
        e = next
    }

    constructor(declaration: GenericDeclaration, name: String, types: Array<Type>) {
        b = 0
        a0_2.b(types, "bound for type variable")
        c = declaration
        d = name
        // The bounds are copied into an ImmutableList, so later changes to the caller's array do
        // not affect them.
        e = ImmutableList.copyOf(types)
    }

    override val isOnline: Boolean get() {
        val connectivityManager = c as ConnectivityManager
        // Returns true at the first network with internet capability, and false if there is none
        // or the list is empty.
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                return true
            }
        }
        return false
    }

    fun d(name: ComponentName?) {
        // Does nothing until f has stored a context, or after that context has been collected.
        val contextRef = c as WeakReference<*>?
        if (contextRef != null && contextRef.get() != null) {
            val context = contextRef.get() as Context?
            if (Logger.debug()) {
                Logger.d("WsChannelSdk", "doBindService")
            }
            try {
                val intent = Intent()
                intent.component = name
                // A failure to start the service is ignored so that binding is still attempted.
                context!!.startService(intent)
            } catch (ignored: Throwable) {
            }
            try {
                val intent = Intent()
                intent.component = name
                val connection = ConnectionHandler(this, 2)
                SystemClock.uptimeMillis()
                WsConstants.getBindWsChannelServiceListener()
                context!!.bindService(intent, connection, 1)
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    fun e(name: ComponentName?) {
        val queue = e as LinkedBlockingDeque<WsCommand>
        try {
            while (queue.peek() != null) {
                // If another thread has already taken the item, poll gives null and draining
                // stops.
                val pending = queue.poll() ?: return
                val message = Message()
                message.what = pending.type
                message.data.putParcelable(null, null)
                try {
                    g(name, message)
                } catch (deadObjectException: DeadObjectException) {
                    // The messenger has died: clearing d makes the next b call bind again, and
                    // offerFirst keeps the failed command first in line. Any other error drops
                    // only that command and the loop goes on.
                    d = null
                    queue.offerFirst(pending)
                    SystemClock.uptimeMillis()
                    WsConstants.getBindWsChannelServiceListener()
                    return
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
            return
        } catch (ignored: Throwable) {
        }
    }

    override fun equals(other: Any?): Boolean {
        when (this.b) {
            0 -> {
                val declaration = c as GenericDeclaration
                val name = this.d as String
                // When w.a is set, other must be a proxy whose handler is a z, and name,
                // declaration and bounds are all compared. Otherwise any TypeVariable with the
                // same name and declaration is equal, and bounds are ignored.
                if (w.a) {
                    if (other != null && Proxy.isProxyClass(other.javaClass) &&
                        Proxy.getInvocationHandler(other) is z
                    ) {
                        val that = (Proxy.getInvocationHandler(other) as z).b
                        if (name == that.d as String && declaration == that.c as GenericDeclaration &&
                            (e as ImmutableList<*>) == that.e as ImmutableList<*>
                        ) {
                            return true
                        }
                    }
                } else if (other is TypeVariable<*>) {
                    if (name == other.name && declaration == other.genericDeclaration) {
                        return true
                    }
                }
                return false
            }
            else -> return super.equals(other)
        }
    }

    fun f(application: Application?, appState: Int) {
        // Only appState values 1 to 3 are accepted; a null application or any other value does
        // nothing.
        if (application != null && appState > 0 && appState <= 3) {
            val contextRef = c as WeakReference<*>?
            if (contextRef == null || contextRef.get() == null) {
                // The context is held weakly and replaced only when it is missing or has been
                // collected; d uses it to bind.
                c = WeakReference(application.applicationContext)
            }
            if (Logger.debug()) {
                Logger.d("WsChannelSdk", "sendAppState appState = $appState")
            }
            // The task is submitted only when this setting is on; it is treated as on when absent.
            if ((WsChannelSettings.getInstance(application).store as SettingsStore)
                    .getBoolean("frontier_enabled", true)
            ) {
                ThreadPlus.submitRunnable(AppStateTask(application, appState, 4))
            }
        }
    }

    @Throws(RemoteException::class)
    fun g(name: ComponentName?, message: Message) {
        if (Logger.debug()) {
            Logger.d("WsChannelSdk", "sendMsg msg = " + message.toString() + " , + what = " + message.what)
        }
        // With no messenger, the method returns without sending.
        val messenger = this.d as Messenger? ?: return
        messenger.send(message)
    }

    override fun hashCode(): Int {
        return when (b) {
            // Uses only the declaration and the name, which both equals branches require to match,
            // so equal objects get equal hashes.
            0 -> (c as GenericDeclaration).hashCode() xor (d as String).hashCode()
            else -> super.hashCode()
        }
    }

    override fun shutdown() {
        (c as ConnectivityManager).unregisterNetworkCallback(e as i1.f)
    }

    override fun toString(): String {
        return when (b) {
            0 -> d as String
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun b(connection: y_2, name: ComponentName?) {
            // Locking on the connection keeps binding and draining from running at the same time
            // for one instance.
            synchronized(connection) {
                if (connection.d == null) {
                    connection.d(name)
                } else {
                    connection.e(name)
                }
            }
        }

        // Recomputes whether any network has internet access, treating the changed network as given.
        @JvmStatic
        fun c(connection: y_2, network: Network, isConnected: Boolean) {
            val allNetworks = (connection.c as ConnectivityManager).allNetworks
            var isOnline = false
            for (candidate in allNetworks) {
                val hasInternet: Boolean
                // The changed network is judged by isConnected instead of being queried. Example:
                // if A just lost its connection and B lacks internet capability, the result is
                // false.
                if (candidate == network) {
                    hasInternet = isConnected
                } else {
                    val networkCapabilities = (connection.c as ConnectivityManager).getNetworkCapabilities(candidate)
                    hasInternet = networkCapabilities != null &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    isOnline = true
                    break
                }
            }
            val callbacks = connection.d as coil.util.p
            synchronized(callbacks) {
                // The new state is stored in f only while callbacks.b still refers to something;
                // otherwise callbacks.b() is called instead.
                if (callbacks.b.get() != null) {
                    callbacks.f = isOnline
                } else {
                    callbacks.b()
                }
            }
        }
    }
}
