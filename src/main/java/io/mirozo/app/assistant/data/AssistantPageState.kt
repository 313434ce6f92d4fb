/*
 * Sealed states for the assistant page: three loading or onboarding stages carry no data, while
 * the two later states hold the same session fields.
 */
package io.mirozo.app.assistant.data

sealed class AssistantPageState {
    object InitialLoading : AssistantPageState()

    object OnboardingLoading : AssistantPageState()

    object Onboarding : AssistantPageState()

    data class Main(
        val clawToken: String,
        val accessToken: String,
        val clawTitle: String,
        val defaultChatToken: String?,
        val createdAt: Long = 0L,
    ) : AssistantPageState()

    /**
     * Holds exactly the same fields as Main, with createdAt also defaulting to 0L.
     */
    data class MessengerBinding(
        val clawToken: String,
        val accessToken: String,
        val clawTitle: String,
        val defaultChatToken: String?,
        val createdAt: Long = 0L,
    ) : AssistantPageState()
}
