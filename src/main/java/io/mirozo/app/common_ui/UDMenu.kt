package io.mirozo.app.common_ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

/**
 * Universe Design drop-down menu: shows [content] (its [UDMenuItem]s) under the anchor while
 * [expanded].
 */
@Composable
fun UDMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier, content = content)
}

/**
 * One menu row: an optional leading icon and the text, in [textColor] and [iconTint] when they are
 * given (the icon follows the text colour otherwise). Callers name the text [title], the icon
 * [image] and the icon colour [color] as well.
 */
@Composable
fun UDMenuItem(
    text: String = "",
    leadingIcon: Painter? = null,
    onClick: () -> Unit,
    textColor: Color = Color.Unspecified,
    iconTint: Color = Color.Unspecified,
    title: String? = null,
    image: Painter? = null,
    color: Color = Color.Unspecified,
) {
    val shown = if (textColor == Color.Unspecified) colorResource(R.color.token_text_title) else textColor
    val tint = if (iconTint != Color.Unspecified) iconTint else if (color != Color.Unspecified) color else shown
    DropdownMenuItem(
        text = { Text(text = title ?: text, color = shown, fontSize = 14.sp) },
        onClick = onClick,
        leadingIcon = (image ?: leadingIcon)?.let { icon ->
            { Icon(painter = icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp)) }
        },
    )
}

/** Dialog confirm button: black text. */
@Composable
fun UDBlackTextButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    TextButton(onClick = onClick, enabled = enabled) {
        Text(text = text, color = colorResource(if (enabled) R.color.neutral_n950 else R.color.neutral_n300))
    }
}

/** Dialog dismiss button: grey text. */
@Composable
fun UDGrayTextButton(text: String, onClick: () -> Unit, enabled: Boolean = true) {
    TextButton(onClick = onClick, enabled = enabled) {
        Text(text = text, color = colorResource(R.color.neutral_n500))
    }
}

/** A small spinner with the [tip] beside it. */
@Composable
fun MiroZoLoading(tip: String? = null, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        if (!tip.isNullOrEmpty()) {
            Spacer(Modifier.width(8.dp))
            Text(text = tip, fontSize = 14.sp, color = colorResource(R.color.neutral_n500))
        }
    }
}
