/*
 * A full-width, 48dp-tall pill button whose fill and text colours depend on the style. Both styles
 * get the same 1dp border. While loading, taps are disabled and a spinner in the text colour
 * replaces the label.
 */
package io.mirozo.app.billing.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

/**
 * The subscription page's full-width action button: PRIMARY is filled, SECONDARY outlined. While
 * [isLoading] it shows a spinner and takes no taps.
 */
@Composable
fun SubscribeButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    style: SubscribeButtonStyle = SubscribeButtonStyle.PRIMARY,
) {
    // One shape serves both the clip and the border, so they share the same corners. A 24dp radius
    // on a 48dp height makes the ends fully round.
    val shape = RoundedCornerShape(24.dp)
    // Every style other than PRIMARY gets the component background and the title text colour.
    val primary = style == SubscribeButtonStyle.PRIMARY
    val background = colorResource(if (primary) R.color.token_fill_primary else R.color.token_bg_mobile_bg_component)
    val textColor = colorResource(if (primary) R.color.token_text_on_primary_body else R.color.token_text_title)
    // The caller's modifier is applied first. Clipping comes before the background and the click
    // handling, so the fill and the press feedback follow the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(shape)
            .background(background)
            .border(1.dp, colorResource(R.color.token_line_l2default), shape)
            .clickable(enabled = !isLoading, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 20dp spinner takes the text colour, so it stays visible on either background.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = textColor, strokeWidth = 2.dp)
        } else {
            Text(text = text, color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}
