package io.mirozo.app.web_component.bridge

import org.json.JSONObject

/**
 * Callback interface for passing results back to JavaScript layer.
 * Supports success, failure and cancel callbacks.
 */
interface Callback {

    /**
     * Called when operation succeeds
     * @param data Success data as JSONObject
     * @param extra Extra data as JSONObject
     */
    fun onSuccess(data: JSONObject, extra: JSONObject? = null)

    /**
     * Called when operation fails
     * @param data Error data as JSONObject
     * @param extra Extra data as JSONObject
     */
    fun onFailure(data: JSONObject, extra: JSONObject? = null)

    /**
     * Called when operation is canceled
     * @param data Error data as JSONObject
     * @param extra Extra data as JSONObject
     */
    fun onCancel(data: JSONObject, extra: JSONObject? = null)

}
