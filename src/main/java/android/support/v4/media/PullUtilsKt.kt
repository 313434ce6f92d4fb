// BaseContinuationImpl and ContinuationImpl are internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.support.v4.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import apm.AppHolder
import cache.CloneCache
import cloning.Cloner
import com.bytedance.crash.util.CrashLog as IoUtil
import com.bytedance.push.utils.Logger
import com.bytedance.services.apm.api.IHttpService
import com.norriren.component.universe_design.toast.ActionToast
import io.ktor.http.hostIsIp
import io.ktor.http.isSecure
import io.ktor.util.toLowerCasePreservingASCIIRules
import io.ktor.http.Cookie
import io.ktor.http.Url
import highlight.GrammarBuilder as LanguageRegistry
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import app.pull.PullServiceImpl
import registry.ServiceRegistry
import io.noties.markwon.image.AsyncDrawableSpan
import text.Group
import text.NamedGroup
import text.Segment
import text.TextFilter
import org.slf4j.Logger as TraceLogger
import com.bytedance.crash.upload.UploadResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern
import java.util.zip.ZipFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

@JvmField
var firstTimestamp = -1L

@JvmField
var secondTimestamp = -1L

@JvmField
var cachedValue: String? = null

// Records are only written while this is set
@JvmField
var apmLogger: PullServiceImpl? = null

const val MODE_NONE = 0

const val STATE_NONE = 0

/**
 * All three log helpers use the "BDPull" tag and join the caller tag and message, so tag "init"
 * and msg "ok" log "init --> ok", and a null part prints as "null".
 */
fun logInfo(tag: String?, msg: String?) {
    Logger.i("BDPull", "$tag --> $msg")
}

fun logWarn(tag: String?, msg: String?) {
    Logger.w("BDPull", "$tag --> $msg")
}

fun logError(tag: String?, msg: String?) {
    Logger.e("BDPull", "$tag --> $msg")
}

/**
 * Sets the flag to 1; a JSONException from put is swallowed so that building the report does not
 * stop the caller.
 */
fun putFlag(flag: String?, json: JSONObject) {
    try {
        json.put(flag, 1)
    } catch (e: JSONException) {
    }
}

/**
 * Scans parts in order and returns the first non-null group, or null when no part has one.
 */
val Segment.childTree: Group?
    get() {
        for (part in parts) {
            part.group?.let { return it }
        }
        return null
    }

/**
 * Logs only while apmLogger is set; a null data becomes "" before it is passed on.
 */
fun recordError(name: String?, data: String?) {
    val svc = apmLogger
    if (svc != null) Logger2.error(name, data ?: "", null)
}

fun recordInfo(name: String?, data: String?) {
    val svc = apmLogger
    if (svc != null) Logger2.info(name, data ?: "", null)
}

/**
 * Runs the suspend lambda at once on the current thread without an interceptor, returning its
 * result or the COROUTINE_SUSPENDED marker.
 */
fun <R, T> (suspend R.() -> T).callSuspend(
    receiver: R,
    completion: Continuation<T>
): Any? = startCoroutineUninterceptedOrReturn(receiver, completion)

/**
 * With no fillers the whole item list is cloned; otherwise each item whose tag matches a filler is
 * replaced by that filler object itself and the rest are cloned, so items tagged a, b, c with a
 * filler tagged b give [clone a, filler b, clone c]. With two fillers of the same tag, the later
 * one wins.
 */
fun mergeNodes(to: Group, key: String, vararg fillers: Segment): NamedGroup {
    return if (fillers.isEmpty()) {
        NamedGroup(key, Cloner.cloneGroup(CloneCache(), to).items)
    } else {
        val blocks = HashMap<String, Segment>(fillers.size)
        for (f in fillers) {
            blocks[f.tag] = f
        }
        @Suppress("UNCHECKED_CAST")
        val items = to.items as List<Segment>
        val results = ArrayList<Segment>(items.size)
        for (item in items) {
            results.add(blocks[item.tag] ?: Cloner.cloneSegment(CloneCache(), item))
        }
        NamedGroup(key, results)
    }
}

/**
 * Matches arr[index] against this level's tags and recurses into the child group; only the first
 * item with a matching tag is tried, so a miss below it returns null without looking at later
 * siblings.
 */
fun findNodeByPath(parent: Group, arr: Array<String>, index: Int): Segment? {
    val tag = arr[index]
    val withEndIndex = arr.size - 1
    val isLast = index == withEndIndex
    for (block in parent.items as List<Segment>) {
        if (tag == block.tag) {
            if (isLast) return block
            val childTree = block.childTree ?: return null
            return findNodeByPath(childTree, arr, index + 1)
        }
    }
    return null
}

/**
 * The key is a "/" path, so "a/b" becomes ["a", "b"] and the fillers go before item b inside item
 * a.
 */
fun insertNodes(to: Group, key: String, vararg fillers: Segment) {
    if (fillers.isEmpty()) return
    // Same splitting rules as String.split: trailing empty parts are dropped
    insertNodesAt(to, Pattern.compile("/").split(key), 0, fillers)
}

/**
 * Adds err_empty_<key> = 1 when the field is null or "".
 */
fun reportEmpty(field: String?, key: String, json: JSONObject) {
    if (field.isNullOrEmpty()) {
        putFlag("err_empty_$key", json)
    }
}

/**
 * Adds err_null_<key> = 1 only when x is null.
 */
fun reportNull(json: JSONObject, key: String, x: Any?) {
    if (x == null) {
        putFlag("err_null_$key", json)
    }
}

/**
 * On the last path element the fillers are inserted before the matching item, in their own order:
 * items [x, a, y] with fillers f1, f2 become [x, f1, f2, a, y]. The items list must accept add.
 */
fun insertNodesAt(to: Group, keyPath: Array<String>, index: Int, fillers: Array<out Segment>) {
    val tag = keyPath[index]
    val withEndIndex = keyPath.size - 1
    val isLast = index == withEndIndex
    @Suppress("UNCHECKED_CAST")
    val items = to.items as MutableList<Segment>
    for ((position, e) in items.withIndex()) {
        if (tag == e.tag) {
            if (isLast) {
                for (f in fillers.indices) {
                    items.add(position + f, fillers[f])
                }
            } else {
                val childTree = e.childTree ?: return
                insertNodesAt(childTree, keyPath, index + 1, fillers)
            }
            // Returning right after the insert matters, because the list has changed under the
            // running iterator and going on would fail.
            return
        }
    }
}

/**
 * Keeps only the items that pass the filter, substituting fillers by tag and cloning the rest; a
 * filler whose item is filtered out is dropped.
 */
fun filterNodes(to: Group, key: String, filter: TextFilter, vararg fillers: Segment): NamedGroup {
    val blocks = if (fillers.isEmpty()) emptyMap<String, Segment>()
    else {
        HashMap<String, Segment>(fillers.size).also {
            for (f in fillers) {
                it[f.tag] = f
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val items = to.items as List<Segment>
    val results = ArrayList<Segment>(items.size)
    for (item in items) {
        if (filter.matches(item)) {
            results += (blocks[item.tag] ?: Cloner.cloneSegment(CloneCache(), item))
        }
    }
    return NamedGroup(key, results)
}

/**
 * Throws IllegalStateException when the registry has no grammar for the language.
 */
fun requireGrammar(registry: LanguageRegistry, language: String): Group {
    return registry.findGrammar(language)
        ?: throw IllegalStateException("Unexpected state, requested language is not found: $language")
}

private val COPY_BUFFER_SIZE = 4096

// Copies the library for the current ABI out of the archive; returns null on success, else an error message
fun extractLibrary(destFile: File, archivePath: String?, libName: String): String? {
    var out: FileOutputStream? = null
    var str: InputStream? = null
    var zip: ZipFile? = null
    try {
        zip = ZipFile(File(archivePath), ZipFile.OPEN_READ)
        val libPrefix = "lib/"
        val abi = Build.CPU_ABI
        val entryName = libPrefix + abi + "/" + System.mapLibraryName(libName)
        // Tries lib/<abi>/<mapped name> first, where System.mapLibraryName turns "foo" into
        // "libfoo.so" on Android.
        var entry = zip.getEntry(entryName)
        if (entry == null) {
            // The fallback cuts the ABI at its first '-', so "armeabi-v7a" becomes "armeabi"; with
            // no '-' the fallback repeats the same name.
            val index = abi.indexOf('-')
            val indexEnd = if (index > 0) index else abi.length
            val entryNameWithoutABI =
                libPrefix + abi.substring(0, indexEnd) + "/" + System.mapLibraryName(libName)
            entry = zip.getEntry(entryNameWithoutABI)
            if (entry == null) {
                return "Library entry not found:$entryNameWithoutABI"
            }
        }
        // createNewFile does nothing if the file exists; FileOutputStream then truncates it.
        destFile.createNewFile()
        str = zip.getInputStream(entry)
        out = FileOutputStream(destFile)
        val buffer = ByteArray(COPY_BUFFER_SIZE)
        // Copies until read returns -1 at the end of the entry.
        var length = str.read(buffer)
        while (length > 0) {
            out.write(buffer, 0, length)
            length = str.read(buffer)
        }
        val absolutePath = destFile.absolutePath
        // Sets the mode through the hidden android.os.FileUtils by reflection; any failure is
        // ignored and the copy still counts as done.
        try {
            val fileUtils = Class.forName("android.os.FileUtils")
            val setPermissionsMethod = fileUtils.getMethod(
                "setPermissions",
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            val modeRWXA = 0x1ed
            setPermissionsMethod.invoke(null, absolutePath, modeRWXA, -1, -1)
        } catch (e: Throwable) {
        }
    } catch (e: Throwable) {
        // On any failure the streams and the archive are closed and the exception message is
        // returned as the error text.
        IoUtil.closeQuietly(out)
        IoUtil.closeQuietly(str)
        if (zip != null) {
            try {
                zip.close()
            } catch (ignored: IOException) {
            }
        }
        return e.message
    }
    IoUtil.closeQuietly(out)
    IoUtil.closeQuietly(str)
    return null
}

fun upload(
    url: String,
    files: List<File>?,
    params: Map<String, String>?
): UploadResponse? {
    try {
        // Uses the registered IHttpService, or AppHolder.httpService when none is registered.
        val upload =
            (ServiceRegistry.getService(IHttpService::class.java) as IHttpService?
                ?: AppHolder.httpService)
                .buildMultipartUpload(url, "UTF-8", false)
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                // Files that do not exist are skipped and not reported.
                if (file.exists()) {
                    upload.addFile(file, file.name, hashMapOf())
                }
            }
        }
        if (params != null && params.isNotEmpty()) {
            for ((k, v) in params) {
                upload.addField(k, v)
            }
        }
        val response = upload.execute()
        // Returns null for an empty body, a body that is not JSON, or any Exception along the way;
        // otherwise error_code defaults to 0 and message to "".
        val resp = String(response.body)
        if (!TextUtils.isEmpty(resp)) {
            try {
                val json = JSONObject(resp)
                val errorCode = json.optInt("error_code", 0)
                val message = json.optString("message", "")
                return UploadResponse(
                    errorCode,
                    message.toByteArray()
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }
        }
    } catch (e: Exception) {
    }
    return null
}

/**
 * Joins with bare commas, so [a, b, c] gives "a,b,c" and an empty list gives "".
 */
fun join(strList: ArrayList<String>): String {
    return buildString {
        for (i in strList.indices) {
            append(strList[i])
            if (i != strList.size - 1) {
                append(',')
            }
        }
    }
}

/**
 * Returns null for empty or unstyled text, otherwise every AsyncDrawableSpan over the whole text.
 */
fun getSpans(msg: CharSequence): Array<AsyncDrawableSpan>? {
    return when {
        msg.isEmpty() -> null
        msg is Spanned -> msg.getSpans(0, msg.length, AsyncDrawableSpan::class.java)
        else -> null
    }
}

fun <R, T> (suspend R.() -> T).create(
    receiver: R, completion: Continuation<T>
): Continuation<Unit> {
    // A compiled suspend lambda uses its own member create, which takes precedence over this
    // extension; other lambdas go through the standard library. The continuation it returns has
    // not started yet.
    if (this is BaseContinuationImpl)
        return create(receiver, completion)
    return createCoroutineUnintercepted(receiver, completion)
}

/**
 * Only ContinuationImpl is wrapped by the context's interceptor; any other continuation is
 * returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
val <T> Continuation<T>.intercepted: Continuation<T>
    get() =
        ((this as? ContinuationImpl)?.intercepted()
            ?: this) as Continuation<T>

val Char.isDelimiter: Boolean
    get() = this == '\t' || this in ' '..'/' || this in ';'..'@' || this in '['..'`' || this in '{'..'~'

val Char.isDigit get() = this in '0'..'9'

val Char.isNonDelimiter: Boolean
    get() = this in '\u0000'..'\u0008' || this in '\n'..'\u001f' || this in '0'..'9' || this == ':' ||
        this in 'a'..'z' || this in 'A'..'Z' || this in '\u007f'..'\u00ff'

val Char.isNonDigit: Boolean
    get() = this in '\u0000'..'/' || this in 'J'..'\u00ff'

val TraceLogger.traceEnabled: Boolean
    get() = isTraceEnabled()

/**
 * Needs 1 to 255 characters, all ASCII letters, digits, '.' or '-'; labels are not checked, so
 * "a..b" passes.
 */
val String?.isValidHostname: Boolean get() {
    if (this == null) return false
    val bytes = toCharArray()
    if (bytes.isEmpty()) return false
    if (bytes.size > 255) return false
    return bytes.all { it in 'A'..'Z' || it in 'a'..'z' || it in '0'..'9' || it == '.' || it == '-' }
}

/**
 * Domain and path must already be filled in, or this throws IllegalStateException. The host must
 * equal the domain with its leading dots removed, or be a non-IP host ending in "." plus that
 * domain. Both paths get a trailing '/', so cookie path "/api" matches "/api" and "/api/v1" but
 * not "/apix". Secure cookies also need a secure protocol.
 */
fun Cookie.matches(requestUrl: Url): Boolean {
    val ktorDomain = domain?.toLowerCasePreservingASCIIRules()?.trimStart('.')
        ?: throw IllegalStateException("Domain field should have the default value")
    val pathField = path
    checkNotNull(pathField) { "Path field should have the default value" }
    val ktorPath = if (pathField.endsWith('/')) pathField else "$path/"
    val ktorHost = requestUrl.host.toLowerCasePreservingASCIIRules()
    val encodedPath = requestUrl.encodedPath.let { if (it.endsWith('/')) it else "$it/" }
    if (ktorHost != ktorDomain) {
        if (hostIsIp(ktorHost) || !ktorHost.endsWith(".$ktorDomain")) return false
    }
    return (ktorPath == "/" || encodedPath == ktorPath || encodedPath.startsWith(ktorPath)) &&
        (!secure || requestUrl.protocol.isSecure())
}

