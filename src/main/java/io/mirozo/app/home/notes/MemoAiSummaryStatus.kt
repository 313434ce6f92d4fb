/*
 * Maps the string codes to AI summary states; fromValue returns null for any code not listed.
 */
package io.mirozo.app.home.notes

enum class MemoAiSummaryStatus(val value: String) {
    SUCCESS("1"), PROCESSING("2"), FAILED("3");

    companion object {
        fun fromValue(value: String): MemoAiSummaryStatus? {
            return entries.find { it.value == value }
        }
    }
}
