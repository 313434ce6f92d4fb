/*
 * Shows the localized "New" badge 5 dp in from the start edge. It is composable, so it can only be
 * called during composition.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R
import io.mirozo.app.home.recent.ui.NewTag

// "New" badge content for a quick action.
object NewTagLambda {
    @Composable
    operator fun invoke() = NewTag(stringResource(
                R.string.Axon_Common_New_Tag
            ), Modifier.padding(start = 5.dp
            ))
}
