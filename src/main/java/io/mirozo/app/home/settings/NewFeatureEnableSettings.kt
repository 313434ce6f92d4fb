/*
 * Serializable settings holding one flag, off by default, with a constant key name.
 */
package io.mirozo.app.home.settings

import java.io.Serializable

data class NewFeatureEnableSettings(
    val add_link_show_new_tag: Boolean = false,
) : Serializable {
    companion object {
        const val KEY = "new_feature_enable"
    }
}
