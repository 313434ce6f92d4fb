package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.ChatSession
import java.util.Comparator

/** Orders chat sessions by updatedAt, newest first. */
class AssistantViewModelUpdateChatStateComparator<T> : Comparator<ChatSession> {
    /**
     * Passing b before a reverses the order, so the largest updatedAt comes first.
     */
    override fun compare(a: ChatSession, b: ChatSession): Int {
        return compareValues(b.updatedAt, a.updatedAt)
    }
}
