package io.mirozo.app.assistant.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dagger.hilt.android.EntryPointAccessors
import io.mirozo.app.assistant.api.di.AssistantServiceEntrypoint
import app.lifecycle.AppContext

/**
 * TabProvider for the Assistant feature, exposed to the host module via Hilt.
 *
 * Rendering wrapper — renders the Assistant tab's composable content.
 */
interface AssistantTabProvider {
    companion object {
        /** Returns the provider, or null when it is unavailable or cannot be resolved. */
        fun instance(): AssistantTabProvider? =
            try {
                val ep =
                    EntryPointAccessors.fromApplication(
                        AppContext.getApplication(),
                        AssistantServiceEntrypoint.AssistantTabProviderEntryPoint::class.java,
                    )
                val provider = ep.assistantTabProvider()
                // An unavailable provider, such as the no-op fallback, is reported as null rather
                // than returned.
                if (provider.isAvailable) provider else null
            } catch (_: Exception) {
                null
            }
    }

    /**
     * When false, instance() returns null instead of this provider.
     */
    val isAvailable: Boolean

    /**
     * onProvideBottomOverlay hands a composable to the host to draw; isTabVisible defaults to
     * true.
     */
    @Composable
    fun ProvideAssistantTab(
        modifier: Modifier = Modifier,
        onNavigateToOtherTab: (String) -> Unit,
        onOpenDrawer: () -> Unit,
        showSidebarBadge: Boolean = false,
        onProvideBottomOverlay: (@Composable () -> Unit) -> Unit,
    )
}
