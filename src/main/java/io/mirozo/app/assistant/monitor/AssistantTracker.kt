package io.mirozo.app.assistant.monitor

/**
 * Values the Assistant tab's home events report.
 */
object AssistantTracker {
    /**
     * Each value is the constant name in lowercase, e.g. TOPIC_ITEM gives "topic_item".
     */
    enum class HomeClickType(val value: String) {
        PROFILE_TAB("profile_tab"),
        CHAT_TAB("chat_tab"),
        TOPIC_SELECTOR("topic_selector"),
        TOPIC_ITEM("topic_item"),
        SHARE("share")
    }
}
