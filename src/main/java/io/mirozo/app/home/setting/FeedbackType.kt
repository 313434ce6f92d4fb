/*
 * Lists the categories a user can pick for feedback, pairing each category with a fixed English
 * value string and a string resource for its on-screen label.
 */
package io.mirozo.app.home.setting

import androidx.annotation.StringRes
import io.mirozo.app.home.R

/**
 * value stays in English whatever the locale, while labelResId supplies the localized text. OTHER
 * takes its label from the report component's string set.
 */
enum class FeedbackType(val value: String,@StringRes val labelResId: Int) {
    BUG_PERFORMANCE("Bug & Performance Issue", R.string.Axon_Feedback_BugPerformance_Option),
    INCORRECT_RESPONSE("Incorrect Response", R.string.Axon_Feedback_IncorrectResponse_Option),
    ACCOUNT_SIGNIN("Account & Sign-in", R.string.Axon_Feedback_AccountSignin_Option),
    SHARING_PERMISSIONS("Sharing & Permissions", R.string.Axon_Feedback_SharingPermissions_Option),
    FEATURE_REQUEST("Feature Request / Enhancement", R.string.Axon_Feedback_FeatureRequest_Option),
    POLICY_SAFETY("Policy & Safety", R.string.Axon_Feedback_PolicySafety_Option),
    OTHER("Other", R.string.Axon_ReportComponent_Other_Option);
}
