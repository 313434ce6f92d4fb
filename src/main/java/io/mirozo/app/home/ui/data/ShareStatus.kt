/*
 * Pairs each of three share statuses with a string value that differs from its name.
 */
package io.mirozo.app.home.ui.data

enum class ShareStatus(val value: String) {
    RESTRICTED("private"),
    WORKSPACE("public"),
    PUBLIC("anyone"),
}
