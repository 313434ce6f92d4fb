/*
 * Names three bottom bar modes: two voice states and one text-input state.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

enum class BottomBarMode {
    VOICE_DEFAULT,
    VOICE_MINIMIZED,
    TEXT_INPUT
}
