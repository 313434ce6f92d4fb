/*
 * Supplies a lazy list item composable with a default-size centered spinner in a taller row.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 64 dp of vertical padding, against 16 dp in the small loading item, gives the spinner a much
 * taller row.
 */
internal val pagesTabLoadingLargeLambda: @Composable LazyItemScope.() -> Unit =
    { // LazyItemScope
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 64.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Indeterminate and left at its default size, unlike the 24 dp spinner in the small
            // loading item.
            CircularProgressIndicator()
        }
    }
