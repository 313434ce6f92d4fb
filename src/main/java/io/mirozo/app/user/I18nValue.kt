/*
 * Holds one text in three locales; decoding fails when any of the ja_jp, zh_cn or en_us keys is
 * missing.
 */
package io.mirozo.app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class I18nValue(
    @SerialName("ja_jp") val jaJp: String,
    @SerialName("zh_cn") val zhCn: String,
    @SerialName("en_us") val enUs: String
)
