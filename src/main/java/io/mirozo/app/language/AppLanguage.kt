/*
 * Lists the languages the app can be set to. Each entry pairs a stored code with a string resource
 * name for its label and the Locale to apply. FOLLOW_SYSTEM carries no Locale, and fromCode maps a
 * saved code back to an entry.
 */
package io.mirozo.app.language

import java.util.Locale

enum class AppLanguage(
    val code: String,
    val stringResName: String,
    val locale: Locale?
) {
    /**
     * The null locale makes AppLocaleWrapper.applyLanguage return the context unchanged.
     */
    FOLLOW_SYSTEM("system", "Axon_MultiLanguage_FollowSystem_Option", null),
    ENGLISH("en", "Axon_Settings_LanguageEn_Button", Locale("en", "US")),
    MALAY("ms", "Axon_Settings_LanguageBahasaMelayu", Locale("ms", "MY")),
    ITALIAN("it", "Axon_Settings_LanguageItaliano", Locale("it", "IT")),
    SPANISH("es", "Axon_Settings_LanguageEspanol", Locale("es", "ES")),
    GERMAN("de", "Axon_Settings_LanguageDeutsch", Locale("de", "DE")),
    FRENCH("fr", "Axon_Settings_LanguageFrancais", Locale("fr", "FR")),
    /**
     * Some codes include a region, such as "pt-BR" and the three Chinese entries, so stored values
     * must use exactly this form.
     */
    PORTUGUESE_BRAZIL("pt-BR", "Axon_Settings_LanguageBrazilPortugues", Locale("pt", "BR")),
    INDONESIAN("in", "Axon_Settings_LanguageIndonesia", Locale("in", "ID")),
    VIETNAMESE("vi", "Axon_Settings_LanguageTiengviet", Locale("vi", "VN")),
    THAI("th", "Axon_Settings_LanguageThai", Locale("th", "TH")),
    KOREAN("ko", "Axon_Settings_LanguageKorean", Locale("ko", "KR")),
    RUSSIAN("ru", "Axon_Settings_LanguageRussian", Locale("ru", "RU")),
    JAPANESE("ja", "Axon_Settings_LanguageJa_Button", Locale("ja", "JP")),
    SIMPLIFIED_CHINESE("zh-CN", "Axon_Settings_LanguageZh_Button", Locale("zh", "CN")),
    TRADITIONAL_CHINESE_TW("zh-TW", "Axon_Settings_LanguageChineseTraditionalTW", Locale("zh", "TW")),
    TRADITIONAL_CHINESE_HK("zh-HK", "Axon_Settings_LanguageChineseTraditionalHK", Locale("zh", "HK"));

    companion object {
        fun fromCode(code: String): AppLanguage {
            // The match is exact and case-sensitive: "zh-TW" gives TRADITIONAL_CHINESE_TW, but
            // "zh-tw", "" or an unknown code falls back to FOLLOW_SYSTEM.
            return entries.find { it.code == code } ?: FOLLOW_SYSTEM
        }
    }
}
