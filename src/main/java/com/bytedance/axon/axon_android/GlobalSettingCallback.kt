/*
 * Receives a global setting as a string, or an error message instead.
 */
package com.bytedance.axon.axon_android

import org.json.JSONException

interface GlobalSettingCallback {
    @Throws(JSONException::class)
    fun onValue(value: String)

    @Throws(JSONException::class)
    fun onError(error: String)
}
