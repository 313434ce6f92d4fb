/*
 * Receives an invoice request's outcome: a decoded response or an error string.
 */
package com.bytedance.axon.axon_android

interface InvoicesCallback {

    fun onSuccess(response: GetInvoicesResponse)

    fun onFailed(error: String)
}
