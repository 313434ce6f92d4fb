/*
 * Serializable holder of optional IDP callback values; every field defaults to null, so any subset
 * of them can be built.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

@Serializable
data class IDPDeepLinkNav(
    val channel: String? = null,
    val state: String? = null,
    val code: String? = null,
    val scope: String? = null,
    val authuser: String? =  null,
    val hd: String? = null,
    val prompt: String? = null,
    val cross_brand: String? = null

) {
    companion object {
        const val CODE_PARAM = "code"
    }
}
