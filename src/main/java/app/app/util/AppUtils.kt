@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.crash.CrashContext
import app.apm.event.ReporterHolder

import com.bytedance.crash.anr.AnrInfoHelper

import com.bytedance.librarian.NativeLibrarian

import apm.ApmInstance

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

public abstract class AppUtils {
    public companion object {

        const val DEFAULT_VALUE: Int = 0
        const val INITIAL_VALUE: Int = 0

        /**
         * Caps each element at about three characters when sizing the buffer: count 4 gives an
         * initial capacity of 14. Only `count` elements starting at `start` are printed.
         */
        @JvmStatic
        fun arrayToString(
            array: Array<Any?>,
            start: Int,
            count: Int,
            thisCollection: Collection<*>?,
        ): String {
            val result: StringBuilder = StringBuilder(count * 3 + 2).append("[")
            for (i in 0 until count) {
                val element: Any? = array[start + i]
                if (i > 0) {
                    result.append(", ")
                }
                // An element that is the collection itself is printed as a placeholder, so a
                // collection that contains itself does not recurse forever.
                if (element === thisCollection) {
                    result.append("(this Collection)")
                } else {
                    result.append(element)
                }
            }
            return result.append("]").toString()
        }

        @JvmStatic
        fun getAppInstance(context: Context?): ApmInstance? {
            // A null context returns null without creating the shared instance.
            if (context == null) return null
            // Double-checked: the second test inside the lock stops two threads that both saw null
            // from each creating an instance.
            if (ApmInstance.instance == null) {
                synchronized(ApmInstance::class.java) {
                    if (ApmInstance.instance == null) ApmInstance.instance = ApmInstance(context)
                }
            }
            return ApmInstance.instance
        }

        @JvmStatic
        fun urlEncode(value: String): String =
            try {
                // Every Java platform must support UTF-8, so this exception is rethrown unchecked
                // instead of being declared.
                URLEncoder.encode(value, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }

        @JvmStatic
        fun appendQueryParams(url: String, queryParams: Map<String, String>?): String {
            var urlWithParameters = url
            // A URL made only of digits, or an empty one, since isDigitsOnly is true for "", is
            // returned unchanged, as is any URL when the map is null or empty.
            if (!TextUtils.isDigitsOnly(urlWithParameters)) {
                if (queryParams != null && !queryParams.isEmpty()) {
                    if (urlWithParameters.indexOf("?") < 0) urlWithParameters += "?"
                    if (urlWithParameters.endsWith("?")) {
                        // sdk_version=1 always goes first. For example, "/p" with {a="b c"}
                        // becomes "/p?sdk_version=1&a=b+c", because URLEncoder turns a space into
                        // '+'. Keys already in the URL are not removed, so they can appear twice.
                        urlWithParameters = "${urlWithParameters}${urlEncode("sdk_version")}=${
                            urlEncode(
                                1.toString()
                            )
                        }"
                    } else {
                        urlWithParameters = """$urlWithParameters&${urlEncode("sdk_version")}=${
                            urlEncode(
                                1.toString()
                            )
                        }"""
                    }
                    if (queryParams.size > 0) {
                        for (entry in queryParams.entries) {
                            // Entries whose value reads back as null are skipped.
                            if (queryParams[entry.key] != null) {
                                if (urlWithParameters.endsWith("?")) {
                                    urlWithParameters =
                                        "${urlWithParameters}${urlEncode(entry.key)}=${
                                            urlEncode(
                                                queryParams[entry.key].toString()
                                            )
                                        }"
                                } else {
                                    urlWithParameters =
                                        """$urlWithParameters&${urlEncode(entry.key)}=${
                                            urlEncode(
                                                queryParams[entry.key].toString()
                                            )
                                        }"""
                                }
                            }
                        }
                    }
                }
            }
            return urlWithParameters
        }

        private const val MASK64: Long = 0xffL

        // Big-endian: b0 is the most significant byte.
        @JvmStatic
        fun bytesToLong(
            b0: Byte,
            b1: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            b5: Byte,
            b6: Byte,
            b7: Byte,
        ): Long {
            // The infix calls run left to right, so each byte is masked and then shifted. The mask
            // drops sign extension: the byte 0x80 would otherwise become -128 and set every higher
            // bit. Bytes 0,0,0,0,0,0,1,0 give 256.
            return MASK64 and (b0.toLong()) shl 56 or
                    (MASK64 and (b1.toLong()) shl 48) or
                    (MASK64 and (b2.toLong()) shl 40) or
                    (MASK64 and (b3.toLong()) shl 32) or
                    (MASK64 and (b4.toLong()) shl 24) or
                    (MASK64 and (b5.toLong()) shl 16) or
                    (MASK64 and (b6.toLong()) shl 8) or
                    (MASK64 and (b7.toLong()))
        }

        @JvmStatic
        fun fillNulls(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // toIndex is exclusive. When fromIndex >= toIndex, nothing is cleared.
            for (i in fromIndex..toIndex - 1 step 1) {
                array[i] = null
            }
        }

        @JvmField
        var processName: String? = null
        @JvmField
        var isMainProcess: Boolean? = null
        @JvmField
        var appContext: Context? = null
        /**
         * -1 means no ANR has been recorded yet.
         */
        @JvmField
        var lastAnrTime: Long = -1
        @JvmField
        var lastAnrInfo: ActivityManager.ProcessErrorStateInfo? = null

        @JvmStatic
        fun getProcessName2(context: Context): String {
            // The name is resolved once and cached. It tries Application.getProcessName (API 28+),
            // then the running process with our pid, then ActivityThread.currentProcessName by
            // reflection, and finally the package name. Each step's failure is swallowed so the
            // next one is tried.
            if (processName == null) {
                var name: String? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    try {
                        name = Application.getProcessName()
                    } catch (_: Exception) {
                    }
                }

                if (name == null) {
                    try {
                        val activityManager =
                            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                        if (activityManager != null) {
                            val processes = activityManager.runningAppProcesses
                            val myPid = android.os.Process.myPid()
                            if (processes != null) {
                                for (ai in processes) {
                                    if (ai.pid == myPid) {
                                        name = ai.processName
                                        break
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }

                if (name == null) {
                    try {
                        val clazz = Class.forName("android.app.ActivityThread")
                        val method = clazz.getDeclaredMethod("currentProcessName")
                        method.setAccessible(true)
                        val result = method.invoke(null)
                        if (result is String) {
                            name = result
                        }
                    } catch (_: Exception) {
                    }

                    // Only reached when the first two steps found nothing. An empty name from
                    // those steps is kept as is.
                    if (name.isNullOrEmpty()) {
                        name = context.packageName
                    }
                }

                processName = name
            }

            // Non-null here, because the last fallback is the package name.
            return processName!!
        }

        // Polls up to 150 times, 600 ms apart, for a process reported as not responding.
        @JvmStatic
        fun getAnrInfo(context: Context): String? {
            // Calls within 5000 ms of the last reported ANR return null right away.
            if (SystemClock.uptimeMillis() - lastAnrTime < 5000) {
                println("get_anr_info_is_time_out")
                return null
            }
            try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                var proc: ActivityManager.ProcessErrorStateInfo? = null
                var tryTimes = 0
                // At most 149 sleeps of 600 ms, so a call can block for about 89 s. Do not run it
                // on the main thread.
                val maxTimes = 150

                if (am != null) {
                    while (true) {
                        val procs = am.processesInErrorState
                        if (procs != null) {
                            for (info in procs) {
                                // Only the first not-responding entry is taken. If it belongs to
                                // another process, the result is null.
                                if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                                    proc = info
                                    break
                                }
                            }
                        }
                        if (proc == null) {
                            if (maxTimes == ++tryTimes) {
                                break
                            }
                            SystemClock.sleep(600)
                        } else {
                            break
                        }
                    }
                    if (proc == null) {
                        println("get_anr_info_times_out")
                    }
                }

                if (proc != null && android.os.Process.myPid() == proc.pid) {
                    // A repeat of the last ANR returns null but still refreshes lastAnrTime, so it
                    // restarts the 5000 ms window.
                    if (lastAnrInfo != null && AnrInfoHelper.isSameAnr(lastAnrInfo, proc)) {
                        lastAnrTime = SystemClock.uptimeMillis()
                        return null
                    } else {
                        lastAnrInfo = proc
                        lastAnrTime = SystemClock.uptimeMillis()
                        return AnrInfoHelper.formatAnrInfo(proc)
                    }
                }
            } catch (_: Throwable) {
            }
            return null
        }

        @JvmStatic
        fun reportAnrError(throwable: Throwable) {
            ReporterHolder.reportWithStorageState("NPTH_ANR_ERROR", throwable)
        }

        @JvmStatic
        fun isInAnrState(): Boolean {
            val am = CrashContext.getInstance().context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
            val myPid = android.os.Process.myPid()
            // Absence from the running-process list counts as an ANR, and so does a null list,
            // unless the error-state list marks this pid as CRASHED.
            var inAnrState = true

            val processes = am.runningAppProcesses
            if (processes != null) {
                for (info in processes) {
                    if (info != null && info.pid == myPid) {
                        inAnrState = false
                        break
                    }
                }
            }

            if (inAnrState) {
                val procs = am.processesInErrorState
                var crashed = false

                if (procs != null) {
                    for (info in procs) {
                        if (info != null && info.pid == myPid) {
                            crashed = info.condition == ActivityManager.ProcessErrorStateInfo.CRASHED
                            break
                        }
                    }
                }

                if (crashed) {
                    inAnrState = false
                }
            }

            return inAnrState
        }

        @JvmStatic
        fun checkMainProcess(context: Context): Boolean {
            if (isMainProcess != null) {
                return isMainProcess!!
            } else {
                // The main process is the one whose name equals the package name. The answer is
                // cached after the first call.
                isMainProcess = getProcessName2(context) == context.packageName
                return isMainProcess!!
            }
        }

        @JvmStatic
        fun loadNativeLibrary(context: Context, name: String) {
            // Only the first context passed in is kept.
            if (appContext == null) {
                appContext = context
            }

            // Loads through NativeLibrarian when its instance is set. Otherwise it falls back to
            // System.loadLibrary.
            val originLibrarian: NativeLibrarian? = NativeLibrarian.instance
            if (originLibrarian != null) {
                originLibrarian.load(name)
            } else {
                System.loadLibrary(name)
            }
        }

    }

    abstract fun transform(name: String, values: List<*>): List<*>
}
