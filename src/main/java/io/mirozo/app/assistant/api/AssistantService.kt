package io.mirozo.app.assistant.api

import dagger.hilt.android.EntryPointAccessors
import io.mirozo.app.assistant.api.di.AssistantServiceEntrypoint
import app.lifecycle.AppContext

/**
 * Service facade for the Assistant feature, exposed to the host module via Hilt.
 */
interface AssistantService : FeatureService {
    companion object {
        /** Returns the service, or null when it is unavailable or cannot be resolved. */
        fun instance(): AssistantService? =
            try {
                val ep =
                    EntryPointAccessors.fromApplication(
                        AppContext.getApplication(),
                        AssistantServiceEntrypoint.AssistantServiceEntryPoint::class.java,
                    )
                val svc = ep.assistantService()
                // An unavailable service, such as the no-op fallback, is reported as null, so
                // callers need only one null check.
                if (svc.isAvailable) svc else null
            } catch (_: Exception) {
                // Resolution failures are swallowed, so callers cannot tell them from an
                // unavailable service.
                null
            }
    }
}
