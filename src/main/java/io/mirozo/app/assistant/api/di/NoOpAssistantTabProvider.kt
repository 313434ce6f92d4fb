package io.mirozo.app.assistant.api.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.mirozo.app.assistant.api.AssistantTabProvider

/**
 * No-op fallback returned when the real [AssistantTabProviderImpl] cannot be
 * instantiated.
 */
internal object NoOpAssistantTabProvider : AssistantTabProvider {
    /**
     * Always false, so AssistantTabProvider.instance() returns null rather than this object.
     */
    override val isAvailable: Boolean = false

    /**
     * Default argument values come from the interface; an override cannot redeclare them.
     */
    @Composable
    override fun ProvideAssistantTab(
        modifier: Modifier,
        onNavigateToOtherTab: (String) -> Unit,
        onOpenDrawer: () -> Unit,
        isTabVisible: Boolean,
        onProvideBottomOverlay: (@Composable () -> Unit) -> Unit,
    ) {
        // Intentionally renders nothing.
    }
}
