package io.mirozo.app.home.ui.feedback

import androidx.annotation.StringRes
import app.lifecycle.AppContext
import io.mirozo.app.home.R

/**
 * Predefined positive feedback options for like feedback.
 * The label is retrieved from string resources and the value is a flat string.
 */
enum class LikeFeedbackType(val value: String, @param:StringRes private val labelResId: Int) {
    /**
     * value is the flat key, while labelResId only supplies the display text. Changing a resource
     * leaves value unchanged.
     */
    HELPFUL_CONTENT("helpful_content", R.string.Axon_Feedback_HelpfulContent_Option),
    BEAUTIFUL_VISUALS("beautiful_visuals", R.string.Axon_Feedback_BeautifulVisuals_Option),
    SMOOTH_INTERACTION("smooth_interaction", R.string.Axon_Feedback_SmoothInteraction_Option),
    INSIGHTFUL_MEMORY("insightful_memory", R.string.Axon_Feedback_InsightfulMemory_Option),
    REUSABLE_OUTPUT("reusable_output", R.string.Axon_Feedback_ReusableOutput_Option),
    MOBILE_FRIENDLY_DESIGN("mobile_friendly_design", R.string.Axon_Feedback_MobileFriendly_Option);
    
    /**
     * Get the localized label for this feedback type
     * @return The localized string from resources
     */
    fun getLabel(): String {
        // Looked up on every call rather than cached, so the text follows the app's current
        // resources.
        return AppContext.getAppContext().getString(labelResId)
    }
}
