/*
 * Serializable envelope whose code, message and data default to null when missing from input.
 */
package io.mirozo.app.passport_biz.model

import kotlinx.serialization.Serializable

@Serializable
data class HttpResponse<T>(
    val code: Int? = null,
    val message: String? = null,
    val data: T? = null,
)
