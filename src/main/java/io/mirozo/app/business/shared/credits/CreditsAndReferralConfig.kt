/*
 * Gson maps the snake_case JSON names below onto switches and page URLs for the credits, referral
 * and subscription entries.
 */
package io.mirozo.app.business.shared.credits

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so an instance built with no arguments has every entry switched off
 * and every URL empty.
 */
data class CreditsAndReferralConfig(
    @SerializedName("enable_credits_h5_landpage")
    val enableCreditsH5Landpage: Boolean = false,
    @SerializedName("enable_setting_referral_entry")
    val enableSettingReferralEntry: Boolean = false,
    @SerializedName("enable_recent_list_entry")
    val enableRecentListEntry: Boolean = false,
    @SerializedName("credits_page_url")
    val creditsPageUrl: String = "",
    @SerializedName("referral_page_url")
    val referralPageUrl: String = "",
    @SerializedName("enable_subscription_entry")
    val enableSubscriptionEntry: Boolean = false,
    @SerializedName("subscription_page_url")
    val subscriptionPageUrl: String = "",
) : Serializable {
    companion object {
        /**
         * Compile-time constant naming this config.
         */
        const val SETTINGS_KEY = "credits_and_referral_config"
    }
}
