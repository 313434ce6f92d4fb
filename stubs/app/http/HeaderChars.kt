// Stand-in for the HTTP library's header-value character classes (a Ktor internal that R8 moved to
// the package "app.http"; Ktor keeps it private): the separator characters of RFC 7230, which make
// a header parameter value need quoting.
package app.http

object HeaderChars {
    @JvmField
    val separators: Set<Char> = setOf(
        '(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r'
    )
}
