/*
 * Five unrelated roles are chosen by constructor, and the untyped fields extra, appContext,
 * payload and isFirstProcess mean something different in each. The roles are a file-lock check for
 * the first process plus an activity lock holder, a QR-code encoding search, automation settings
 * read from a global setting, a registry of providers by key, and an editor over a DiskLruCache
 * entry. encode drives the search: addEdges expands position 0, then every slot filled at each
 * later position. keepBestNode keeps the cheapest edge per (position, encoder, mode) slot, and
 * encode returns the cheapest slot at the end of the text. For the editor, file() may be called
 * while it is open, and complete() closes it once.
 */
package com.ss.alive.monitor

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import automation.AutomationConfig
import coil.disk.DiskLruCache
import coil.util.i
import com.bytedance.crash.CrashContext
import com.bytedance.frameworks.baselib.network.http.util.ActivityLockHolder
import com.bytedance.push.utils.Logger
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.decoder.Mode
import com.google.zxing.qrcode.decoder.Version
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.`MinimalEncoder$VersionSize`
import com.google.zxing.qrcode.encoder.f
import com.google.zxing.qrcode.encoder.h_2
import encoding.CharsetEncoderSet
import java.io.File
import java.nio.charset.Charset
import java.util.UUID
import lifecycle.ActivityLockCallbacks
import logs.LogRegistry
import okio.Path
import org.json.JSONException
import org.json.JSONObject
import process.ProcessUtils
import provider.Provider

class ProcessLockManager {
    /**
     * Holds an ActivityLockHolder, the text to encode, the slardar_filter JSON, the provider map
     * or the cache entry, depending on the constructor.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Holds the Application, a CharsetEncoderSet, the raw automation setting string, a HashSet or
     * a two-slot BooleanArray.
     */
    @JvmField
    var appContext: Any? = null

    /**
     * Holds the error correction level, the trace id prefix, a HashSet or the DiskLruCache.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Means the lock result, the encoder's flag, is_all_exception_collected, or whether the editor
     * is closed.
     */
    @JvmField
    var isFirstProcess = false

    constructor(context: Context) {
        // Stays false unless a lock result is read, so any throw before that leaves isFirstProcess
        // false.
        var z = false
        val fileLock = ExclusiveFileLock(0)
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper)
        if (context is Application) {
            appContext = context
        } else {
            appContext = context.applicationContext as Application
        }
        val application = appContext as Application
        try {
            if (fileLock.checked) {
                z = fileLock.isFirst
            } else {
                fileLock.checked = true
                val filesDir = application.filesDir
                val file = File(filesDir, "process.lock")
                // A directory at the lock path is removed so that createNewFile can make a regular
                // file; File.delete does nothing to a non-empty directory.
                if (file.isDirectory) {
                    file.delete()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                // The stored flag is the result of tryLock on process.lock.
                fileLock.isFirst = fileLock.tryLock(file)
                if (Logger.debug()) {
                    val isFirst = fileLock.isFirst
                    val entries = LogRegistry.entries
                    Logger.d(
                        "ExclusiveFileLock",
                        "isFirstLockFile: sIsFirst = " + isFirst + "  process = " +
                            ProcessUtils.getProcessName(application) + file.path
                    )
                }
                z = fileLock.isFirst
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            fileLock.isFirst = false
        }
        isFirstProcess = z
        val lockContext = appContext as Application
        val holder = ActivityLockHolder()
        holder.application = lockContext
        val filesDir = lockContext.filesDir
        holder.lockFile = File(filesDir, "process_activity.lock")
        extra = holder
        // Only the process that got the lock deletes process_activity.lock, so that lock starts
        // without an earlier file.
        if (z) {
            try {
                (holder.lockFile as File).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The callbacks stay registered with the application for as long as it lives.
        val lockApplication = holder.application as Application
        val callbacks = ActivityLockCallbacks(holder, lockApplication)
        holder.callbacks = callbacks
        lockApplication.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * The text is kept in extra for addEdges and encode, and its CharsetEncoderSet in appContext.
     */
    constructor(content: String, charset: Charset?, flag: Boolean, level: ErrorCorrectionLevel?) {
        extra = content
        isFirstProcess = flag
        appContext = CharsetEncoderSet(content, charset)
        payload = level
    }

    /**
     * Only 3 reads the automation settings; any other value builds an empty provider map and two
     * empty sets.
     */
    constructor(i1: Int) {
        when (i1) {
            3 -> {
                // A missing context or any failure in reading or parsing the setting yields an
                // empty JSONObject.
                val automationInfo: JSONObject = try {
                    val context: Context? = CrashContext.getInstance().context
                    if (context != null) {
                        appContext = Settings.Global.getString(context.contentResolver, "bytest_automation_info")
                        JSONObject(appContext as String)
                    } else {
                        JSONObject()
                    }
                } catch (e: Throwable) {
                    JSONObject()
                }
                // An empty object leaves extra null, which sends the code to isFirstProcess =
                // false.
                if (automationInfo.length() != 0) {
                    extra = automationInfo.optJSONObject("slardar_filter")
                } else {
                    extra = null
                }
                val filter = extra as JSONObject?
                if (filter != null) {
                    "true" == filter.optString("gwp_asan_switch")
                    "true" == (extra as JSONObject).optString("core_dump_switch")
                    // Only the exact string "true" counts; optString returns "" for a missing key.
                    isFirstProcess = "true" == (extra as JSONObject).optString("is_all_exception_collected")
                    AutomationConfig.filterPresent = true
                } else {
                    isFirstProcess = false
                }
                val prefix = automationInfo.optString("bytrace_id_prefix")
                // Example: with no prefix set and pid 1234, payload is a random UUID followed by
                // "-1234".
                payload = if (TextUtils.isEmpty(prefix)) {
                    UUID.randomUUID().toString() + "-" + android.os.Process.myPid()
                } else {
                    prefix
                }
            }
            else -> {
                extra = HashMap<Any?, Any?>(2)
                appContext = HashSet<Any?>()
                payload = HashSet<Any?>()
            }
        }
    }

    constructor(cache: DiskLruCache, entry: coil.disk.a_2) {
        payload = cache
        extra = entry
        // One flag per index passed to file(), so index must be 0 or 1.
        appContext = BooleanArray(2)
    }

    @Suppress("UNCHECKED_CAST")
    fun register(provider: Provider) {
        val map = extra as HashMap<Any?, Any?>
        // The first provider to claim a key keeps it. With A giving {x, y} and B giving {y, z}, x
        // and y map to A and z to B.
        for (key in provider.keys() as Collection<String>) {
            if (!map.containsKey(key)) {
                map[key] = provider
            }
        }
    }

    // Adds the edges that start at position i1 for every encoder and mode able to encode it.
    fun addEdges(
        version: Version,
        fs: Array<Array<Array<f?>>>,
        i1: Int,
        f1: f?
    ) {
        val text = extra as String
        val encoderSet = appContext as CharsetEncoderSet
        val encoders = encoderSet.encoders
        var length = encoders.size
        // If the priority encoder can encode this character, the loop starts and ends at that
        // index, so only that encoder gets a BYTE edge. Otherwise every encoder from 0 is tried.
        // Example: priority 2 encoding the char adds one edge, for encoder 2.
        var encoderIndex = encoderSet.priorityEncoderIndex
        if (encoderIndex >= 0) {
            val charAt = text[i1]
            if (encoders[encoderIndex].canEncode(charAt.toString())) {
                length = encoderIndex + 1
            } else {
                encoderIndex = 0
            }
        } else {
            encoderIndex = 0
        }
        while (encoderIndex < length) {
            val charAt = text[i1]
            if (encoders[encoderIndex].canEncode(charAt.toString())) {
                val mode = Mode.BYTE
                keepBestNode(fs, i1, f(this, mode, i1, encoderIndex, 1, f1, version))
            }
            encoderIndex++
        }
        // KANJI, ALPHANUMERIC and NUMERIC edges always use encoder index 0.
        val kanji = Mode.KANJI
        if (isCharSupportedInMode(kanji, text[i1])) {
            keepBestNode(fs, i1, f(this, kanji, i1, 0, 1, f1, version))
        }
        val textLength = text.length
        val alphanumeric = Mode.ALPHANUMERIC
        if (isCharSupportedInMode(alphanumeric, text[i1])) {
            val next = i1 + 1
            // Takes two characters when the next one is also alphanumeric, otherwise one.
            val charCount = if (next < textLength && isCharSupportedInMode(alphanumeric, text[next])) 2 else 1
            keepBestNode(fs, i1, f(this, alphanumeric, i1, 0, charCount, f1, version))
        }
        val numeric = Mode.NUMERIC
        if (isCharSupportedInMode(numeric, text[i1])) {
            val next = i1 + 1
            // Takes up to three consecutive digits. For "12A" at position 0 this is 2, and for
            // "1234" it is 3.
            val charCount = if (next < textLength && isCharSupportedInMode(numeric, text[next])) {
                val afterNext = i1 + 2
                if (afterNext < textLength && isCharSupportedInMode(numeric, text[afterNext])) 3 else 2
            } else {
                1
            }
            keepBestNode(fs, i1, f(this, numeric, i1, 0, charCount, f1, version))
        }
    }

    fun complete(success: Boolean) {
        val cache = payload as DiskLruCache
        // Throws once already closed. DiskLruCache.a runs only while the entry's g still points at
        // this editor, and the editor is marked closed after either case.
        synchronized(cache) {
            if (isFirstProcess) {
                throw IllegalStateException("editor is closed")
            }
            if ((extra as coil.disk.a_2).g == this) {
                DiskLruCache.a(cache, this, success)
            }
            isFirstProcess = true
        }
    }

    @Throws(WriterException::class)
    fun encode(version: Version): h_2 {
        val text = extra as String
        val length = text.length
        val encoderSet = appContext as CharsetEncoderSet
        val encoders = encoderSet.encoders
        @Suppress("UNCHECKED_CAST")
        val fs = java.lang.reflect.Array.newInstance(f::class.java, length + 1, encoders.size, 4)
            as Array<Array<Array<f?>>>
        addEdges(version, fs, 0, null)
        // Positions are expanded in ascending order, and slots at the final position are only
        // read, never expanded.
        for (position in 1..length) {
            for (encoderIndex in encoders.indices) {
                for (modeIndex in 0 until 4) {
                    val edge = fs[position][encoderIndex][modeIndex]
                    if (edge != null && position < length) {
                        addEdges(version, fs, position, edge)
                    }
                }
            }
        }
        var minEncoderIndex = -1
        var minSize = Int.MAX_VALUE
        var minModeIndex = -1
        // The strict < keeps the first minimum found, so ties go to the lowest encoder index, then
        // the lowest mode index.
        for (encoderIndex in encoders.indices) {
            for (modeIndex in 0 until 4) {
                val edge = fs[length][encoderIndex][modeIndex]
                if (edge != null) {
                    val size = edge.f
                    if (size < minSize) {
                        minEncoderIndex = encoderIndex
                        minModeIndex = modeIndex
                        minSize = size
                    }
                }
            }
        }
        // No edge reached the end of the text, so there is no encoding to return.
        if (minEncoderIndex < 0) {
            throw WriterException("Internal error: failed to encode \"" + text + "\"")
        }
        return h_2(this, version, fs[length][minEncoderIndex][minModeIndex])
    }

    fun file(index: Int): Path {
        // Throws once complete() has closed the editor; otherwise it records the index in the
        // flags and returns the entry's d path at that index.
        val cache = payload as DiskLruCache
        return synchronized(cache) {
            if (isFirstProcess) {
                throw IllegalStateException("editor is closed")
            }
            (appContext as BooleanArray)[index] = true
            val dirtyFile = (extra as coil.disk.a_2).d[index]
            val fileSystem = cache.q
            val path = dirtyFile as Path
            if (!fileSystem.g(path)) {
                i.a(fileSystem.n(path))
            }
            path
        }
    }

    companion object {
        /**
         * Volatile so the unsynchronized first check in getInstance sees a fully built manager.
         */
        @Volatile
        @JvmField
        var sInstance: ProcessLockManager? = null

        @JvmField
        var sDefaultInstance: ProcessLockManager? = null

        @Volatile
        @JvmField
        var sFirstProcessLocked = false

        // Keeps the cheapest edge for each (end position, encoder, mode) slot.
        @JvmStatic
        fun keepBestNode(
            fs: Array<Array<Array<f?>>>,
            i1: Int,
            f1: f
        ) {
            // The slot is picked by i1 plus the edge's d and by its c; the mode then picks one of
            // four entries, and a null mode shares index 0 with KANJI.
            val fs1 = fs[i1 + f1.d][f1.c]
            val mode = f1.a
            var index = 0
            if (mode != null) {
                index = when (mode) {
                    Mode.KANJI -> 0
                    Mode.ALPHANUMERIC -> 1
                    Mode.NUMERIC -> 2
                    Mode.BYTE -> 3
                    else -> throw IllegalStateException("Illegal mode $mode")
                }
            }
            val f2 = fs1[index]
            // An existing edge whose f is equal or lower is kept, so ties favour the edge stored
            // first.
            if (f2 != null && f2.f <= f1.f) {
                return
            }
            fs1[index] = f1
        }

        @JvmStatic
        fun isCharSupportedInMode(
            mode: Mode,
            c1: Char
        ): Boolean {
            // ALPHANUMERIC looks up characters below '`' in Encoder.a, where -1 marks unsupported,
            // and always rejects later characters; NUMERIC takes only '0' to '9'; BYTE accepts
            // every character.
            return when (mode) {
                Mode.KANJI -> Encoder.c(c1.toString())
                Mode.ALPHANUMERIC -> {
                    val table = Encoder.a
                    (if (c1 < '`') table[c1.code] else -1) != -1
                }
                Mode.NUMERIC -> c1 in '0'..'9'
                Mode.BYTE -> true
                else -> false
            }
        }

        @JvmStatic
        fun getDefaultInstance(): ProcessLockManager? {
            // Built from the automation constructor (3) on first call, without locking.
            if (sDefaultInstance == null) {
                sDefaultInstance = ProcessLockManager(3)
            }
            return sDefaultInstance
        }

        @JvmStatic
        fun getVersion(size: `MinimalEncoder$VersionSize`): Version {
            // SMALL maps to version 9, MEDIUM to 26, and anything else to 40.
            return when (size) {
                `MinimalEncoder$VersionSize`.SMALL -> Version.getVersionForNumber(9)
                `MinimalEncoder$VersionSize`.MEDIUM -> Version.getVersionForNumber(26)
                else -> Version.getVersionForNumber(40)
            }
        }

        @JvmStatic
        fun getInstance(context: Context): ProcessLockManager? {
            if (sInstance == null) {
                synchronized(ProcessLockManager::class.java) {
                    if (sInstance == null) {
                        sInstance = ProcessLockManager(context)
                    }
                }
            }
            return sInstance
        }

        // Copies every key except "slardar_filter" from obj into obj1.
        @JvmStatic
        fun copyFields(obj: JSONObject?, obj1: JSONObject?) {
            // A null source does nothing; a null target makes every put a no-op through ?., and
            // null values are skipped.
            if (obj == null) {
                return
            }
            try {
                val iterator = obj.keys()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ("slardar_filter" != next) {
                        val opt = obj.opt(next)
                        if (opt != null) {
                            // A failing put drops only that key. Any other exception ends the copy
                            // silently, leaving later keys uncopied.
                            try {
                                obj1?.put(next, opt)
                            } catch (unused: JSONException) {
                            }
                        }
                    }
                }
            } catch (unused2: Exception) {
            }
        }
    }
}
