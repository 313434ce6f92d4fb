/*
 * Draws a full-width rounded card for an action task, with an icon picked from the task type and
 * then the task label. Colors switch between fixed dark and light values according to the system
 * theme. The caller passes in the shinyText composable that draws the label, along with a flag
 * telling it to animate only while the task is running and animation is enabled.
 */
package io.mirozo.app.home.ui

import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.ActionTaskType
import io.mirozo.app.home.R
import io.mirozo.app.home.ui.data.UiContent

@Composable
fun ActionTaskCard(
    item: UiContent.ActionTask,
    enableAnimation: Boolean,
    status: String?,
    shinyText: @Composable (String, TextStyle, Boolean, Modifier) -> Unit,
) {
    // Built once and kept across recompositions, so a new Typeface is not created on every redraw.
    val textFontFamily = remember { FontFamily(Typeface.create("Inter", Typeface.NORMAL)) }
    val isDark = isSystemInDarkTheme()
    // These dark and light colors are fixed values here and do not come from the app theme.
    val containerColor = if (isDark) Color(0xFF262626) else Color(0xFFFAFAFA)
    val textColor = if (isDark) Color(0xFFEAEAEA) else Color(0xFF1A1A1A)
    val iconTint = if (isDark) Color(0xFFE0E0E0) else Color(0xFF5D5D5D)

    // Case-insensitive and null-tolerant: "RUNNING" or "Running" give true, while null or any
    // other status gives false.
    val isRunning = status.equals("running", ignoreCase = true)
    // Both conditions must hold, so a running task stays plain when animation is turned off.
    val enableShiny = enableAnimation && isRunning

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 46.dp)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon with no content description; the tint recolors the drawable to match
            // the theme.
            Image(
                painter = painterResource(actionTaskIconRes(item.taskType)),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(iconTint),
            )

            // Weight 1 gives the label all the width left after the 16 dp icon and the 8 dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val textStyle = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = textFontFamily,
                    letterSpacing = 0.015.em,
                    lineHeight = 22.sp,
                )
                // Arguments go in the order text, style, shiny flag, modifier, matching the
                // lambda's parameter types.
                shinyText(
                    item.label,
                    textStyle,
                    enableShiny,
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * The when has no else branch, so each new task type value must be mapped here before the code
 * compiles.
 */
private fun actionTaskIconRes(taskType: ActionTaskType): Int {
    return when (taskType) {
        ActionTaskType.SandboxReadFile -> R.drawable.mino_icon_read_outlined
        // Write and edit share one icon, as do SandboxExecCommand and AcpExec below.
        ActionTaskType.SandboxWriteFile, ActionTaskType.SandboxEditFile -> R.drawable.mino_icon_page_update
        ActionTaskType.SandboxExecCommand, ActionTaskType.AcpExec -> R.drawable.mino_icon_terminal_outlined
        ActionTaskType.BrowserUse -> R.drawable.mino_icon_browseruse_outlined
        ActionTaskType.SearchWeb -> R.drawable.mino_icon_search_outlined
    }
}
