/*
 * Names the three states a speech-recognition pass can be in.
 */
package io.mirozo.app.business.shared.conversation

enum class AsrStateEnum {
    IDLE,
    TRANSCRIBING,
    WAIT_FOR_RESULT
}
