package com.bytedance.axon.axon_android

/** Callback for ASR close result */
interface AsrCloseCallback {
    /** Called when ASR close completes.
     * @param success true if closed successfully
     * @param error error message, may be null
     * @param willRecover true if the session will be recovered */
    fun onClosed(success: Boolean, error: String?, willRecover: Boolean)
}
