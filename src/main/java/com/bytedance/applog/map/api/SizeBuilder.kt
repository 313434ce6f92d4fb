/*
 * Estimates how many bytes a string takes once it is JSON-escaped and UTF-8 encoded.
 */
package com.bytedance.applog.map.api

fun getEscapedUtf8StringLength(input: String?): Int {

    // A null input counts as zero bytes.
    input ?: return 0

    var length = 0
    var i = 0

    while (i < input.length) {
        // Escaped characters count 2 bytes, one for the backslash and one for the character.
        when (val ch = input[i++]) {
            '\\', '"', '/',                               // 1 -> \"
            '\b', '\u000C', '\n', '\r', '\t' -> length += 2  // 1 -> \char
            else -> when {
                ch <= '\u007F' -> length++
                //  七个bit编码成一个字节 0-127 1
                ch > '\u07FF' -> if (Character.isHighSurrogate(ch)) {
                    length += 4
                    i++
                } else {
                    length += 3
                }
                else -> length += 2
                // 大于127小于2047 2
            }
        }
    }
    return length
}
