package io.mirozo.app.assistant.api

/** A feature module's service: unavailable ones are bound to a no-op that says so. */
interface FeatureService {
    val isAvailable: Boolean
}
