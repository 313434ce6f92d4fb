/*
 * Supplies a lazy list item composable showing a small centered spinner for an inline loading row.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Uses the same full-width Box, 16 dp vertical padding and centering as the list-end item.
 */
internal val pagesTabLoadingLambda: @Composable LazyItemScope.() -> Unit =
    { // LazyItemScope
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // With no progress value the indicator is indeterminate and spins continuously; 24 dp
            // makes it smaller than its default size.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
            )
        }
    }
