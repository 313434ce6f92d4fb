package io.mirozo.app.assistant.data

/** The Assistant tab's two pages, in pager order. */
enum class AssistantMainTab {
    Profile,
    Chat,
}
