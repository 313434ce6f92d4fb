/*
 * Moves an index, pos, through the text held in source. Predicates decide whether the character at
 * pos is consumed, and readBetween cuts out delimited spans. The constructors fill source and pos
 * in different ways and record which one ran in kind, which only toString reads.
 */
package com.bytedance.crash.anr

class StringScanner {
    lateinit var source: String
    @JvmField
    var pos: Int = 0
    var kind: Int = 1

    constructor()

    constructor(pattern: String, flags: Int) {
        kind = flags
        when (flags) {
            2 -> source = pattern
            else -> {
                source = pattern
                pos = 0
            }
        }
    }

    // Bit 2 of the mask resets the group index to 0.
    constructor(regexRaw: String, groupIndex: Int, mask: Int) :
        this(regexRaw, if ((mask and 2) != 0) 0 else groupIndex, false)

    constructor(regexRaw: String, groupIndex: Int, wrap: Boolean) {
        kind = 3
        source = if (wrap) "($regexRaw)" else regexRaw
        // Wrapping adds an outer capture group that becomes group 1, so the caller's index shifts
        // by one; for example, 2 becomes 3.
        pos = if (wrap) groupIndex + 1 else groupIndex
    }

    constructor(pos: Int, format: String, args: Array<out Any?>) {
        kind = 1
        source = String.format(format, *args)
        this.pos = pos
    }

    fun consumeIf(matchFn: (Char) -> Boolean): Boolean {
        if (testNext(matchFn)) {
            pos++
            return true
        }
        return false
    }

    fun skipWhile(matchFn: (Char) -> Boolean) {
        if (!testNext(matchFn)) return
        while (testNext(matchFn)) {
            pos++
        }
    }

    /**
     * On success pos ends just past the suffix: source "a[b]c" at pos 0, with prefix "[" and
     * suffix "]", gives "b" and pos 4. If the suffix is missing, pos goes back to where it
     * started.
     */
    fun readBetween(prefix: String?, suffix: String): String? {
        val startPos = pos
        if (prefix != null) {
            val prefixIndex = source.indexOf(prefix, startPos)
            if (prefixIndex < 0) return null
            pos = prefixIndex + prefix.length
        }
        val suffixIndex = source.indexOf(suffix, pos)
        if (suffixIndex < 0) {
            pos = startPos
            return null
        }
        val result = source.substring(pos, suffixIndex)
        pos = suffixIndex + suffix.length
        return result
    }

    fun testNext(match: (Char) -> Boolean): Boolean {
        return pos < source.length && match.invoke(source[pos])
    }

    override fun toString(): String {
        return when (kind) {
            // A scanner built with the no-argument constructor has no source yet, so null is
            // printed in its place.
            1 -> "$pos: ${if (::source.isInitialized) source else null}"
            else -> super.toString()
        }
    }
}
