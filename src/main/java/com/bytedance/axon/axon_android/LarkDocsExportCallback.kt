/*
 * Receives an export result: a URL, or an error code and message.
 */
package com.bytedance.axon.axon_android

interface LarkDocsExportCallback {

    fun onSuccess(url: String)

    fun onFailed(code: Long, error: String)
}
