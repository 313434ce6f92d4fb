/*
 * Gson-mapped, serializable notes onboarding settings: a flag for the introduction entry and a
 * language-code-to-URL map, looked up with an en-US fallback.
 */
package io.mirozo.app.home.notes.appsetting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 笔记功能的 onboarding 配置数据模型
 */
data class MemoOnboardingConfig(
    @SerializedName("enable_introduction_entry")
    val enableIntroductionEntry: Boolean = false,

    @SerializedName("introduction_i18n_urls")
    val introductionI18nUrls: Map<String, String> = emptyMap(),
) : Serializable {

    /**
     * 获取当前语言对应的介绍页 URL，fallback 到 en-US
     */
    fun getIntroductionUrl(languageCode: String): String? {
        // Matches the exact key first; for example, a missing "fr-FR" falls back to "en-US".
        // Returns null only when neither key is present, and "fr" would not match "fr-FR".
        return introductionI18nUrls[languageCode]
            ?: introductionI18nUrls[DEFAULT_LANGUAGE]
    }

    companion object {
        const val SETTINGS_KEY = "memo_onboarding_config"
        private const val DEFAULT_LANGUAGE = "en-US"
    }
}
