/*
 * Supplies a composable for a lazy list item that shows a centered gray end-of-list label.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R

/**
 * Typed as a LazyItemScope extension so it fits the content slot of a lazy list item; the
 * full-width Box with 16 dp vertical padding centers the label horizontally.
 */
internal val pagesTabListEndLambda: @Composable LazyItemScope.() -> Unit =
    { // LazyItemScope
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The label comes from a string resource, so it follows the app's localized strings,
            // drawn in gray at 14 sp.
            Text(
                text = stringResource(R.string.Axon_Common_ListEnd_Text),
                color = Color.Gray,
                fontSize = 14.sp,
            )
        }
    }
