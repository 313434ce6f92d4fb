/*
 * Pairs a plain text value with its translations in I18nValue, which are read from the i18n_value
 * key.
 */
package io.mirozo.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalizedString(
    val value: String,
    @SerialName("i18n_value") val i18nValue: I18nValue
)
