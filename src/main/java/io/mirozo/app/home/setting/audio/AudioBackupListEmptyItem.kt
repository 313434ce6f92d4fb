/*
 * Shows a placeholder row inside a lazy list when there are no backup files to display.
 */
package io.mirozo.app.home.setting.audio

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

@Composable
fun LazyItemScope.AudioBackupListEmptyItem() {
    // No modifier is passed, so the list around it decides size and placement.
    Text(
        text = "No backup files found.",
        color = colorResource(id = R.color.neutral_n500),
        fontSize = 14.sp
    )
}
