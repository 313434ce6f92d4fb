package com.bytedance.axon.axon_android

/**
 * Reports page creation: a PageInfo on success, or a code and message on failure.
 */
interface PageCreateCallback {

    fun onSuccess(pageInfo: PageInfo)

    fun onFailed(code: Int, msg: String)

}
