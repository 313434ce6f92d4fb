/*
 * Carries eight nullable string fields through kotlinx.serialization, and each defaults to null,
 * so any key may be missing from the input.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

/**
 * Serial names follow the property names exactly, so cross_brand is read and written under that
 * snake_case key.
 */
@Serializable
data class IDPApplinkNav(
    val channel: String? = null,
    val state: String? = null,
    val code: String? = null,
    val scope: String? = null,
    val authuser: String? = null,
    val hd: String? = null,
    val prompt: String? = null,
    val cross_brand: String? = null
)
