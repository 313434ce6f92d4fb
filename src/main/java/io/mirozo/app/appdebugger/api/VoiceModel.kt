/*
 * Voice model choices, each pairing a stored value with a display name.
 */
package io.mirozo.app.appdebugger.api

enum class VoiceModel(val value: String, val displayName: String) {
    DOUBAO("doubao", "豆包"),
    WHISPER("whisper", "Whisper"),
    BIGOFFICE("bigoffice", "BigOffice")
}
