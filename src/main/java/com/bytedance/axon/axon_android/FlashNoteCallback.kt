/*
 * Receives the result of a flash-note operation: a state or an error message.
 */
package com.bytedance.axon.axon_android

public interface FlashNoteCallback {
    public fun onSuccess(state: FlashNoteState)

    public fun onFailed(error: String)

}
