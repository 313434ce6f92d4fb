/*
 * Names the built-in quick actions that onQuickActionClick reports, as opposed to server items.
 */
package io.mirozo.app.home.recommendation.components

enum class QuickActionType {
    TRANSCRIBE,
    MEETING_NOTE,
    SUMMARIZE_LINK,
    VOICE_MODE,
    OPEN_CLAW,
}
