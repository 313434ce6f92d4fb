/*
 * Represents a disposition string with its parameter pairs, with equality and hashing taken only
 * from the inherited b and c fields.
 */
package app.http

import com.bytedance.crash.dumper.b

class ContentDisposition(disposition: String, parameters: List<b<String, String>>) :
    b<String, List<b<String, String>>>(disposition, parameters) {
    /**
     * Builds a disposition that has no parameters.
     */
    constructor(disposition: String) : this(disposition, emptyList<b<String, String>>())

    override fun equals(other: Any?): Boolean {
        return other is ContentDisposition && this.b == other.b && this.c == other.c
    }

    override fun hashCode(): Int {
        // Mixes both fields with factor 31, consistent with equals, so equal instances hash alike.
        return (b.hashCode() * 31) + c.hashCode()
    }

    companion object {
        val DEFAULT_TYPE: Int
        init {
            DEFAULT_TYPE = 0
            // Standard disposition values, built without keeping a reference
            ContentDisposition("file")
            ContentDisposition("mixed")
            ContentDisposition("attachment")
            ContentDisposition("inline")
        }
    }
}
