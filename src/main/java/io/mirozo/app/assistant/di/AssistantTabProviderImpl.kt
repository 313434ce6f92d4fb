/*
 * Supplies the assistant tab's Compose content to the host. Each composition gets an
 * AssistantViewModel from Hilt and publishes it through a composition local. It then renders
 * AssistantTabContent, passing the host's callbacks through, with onNavigateToOtherTab becoming
 * onTopAction. The provider itself is a stateless singleton.
 */
package io.mirozo.app.assistant.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import io.mirozo.app.assistant.AssistantTabContent
import io.mirozo.app.assistant.api.AssistantTabProvider
import io.mirozo.app.assistant.viewmodel.AssistantViewModel
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssistantTabProviderImpl @Inject constructor() : AssistantTabProvider {

    @Composable
    override fun ProvideAssistantTab(
        modifier: Modifier,
        onNavigateToOtherTab: (String) -> Unit,
        onOpenDrawer: () -> Unit,
        showSidebarBadge: Boolean,
        onProvideBottomOverlay: (@Composable () -> Unit) -> Unit,
    ) {
        // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
        // reuse the same view model rather than creating a new one.
        val assistantViewModel: AssistantViewModel = hiltViewModel()
        // Content below reads the view model from this local instead of receiving it as a
        // parameter.
        CompositionLocalProvider(AssistantCompositionLocals.viewModelLocal provides assistantViewModel) {
            AssistantTabContent(
                modifier = modifier,
                onTopAction = onNavigateToOtherTab,
                onOpenDrawer = onOpenDrawer,
                showSidebarBadge = showSidebarBadge,
                onProvideBottomOverlay = onProvideBottomOverlay,
            )
        }
    }

    override val isAvailable: Boolean = true
}
