/*
 * App-wide AssistantService whose availability is constantly true; it needs no injected
 * dependencies.
 */
package io.mirozo.app.assistant.di

import io.mirozo.app.assistant.api.AssistantService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssistantServiceImpl @Inject constructor() : AssistantService {
    override val isAvailable: Boolean = true
}
