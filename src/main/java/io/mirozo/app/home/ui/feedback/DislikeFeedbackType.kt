/*
 * Lists the reasons a user can pick when disliking a response. Each reason pairs a fixed value
 * string, kept apart from the shown text, with a label resource.
 */
package io.mirozo.app.home.ui.feedback

import app.lifecycle.AppContext
import io.mirozo.app.home.R

enum class DislikeFeedbackType(
    val value: String,
    private val labelResId: Int? = null,
    private val hardcodedLabel: String? = null
) {
    UI_BUG("ui_bug", R.string.Axon_Feedback_UIBug_Option),
    DONT_LIKE_STYLE("dont_like_the_style_of_the_page", R.string.Axon_Feedback_DontLikeStyle_Option),
    DIDNT_FOLLOW_INSTRUCTIONS("did_not_fully_follow_my_instructions", R.string.Axon_Feedback_DidntFollowInstructions_Option),
    LAZY_INCOMPLETE("being_lazy_and_giving_incomplete_responses", R.string.Axon_Feedback_LazyIncomplete_Option),
    TOO_GENERAL("answer_is_too_general", R.string.Axon_Feedback_TooGeneral_Option),
    NOT_FACTUAL("not_factually_correct", R.string.Axon_Feedback_NotFactual_Option),
    POOR_IMAGE_UNDERSTANDING("poor_image_understanding", R.string.Axon_Feedback_PoorImageUnderstanding_Option),
    DIDNT_REMEMBER("did_not_remember_what_i_told_before", R.string.Axon_Feedback_DidntRemember_Option),
    REFUSED_WRONGLY("refused_when_it_shouldnt_have", R.string.Axon_Feedback_RefusedWrongly_Option),
    OTHER("other", R.string.Axon_ReportComponent_Other_Option)
    ;

    /**
     * Looked up again from the app context on every read rather than stored. Falls back to
     * hardcodedLabel, then to an empty string, when no resource id is set, though every entry here
     * sets one.
     */
    val label: String
        get() = labelResId?.let { AppContext.getAppContext().getString(it) } ?: hardcodedLabel ?: ""
}
