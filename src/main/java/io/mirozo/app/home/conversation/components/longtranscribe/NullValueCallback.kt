/*
 * Single function object ignoring its argument and always returning null.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

object NullValueCallback : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
