package io.mirozo.app.assistant.api.di

import io.mirozo.app.assistant.api.AssistantService

/**
 * No-op fallback service returned when the real [AssistantServiceImpl] cannot be
 * instantiated. `isAvailable = false` makes [AssistantService.instance] return null.
 */
internal object NoOpAssistantService : AssistantService {
    /**
     * Fixed at false; this object never becomes available.
     */
    override val isAvailable: Boolean = false
}
