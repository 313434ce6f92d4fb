/*
 * Key function that returns null for every input.
 */
package io.mirozo.app.home.ui

object UserMsgItemNullKey : (Any?) -> Nothing? {
    override fun invoke(input: Any?): Nothing? = null
}
