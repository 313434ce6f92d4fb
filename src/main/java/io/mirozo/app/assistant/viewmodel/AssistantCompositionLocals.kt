/*
 * Holds the composition local that passes one assistant view model down the Compose tree.
 */
package io.mirozo.app.assistant.viewmodel

import androidx.compose.runtime.compositionLocalOf

/**
 * Internal CompositionLocals for the assistant view model.
 */
object AssistantCompositionLocals {
    val viewModelLocal = compositionLocalOf<AssistantViewModel> {
        // Reading this local with no value provided above it throws at once instead of supplying a
        // default.
        error("AssistantViewModel not provided. Make sure the composable is wrapped in AssistantViewModelProvider.")
    }
}
