/*
 * Serializable wrapper carrying a single url string for navigation.
 */
package io.mirozo.app.passport_biz

import kotlinx.serialization.Serializable

@Serializable
data class IdpLoginNav(val url: String)
