/*
 * Pairs each realtime provider's stored value with a display name; fromValue matches exactly,
 * returning default for null or unknown.
 */
package io.mirozo.app.appdebugger.api

enum class RealtimeProvider(val value: String, val displayName: String) {
    OPENAI("openai", "OpenAI"),
    GEMINI("gemini", "Gemini");

    companion object {
        fun fromValue(value: String?, default: RealtimeProvider): RealtimeProvider {
            return entries.find { it.value == value } ?: default
        }
    }
}
