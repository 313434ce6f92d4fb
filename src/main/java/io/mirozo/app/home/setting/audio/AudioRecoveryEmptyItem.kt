/*
 * Shows a placeholder row inside a lazy list when there are no recovery tasks to display.
 */
package io.mirozo.app.home.setting.audio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

@Composable
fun LazyItemScope.AudioRecoveryEmptyItem() {
    // The color resource and font size are the same as the backup placeholder, so the two empty
    // states look alike.
    Text(
        text = "No recovery tasks.",
        color = colorResource(id = R.color.neutral_n500),
        fontSize = 14.sp
    )
}
