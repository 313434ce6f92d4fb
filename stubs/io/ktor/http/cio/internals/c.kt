// Stand-in for ktor's internal char buffer of the HTTP parser (its R8 name "c"; the real class is
// internal to ktor): the characters read so far, h being their count.
package io.ktor.http.cio.internals

class c(private val chars: CharSequence) : CharSequence by chars {
    @JvmField
    val h: Int = chars.length
}
