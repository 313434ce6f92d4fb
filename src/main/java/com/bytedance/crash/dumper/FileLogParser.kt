/*
 * Holds one of three payloads chosen by the constructor, and kind records which one. The payload
 * is either a file matched line by line against a pattern, a text with name/value parameters
 * rendered header-style, or a context with an ApmInstance. readMatchingLines needs the file form,
 * while findParameter and the parameter rendering in toString need the text form, because each
 * casts subject or detail to that form's types. Subclasses choose which lines are examined through
 * acceptsLine and supply the pattern through createPattern.
 */
package com.bytedance.crash.dumper

import android.content.Context
import com.bytedance.crash.util.CrashLog
import app.http.HeaderChars
import io.ktor.http.HeaderValueParam as HeaderParameter
import apm.ApmInstance
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.regex.Pattern

abstract class FileLogParser {
    val kind: Int
    val subject: Any
    val detail: Any

    constructor(context: Context, apmInstance: ApmInstance) {
        kind = 2
        subject = context
        detail = apmInstance
    }

    constructor(text: String, parameters: List<HeaderParameter>) {
        kind = 1
        subject = text
        detail = parameters
    }

    constructor(file: File) {
        kind = 0
        subject = file
        // createPattern runs while the base constructor is still running, before a subclass's own
        // property initializers, so it cannot rely on them.
        detail = createPattern()
    }

    fun readMatchingLines(out: ArrayList<String?>) {
        val file = subject as File
        if (!file.exists()) return
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(FileInputStream(file)))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                if (!acceptsLine(line!!)) continue
                val matcher = (detail as Pattern).matcher(line!!)
                // Only patterns with exactly one capture group contribute. Group 1 may be null
                // when it took no part in the match, and a value already in out is not added
                // again.
                if (matcher.find() && matcher.groupCount() == 1) {
                    val group = matcher.group(1)
                    if (!out.contains(group)) out.add(group)
                }
            }
        } catch (e: Throwable) {
            // Read errors are ignored; lines collected so far are kept.
        }
        // This runs after the catch, so the reader is closed whether reading finished or failed.
        CrashLog.closeQuietly(reader)
    }

    fun findParameter(key: String): String? {
        @Suppress("UNCHECKED_CAST")
        val parameters = detail as List<HeaderParameter>
        for (i in 0..parameters.lastIndex) {
            val entry = parameters[i]
            // Names are compared ignoring case, and the first matching parameter wins.
            if (entry.name.equals(key, ignoreCase = true)) return entry.value
        }
        return null
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                val text = subject as String
                @Suppress("UNCHECKED_CAST")
                val parameters = detail as List<HeaderParameter>
                if (parameters.isEmpty()) {
                    text
                } else {
                    var size = 0
                    for (entry in parameters) {
                        // This is a capacity hint, where 3 covers the "; " and "=" around each
                        // pair; quoting can make the result longer, and then the builder grows.
                        size += entry.value.length + entry.name.length + 3
                    }
                    buildString(text.length + size) {
                        append(text)
                        for (i in 0..parameters.lastIndex) {
                            val entry = parameters[i]
                            append("; ").append(entry.name).append("=")
                            // For example, text/plain with charset=utf-8 renders as text/plain;
                            // charset=utf-8, while an empty value renders as a pair of quotes.
                            append(escapeIfNeeded(entry.value))
                        }
                    }
                }
            }
            else -> super.toString()
        }
    }

    // Empty values and values containing a separator are quoted; values already quoted stay as they are.
    private fun escapeIfNeeded(value: String): String {
        if (value.isEmpty()) return quote(value)
        if (isQuoted(value)) return value
        for (ch in value) {
            if (HeaderChars.separators.contains(ch)) return quote(value)
        }
        return value
    }

    // True when the value is wrapped in quotes and every inner quote is escaped.
    private fun isQuoted(value: String): Boolean {
        if (value.length < 2) return false
        if (value.first() != '"' || value.last() != '"') return false
        var index = 1
        do {
            // The last character is a quote, so this search always finds one and index never
            // becomes -1.
            index = value.indexOf('"', index)
            if (index == value.lastIndex) break
            var slashes = 0
            var at = index - 1
            // The backslash count stops at index 0 at the latest, because that character is a
            // quote. An even count means the quote is not escaped, so "a"b" fails while "a\"b"
            // passes.
            while (value[at] == '\\') {
                slashes++
                at--
            }
            if (slashes % 2 == 0) return false
            index++
        } while (index < value.length)
        return true
    }

    private fun quote(value: String): String {
        val builder = StringBuilder("\"")
        for (ch in value) {
            when (ch) {
                '\t' -> builder.append("\\t")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '"' -> builder.append("\\\"")
                '\\' -> builder.append("\\\\")
                else -> builder.append(ch)
            }
        }
        return builder.append("\"").toString()
    }

    abstract fun createPattern(): Pattern

    abstract fun acceptsLine(line: String): Boolean
}
