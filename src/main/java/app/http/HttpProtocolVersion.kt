/*
 * Holds a protocol name and version numbers; toString renders HTTP_1_1 as HTTP/1.1.
 */
package app.http

data class HttpProtocolVersion(
    val name: String,
    val major: Int,
    val minor: Int,
) {
    override fun toString(): String {
        return "$name/$major.$minor"
    }

    companion object {
        val HTTP_1_1 = HttpProtocolVersion("HTTP", 1, 1)
    }
}
