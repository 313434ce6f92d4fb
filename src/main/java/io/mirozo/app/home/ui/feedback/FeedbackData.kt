package io.mirozo.app.home.ui.feedback

// ✅ 定义反馈数据的数据类
data class FeedbackData(
    val feedbackType: String?,
    val feedbackContent: String?
)
