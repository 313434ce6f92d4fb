package io.mirozo.app.home.ui

/**
 * 追问建议相关操作
 */
data class FollowUpOperations(
    /**
     * 建议操作
     */
    val onSuggestionClick: (String, String, String) -> Unit = { _, _, _ -> }
)
