/*
 * Keeps one lazily created shared instance that acts as logger, handler factory, flusher and text
 * filter, alongside static helpers for paths, a byte-level binary search and pruning old files.
 * Log calls go to the Android log with an "APPLOG_MAP:" tag prefix. The map and flush hooks hold
 * no state, and the static helpers share none, so they work without the instance.
 */
package app.applog

import android.util.Log
import app.common.CommonUtils
import app.monitor.settings.ServiceInfo
import callbacks2.RequestHandlerFactory
import callbacks2.ResultCallback
import com.bytedance.applog.log.AbsLogger
import com.bytedance.common.wschannel.server.g_2
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import okio.Path
import okio.Path.Companion.toPath
import org.commonmark.internal.j
import text.Segment
import text.TextFilter
import util.flush.Flushable

class AppLogMapHelper : AbsLogger, g_2, RequestHandlerFactory, Flushable, TextFilter {

    companion object {
        @Volatile
        @JvmField
        var instance: AppLogMapHelper? = null

        @JvmStatic
        fun getInstance(): AppLogMapHelper {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances; instance is volatile so the unlocked read sees a fully built
            // object.
            return instance ?: synchronized(AppLogMapHelper::class.java) {
                instance ?: AppLogMapHelper().also { instance = it }
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // The check ignores case, so "Foo.CLASS" also gives false.
            return !path.name.endsWith(".class", true)
        }

        @JvmStatic
        fun Path.resolveRelativePath(relative: Path): Path {
            val prefix = relative.toString()
            // Only a literal leading match of relative's text is stripped, and backslashes then
            // become forward slashes; for "a/b/c" with relative "a/" the result is "b/c".
            return this.toString().removePrefix(prefix).replace('\\', '/').toPath()
        }

        /**
         * Binary search over a sorted, newline-separated byte list for the entry equal to
         * the labels of [rule] from index [userType] on, joined by dots.
         */
        @JvmStatic
        fun findRule(domain: ByteArray, rule: Array<ByteArray>, userType: Int): String? {
            var start = 0
            var high = domain.size
            while (start < high) {
                var end = (start + high) / 2
                // The midpoint usually falls inside an entry, so scanning back to the previous
                // newline, or to -1 at the array start, finds the entry's first byte.
                while (end > -1 && domain[end] != '\n'.code.toByte()) {
                    end--
                }

                val publicSuffixStart = end + 1
                var publicSuffixLength = 1
                // Every entry, the last one included, must end with '\n' for this scan to stop
                // inside the array.
                while (domain[publicSuffixStart + publicSuffixLength] != '\n'.code.toByte()) {
                    publicSuffixLength++
                }
                val publicSuffixEnd = publicSuffixStart + publicSuffixLength

                var currentLabel = userType
                var expectMatch = false
                var i = 0
                var j = 0
                var suffixByte = 0

                // Labels from userType on are compared with the entry byte by byte as unsigned
                // values; i indexes the entry, j the current label, and expectMatch makes the next
                // compared byte a '.' between labels.
                while (true) {
                    val labelByte = if (expectMatch) {
                        expectMatch = false
                        '.'.code
                    } else {
                        rule[currentLabel][j].toInt() and 0xff
                    }

                    val publicSuffixByte = domain[publicSuffixStart + i].toInt() and 0xff
                    suffixByte = labelByte - publicSuffixByte
                    if (suffixByte != 0) {
                        break
                    }
                    i++
                    j++
                    if (i == publicSuffixLength) {
                        break
                    }
                    if (rule[currentLabel].size != j) {
                        continue
                    }
                    if (currentLabel == rule.size - 1) {
                        break
                    }
                    // Moves to the next label; j becomes -1 so the increment after the dot
                    // comparison lands on that label's first byte.
                    currentLabel++
                    j = -1
                    expectMatch = true
                }

                when {
                    // A negative difference means the rule sorts before this entry, so the search
                    // continues below it; a positive one continues just past its newline.
                    suffixByte < 0 -> high = end
                    suffixByte > 0 -> start = publicSuffixEnd + 1
                    else -> {
                        // All compared bytes matched, so the leftover lengths decide, with the
                        // rule's leftover counted as label bytes only. For labels "co","uk"
                        // against entry "co.uk", all five bytes match, both leftovers are 0 and
                        // "co.uk" is returned.
                        val suffixBytes = publicSuffixLength - i
                        var ruleByteCount = rule[currentLabel].size - j
                        currentLabel++
                        while (currentLabel < rule.size) {
                            ruleByteCount += rule[currentLabel].size
                            currentLabel++
                        }

                        if (ruleByteCount < suffixBytes) {
                            high = end
                        } else if (ruleByteCount > suffixBytes) {
                            start = publicSuffixEnd + 1
                        } else {
                            val charset = StandardCharsets.UTF_8
                            return String(
                                domain,
                                publicSuffixStart,
                                publicSuffixLength,
                                charset
                            )
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun deleteStaleFiles(file: File) {
            // Only regular files are deleted; directories are descended into but kept even when
            // emptied, and a null listing is skipped.
            if (file.isFile) {
                CommonUtils.logMemoryDebug(
                    "lastModified %d now %d",
                    file.lastModified(),
                    System.currentTimeMillis()
                )
                // Files untouched for more than 7 days, or empty ones, are deleted
                if (System.currentTimeMillis() - file.lastModified() > 1000L * 60L * 60L * 24L * 7L || file.length() == 0L) {
                    file.delete()
                }
            } else if (file.isDirectory) {
                file.listFiles()?.takeIf {
                        array -> array.isNotEmpty()
                }?.forEach {
                    deleteStaleFiles(it)
                }
            }
        }
    }

    override fun flush() {
    }


    override fun matches(segment: Segment): Boolean {
        // A null tag also gives true, since equals on a string is false for null.
        return !"class-name".equals(segment.tag)
    }

    override fun a(map: ConcurrentHashMap<*, *>) {
    }


    override fun c(): MutableMap<*, *> {
        // Collections.EMPTY_MAP is immutable, so adding to the returned map throws
        // UnsupportedOperationException.
        return Collections.EMPTY_MAP

    }

    override fun createHandler(serviceInfo: ServiceInfo): ResultCallback {
        return j(serviceInfo)
    }

    override fun err(tag: String, throwable: Throwable?, message: () -> String) {
        // The message lambda is invoked on every call.
        Log.e("APPLOG_MAP:$tag", message.invoke(), throwable)
    }

    override fun info(tag: String, message: () -> String) {
        Log.i("APPLOG_MAP:$tag", message.invoke())
    }
}
