/*
 * Pairs each of the two share modes with its string value.
 */
package io.mirozo.app.home.ui.data

enum class ShareMode(val value: String) {
    PAGE("page"),
    PAGE_WITH_MESSAGES("page-messages"),
}
