/*
 * Forwards an id and flag to an optional callback and does nothing when the callback is null.
 */
package io.mirozo.app.home.components.recording

internal class IdFlagForwarder(
    private val callback: ((String, Boolean) -> Unit)?
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, flag: Boolean) {
        callback?.invoke(id, flag)
    }
}
