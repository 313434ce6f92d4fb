/*
 * Serializable envelope of a status code, a nullable payload and a nullable message.
 */
package io.mirozo.app.passport_biz.bridge.passport

import kotlinx.serialization.Serializable

@Serializable
data class Response<T>(
    val code: Int,
    val data: T?,
    val msg: String?,
)
