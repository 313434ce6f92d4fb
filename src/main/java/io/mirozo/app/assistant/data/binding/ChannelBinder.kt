package io.mirozo.app.assistant.data.binding

/**
 * Strategy interface for channel-specific binding logic.
 *
 * The lifecycle of a binder is:
 *   1. [preCheck]        — check before starting
 *   2. [startBinding]    — initiate the flow
 *   3. [pollCompletion]  — poll for completion (if applicable)
 *   4. [reset]           — clean up
 */
interface ChannelBinder {

    /** The channel type identifier. */
    val channelType: String

    /** Whether this channel requires a loading overlay during binding. */
    val requiresLoadingOverlay: Boolean get() = false

    /** Pre-check before starting. */
    fun preCheck(): PreCheckResult = PreCheckResult.Ready

    /** Initiate the binding flow. Returns a [BindingStartResult] describing the immediate UI outcome. */
    suspend fun startBinding(clawToken: String, accessToken: String): BindingStartResult

    /** Poll for completion. Returns the [BindingStartResult] outcome. */
    suspend fun pollCompletion(clawToken: String): Boolean

    /** Reset internal state. */
    fun reset()
}
