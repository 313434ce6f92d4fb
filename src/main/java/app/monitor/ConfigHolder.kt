/*
 * Wraps one untyped store object whose concrete type decides which methods can be used. An
 * ArrayList of alternating header names and values serves the header methods, a ConcurrentHashMap
 * serves getCached, and a CopyOnWriteArraySet of rules serves updateDropRules and checkDrop. An
 * ImmutableMap of type bindings serves resolveVariable, and another ConfigHolder serves the
 * recording methods, which forward to it. The Int constructor picks the collection, and each
 * method casts store to the type it expects, so calling a method that doesn't match the store
 * throws ClassCastException. As a LockDataListener it also turns lock data into dispatched report
 * events.
 */
package app.monitor

import android.app.Application
import android.text.TextUtils
import android.util.Log
import apm.AppHolder
import app.hprof.HprofId
import app.kind.TypeDescriptor
import app.monitor.events.MonitorEventDispatcher
import callbacks2.DebugTitleBarUpdater
import com.android.billingclient.api.c0_2
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.baselib.network.http.exception.DroppedByThrottleControlException
import com.bytedance.monitor.collector.LockDataListener
import com.bytedance.monitor.collector.LockInfo
import com.bytedance.monitor.collector.LockMonitorManager
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.TypeResolver
import dump.EnsureHolder
import client.Request as Request2
import java.util.Locale
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject
import app.monitor.report.ReportEvent
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class ConfigHolder(t: Any?) : LockDataListener {

    // Backing object; its concrete type depends on how this holder was created.
    @JvmField
    var store: Any? = t

    companion object {

        /**
         * Volatile so that a thread reading instance in getInstance without the lock sees a fully
         * built holder.
         */
        @Volatile
        @JvmField
        var instance: ConfigHolder? = null

        @JvmStatic
        fun getInstance(): ConfigHolder {
            // The unlocked check skips locking once the singleton exists; the second check inside
            // the lock keeps two racing threads from each building one.
            if (instance == null) {
                synchronized(ConfigHolder::class.java) {
                    if (instance == null) {
                        // The holder is built with a null store and given its queue before being
                        // written to instance, so no reader sees it without one.
                        val holder = ConfigHolder()
                        val queue = c0_2(8, '\u0000')
                        queue.d = LinkedList<Any>()
                        queue.c = 20
                        holder.store = queue
                        instance = holder
                    }
                }
            }
            return instance!!
        }

    }

    constructor() : this(null)

    // Adds a name/value pair without validating the name.
    fun addHeaderUnchecked(name: String, value: String) {
        val list = this.store as ArrayList<String>
        // Names sit at even indexes with their value right after; the value is trimmed but the
        // name is stored as given.
        list.add(name)
        list.add(value.trim())
    }

    fun addHeader(name: String, value: String) {
        // An empty name skips the loop and reaches the exception at the end.
        if (!(name.isNullOrEmpty())) {
            for (i in 0 until name.length) {
                val charAt = name[i]
                // Allowed name characters are codes 33 ('!') through 126, so space, control and
                // non-ASCII characters are rejected; for example "X Id" fails at index 1 with code
                // 0x20.
                if ('!'.code > charAt.code || charAt.code >= 127) {
                    throw IllegalArgumentException(
                        String.format(Locale.US,
                            "Unexpected char %#04x at %d in header name: %s",
                            charAt.code, i, name
                        ).toString()
                    )
                }
            }
            addHeaderUnchecked(name, value)
            return
        }
        throw IllegalArgumentException("name is empty")
    }

    fun buildHeaders(): Headers {
        // The alternating list is spread into headersOf, which takes name, value, name, value in
        // that order.
        return Headers.headersOf(
            *(store as ArrayList<String>).toTypedArray()
        )
    }

    /**
     * kind picks the store: 6 gives the type cache, 7 a header list sized for 10 pairs, 8 a
     * HashSet, 9 the drop-rule set, and any other value an empty ImmutableMap.
     */
    constructor(kind: Int) : this(
        when (kind) {
            6 -> {
                ConcurrentHashMap<TypeDescriptor, Map<Any?, Any>>(16)
            }

            7 -> {
                ArrayList<String>(20)
            }

            8 -> {
                HashSet<Any>(3);
            }

            9 -> {
                CopyOnWriteArraySet<String>();
            }

            else -> {
                ImmutableMap.of<Any, Type>()
            }
        }
    )

    fun getCached(descriptor: TypeDescriptor, key: Any?): Any? {
        val concurrentHashMap = store as ConcurrentHashMap<TypeDescriptor, Map<Any?, Any>>
        // Returns null when the descriptor has no inner map or the inner map has no entry for key.
        return (concurrentHashMap.get(descriptor)?.get(key) ?: return null)
    }

    fun updateDropRules(settings: JSONObject?) {
        val copyOnWriteArraySet: CopyOnWriteArraySet<String> =
            this.store as CopyOnWriteArraySet<String>
        // Clearing first makes each call replace the rules rather than add to them; a null
        // settings throws at the !! after the set is already emptied.
        copyOnWriteArraySet.clear()
        // Only the "dl" array is read; if it is missing or not an array, the set stays empty.
        val optJSONArray: JSONArray? = settings!!.optJSONArray("dl")
        if (optJSONArray != null) {
            for (i in 0 until optJSONArray.length()) {
                val optString = optJSONArray.optString(i)
                // Empty entries are skipped so they never become rules.
                if (!(TextUtils.isEmpty(optString))) {
                    copyOnWriteArraySet.add(optString)
                }
            }
        }
    }

    override fun onData(list: List<LockInfo>?) {
        // A null list does nothing; otherwise each LockInfo is packed and dispatched on its own,
        // and a failure is logged and the loop moves on to the next.
        if (list != null) {
            val application: Application? = AppHolder.application
            for (next in list) {
                try {
                    val data: JSONObject? =
                        LockMonitorManager.packJsonData(next, this.store as JSONObject)
                    // A null packed result skips that entry without a report.
                    if (data == null) continue

                    val application2: Application? = AppHolder.application
                    val event = ReportEvent(next.type, "block_monitor", data)
                    event.forceReport = true
                    MonitorEventDispatcher.getInstance().dispatch(event)
                } catch (e: Throwable) {
                    Log.e(
                        "LockMonitorManager",
                        "onData: parse lock info failed: " + e.localizedMessage
                    )
                }
            }
        }
    }

    @Throws(DroppedByThrottleControlException::class)
    fun checkDrop(request: Request2) {
        val copyOnWriteArraySet = this.store as CopyOnWriteArraySet<String>
        // The URL is checked against the rules last set by updateDropRules; a match throws, so the
        // exception reaches the caller and the request goes no further.
        if (DebugTitleBarUpdater.matches(request.getUrl(), copyOnWriteArraySet)) {
            if (Logger.debug()) {
                Logger.d("RequestDropController", "check drop and match " + request.getUrl())
            }
            throw DroppedByThrottleControlException()
        }
    }

    // Removes every name/value pair whose name matches, ignoring case.
    fun removeHeaders(name: String) {
        var i = 0
        val list = this.store as ArrayList<String>
        while (i < list.size) {
            // Only name slots are compared, since i moves by 2. On a match the name and its value
            // both go from index i, and i -= 2 cancels the next i += 2 so the pair that shifted
            // into slot i is checked too. Example: [A,1,B,2,a,3] with "a" removes A,1, then a,3,
            // leaving [B,2].
            if (name.equals(list[i], ignoreCase = true)) {
                list.removeAt(i)
                list.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    fun resolveVariable(variable: TypeVariable<*>?, table: TypeResolver?): Type? {
        val immutableMap = this.store as ImmutableMap<Any, Type>
        val resolveType = immutableMap.get(variable as Any?)
        if (resolveType != null) {
            // A bound variable is resolved through table, or through a fresh TypeResolver when
            // table is null.
            return (table ?: TypeResolver()).resolveType(resolveType)
        }
        // An unbound variable must be non-null here; with no bounds it comes back unchanged.
        val bounds = variable!!.bounds
        if (bounds.isEmpty()) {
            return variable
        }
        // Each bound is resolved; if none changed the variable itself is returned, otherwise the
        // whole variable is resolved.
        val resolvedBounds = bounds.map { (table ?: TypeResolver()).resolveType(it) }.toTypedArray()
        return if (Arrays.equals(bounds, resolvedBounds)) variable else (table ?: TypeResolver()).resolveType(
            variable
        )

    }

    // The methods below forward to the wrapped holder, if one is set.
    fun flush() {
        // Calls pass down the chain of holders until one whose store is null, where they stop
        // silently.
        val next = store as ConfigHolder?
        if (next != null) {
            next.flush()
        }
    }

    fun logEvent(i: Int, j: Long, str: String?) {
        val next = store as ConfigHolder?
        if (next != null) {
            next.logEvent(i, j, str)
        }
    }

    fun loadTaskData(i: Int, j: Int, j2: Long): EnsureHolder? {
        val next = store as ConfigHolder?
        if (next != null) {
            return next.loadTaskData(i, j, j2)
        }
        // With no next holder there is nothing to load, so the result is null.
        return null
    }

    fun record(i: Int, hprofId: HprofId?, i2: Int, hprofId2: HprofId?, i3: Int, j: Long) {
        val next = store as ConfigHolder?
        if (next != null) {
            next.record(i, hprofId, i2, hprofId2, i3, j)
        }
    }

    fun recordClass(
        id0: HprofId?,
        id1: HprofId?,
        id2: HprofId?,
        id3: HprofId?,
        i: Int,
        i2: Int,
        i3: Int,
        j: Long
    ) {
        val next = store as ConfigHolder?
        if (next != null) {
            next.recordClass(id0, id1, id2, id3, i, i2, i3, j)
        }
    }

    fun recordObjectArray(i: Int, i1: Int, ids: Array<HprofId>?, i2: Int, j: Long) {
        val next = store as ConfigHolder?
        if (next != null) {
            next.recordObjectArray(i, i1, ids, i2, j)
        }
    }

    fun recordString(id: HprofId?, str: String?, i: Int, j: Long) {
        val next = store as ConfigHolder?
        if (next != null) {
            next.recordString(id, str, i, j)
        }
    }

    fun recordPrimitiveArray(i: Int, i1: Int, j: Long, bytes: ByteArray?) {
        val next = store as ConfigHolder?
        if (next != null) {
            next.recordPrimitiveArray(i, i1, j, bytes)
        }
    }
}
