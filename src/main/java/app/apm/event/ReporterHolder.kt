/*
 * One holder class whose untyped target is cast to whatever each entry point needs: a crash
 * monitor for the static report functions, a trie node for search, a map for lookup and store, an
 * object reference for onResult, and a billing proxy activity for onActivityResult. The static
 * report functions read the shared companion instance and do nothing while it is null, so it must
 * be set before anything is reported. reportEnsure builds a JSON payload with a data array and a
 * header, then sends it through CommonEventTask. A target of the wrong type makes the cast in the
 * called member throw.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.apm.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ResultReceiver
import android.os.StatFs
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.crash.CrashType
import com.bytedance.crash.entity.Header
import com.bytedance.crash.monitor.j
import com.bytedance.crash.monitor.m
import com.bytedance.crash.runtime.DefaultWorkThread
import com.google.android.gms.internal.play_billing.zze
import crashconfig.MonitorConfig
import crashreport.ExceptionReport
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import render.LazyRowContentLambda
import render.ResultHolder

/**
 * Each instance serves one role, set by what is stored in target, because every member casts
 * target to its own expected type.
 */
class ReporterHolder(@JvmField var target: Any?) : ActivityResultCallback<ActivityResult>, ResultHolder {
    constructor() : this(null)
    companion object {
        /** Billing 7.1.1 has no list of error reasons (its client never reads this one), so 0, unspecified. */
        private const val ERROR_REASON_UNSPECIFIED = 0

        // Shared by every static report function; while it is null, all of them return without
        // reporting.
        @JvmField
        var instance: ReporterHolder? = null

        @JvmStatic
        fun reportEnsure(tag: String, throwable: Throwable) {
            val obj = instance
            if (obj != null) {
                val monitor = obj.target as j?
                try {
                    val report = ExceptionReport(throwable, null, 0, tag, null, Thread.currentThread().name)
                    val reportJson = JSONObject()
                    val array = JSONArray()
                    array.put(report.toJson(monitor))
                    reportJson.put("data", array)
                    val pid = android.os.Process.myPid()
                    // The header is built from the current time, CrashType.ENSURE and this process
                    // id, and its a value is used both inside the JSON and to build the report
                    // URL.
                    val param = Header.b(monitor, System.currentTimeMillis(), CrashType.ENSURE, pid).a
                    reportJson.put("header", param)
                    val url = m.f(MonitorConfig.instance.reportUrl, param)
                    // On the main thread the task is posted to DefaultWorkThread; on any other
                    // thread it runs synchronously in the caller.
                    if (Looper.getMainLooper().thread == Thread.currentThread()) {
                        DefaultWorkThread.post(CommonEventTask(0, url, reportJson))
                    } else {
                        CommonEventTask(0, url, reportJson).run()
                    }
                } catch (th: Throwable) {
                }
            }
        }

        @JvmStatic
        fun search(
            holder: ReporterHolder,
            ee: io.ktor.http.cio.internals.CharArrayBuilder,
            p1: Int,
            p2: Int,
            action: kotlin.jvm.functions.Function2<Char, Int, Boolean>
        ): List<*> {
            // An empty builder is rejected before the walk starts.
            if (ee.length == 0) {
                throw IllegalArgumentException("Couldn't search in char tree for empty string")
            }
            // Walks down from the target node one child per character in p1 until p2; if p1 equals
            // p2 the loop is skipped and the root's exact list is returned.
            var newTrie = holder.target as io.ktor.http.cio.internals.AsciiCharTree.Node<*>
            for (i in p1 until p2) {
                val ch = ee[i]
                // When action returns true, the walk stops and the exact list of the node reached
                // so far is returned.
                val z = action.invoke(ch, ch.code)
                if (z) {
                    break
                }
                // Children are indexed by char code, and a missing child means no stored key has
                // this prefix, so the result is an empty list.
                val child = newTrie.array[ch.code]
                if (child == null) {
                    return emptyList<Any>()
                }
                newTrie = child
            }
            return newTrie.exact
        }

        @JvmStatic
        fun reportCatch(tag: String, throwable: Throwable) {
            val obj = instance
            if (obj != null) {
                val monitor = obj.target as j
                monitor.e().d(throwable, tag, null)
            }
        }

        @JvmStatic
        fun reportNpthCatch(throwable: Throwable) {
            reportCatch("NPTH_CATCH_NEW", throwable)
        }

        @JvmStatic
        fun reportWithStorageState(tag: String, throwable: Throwable) {
            // If StatFs fails, the byte count stays 0 and the storage is then reported as low.
            var availableBytes = 0L
            try {
                val dataFile = Environment.getDataDirectory()
                val stat = StatFs(dataFile.path)
                availableBytes = stat.freeBytes
            } catch (th: Throwable) {
            }
            // The threshold is 24 MiB (25,165,824 bytes); for example, with 10 MB free and tag
            // "X", the error type becomes "X_true".
            val isLow = availableBytes < 24 * 1024 * 1024

            val obj = instance
            if (obj != null) {
                val monitor = obj.target as j
                val errorType = tag + "_" + isLow
                monitor.e().d(throwable, errorType, null)
            }
        }

    }

    /**
     * A key that is absent or mapped to null yields default.
     */
    inline fun <T> lookup(key: LazyRowContentLambda, default: T): T {
        return (target as HashMap<LazyRowContentLambda, T>)[key] ?: default
    }

    /**
     * Replaces the reference's element, so whoever holds the ObjectRef sees the map after this
     * callback.
     */
    override fun onResult(map: HashMap<String, Any?>) {
        val targetMap2 = target as Ref.ObjectRef<HashMap<String, Any?>>
        targetMap2.element = map
    }

    /**
     * Storing null removes the key, so a later lookup falls back to its default.
     */
    inline fun <T> store(key: LazyRowContentLambda, value: T?) {
        val map = target as HashMap<LazyRowContentLambda, T>
        if (value == null) {
            map.remove(key)
        } else {
            map.put(key, value)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as ProxyBillingActivityV2
        val resultCode = result.resultCode
        var responseCode: Int
        val data: Intent? = result.data
        var extras: Bundle? = data?.extras

        // For a non-OK result, extras is created if missing and gets the error reason and details,
        // which then travel to the result receiver.
        if (result.resultCode != Activity.RESULT_OK) {
            val log = extras ?: Bundle()
            extras = log
            zze.zzl("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
            log.putInt("INTERNAL_LOG_ERROR_REASON", ERROR_REASON_UNSPECIFIED)
            log.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode"
            )
        }


        // The response code comes from the returned intent, not from the activity result code.
        val zza = zze.zzf(data, "ProxyBillingActivityV2")
        responseCode = zza.responseCode

        // The receiver is read by reflection from the activity's private zzd field; if that field
        // does not exist, getDeclaredField throws NoSuchFieldException.
        val resultReceiver = ProxyBillingActivityV2::class.java.getDeclaredField("zzd").apply { isAccessible = true }.get(activity) as ResultReceiver?
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras)
        } else {
            zze.zzl("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }

        if (responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $responseCode")
        }

        // The activity finishes whatever the result code or receiver state.
        activity.finish()
    }
}
