/*
 * Draws one home entrance card as a Compose column. A rounded, clickable tile holds an icon, a
 * one-line title and a two-line description, with an optional 6dp red dot in its top-end corner.
 * An optional caption follows below the tile. The caption shows tips when given and otherwise the
 * description, and by default it appears only when tips is non-null.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R as HomeR

/**
 * One entrance card of the home quick-action row: icon, title and description, an optional red
 * dot, and a legend line under the card (tips, else the description) when showLegendCard is set.
 */
@Composable
fun HomeEntranceCard(
    title: String,
    description: String,
    iconRes: Int,
    onEntranceClick: () -> Unit,
    tips: String? = null,
    showLegendCard: Boolean = tips != null,
    isRedPoint: Boolean = true
) {
    // Each card takes 140dp in total; the 8dp end padding separates it from the next card and
    // leaves 132dp for the tile.
    Column(modifier = Modifier.width(140.dp).padding(end = 8.dp)) {
        // Modifier order matters here: clip precedes background and clickable, so both the fill
        // and the press ripple follow the 12dp corners, and padding comes last, so taps on the
        // padded margin still count.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(HomeR.color.neutral_n100))
                .clickable(onClick = onEntranceClick)
                .padding(12.dp)
        ) {
            Column {
                Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(28.dp))
                Text(text = title, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1,
                    overflow = TextOverflow.Ellipsis, color = colorResource(HomeR.color.neutral_n600))
                Text(text = description, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
                    color = colorResource(HomeR.color.neutral_n600))
            }
            if (isRedPoint) {
                // The dot is laid out inside the 12dp padding, so it sits 12dp in from the tile's
                // top and end edges, and it is drawn after the column, so it appears on top of it.
                Box(modifier = Modifier.align(Alignment.TopEnd).size(6.dp).background(Color.Red, CircleShape))
            }
        }
        if (showLegendCard) {
            // If a caller passes showLegendCard = true without tips, the caption repeats the
            // description; with tips = "New", the caption reads "New".
            Text(text = tips ?: description, fontSize = 11.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
                color = colorResource(HomeR.color.neutral_n600), modifier = Modifier.padding(top = 4.dp))
        }
    }
}
