/*
 * Draws a link preview card from a NoteContent using Compose and Coil. The card is a column: an
 * optional cropped preview image, then a row with a circular site icon, a one-line title and an
 * open-link icon, then the caller's content. Each URL and the title are read from the note once
 * per composition. A blank icon URL falls back to a bundled drawable, and a blank title falls back
 * to the URL. The open action is a remembered lambda passed to the private WebOpenButton, which
 * forwards the URL to onUrlClick only when both are present.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.R as HomeR

/**
 * Web link preview card: an optional preview image, a row with the website icon,
 * the title and an open-link button, followed by the markdown content.
 *
 * @param content The note content for document link notes
 * @param onUrlClick Callback for URL clicks
 * @param markdownContent Content shown below the link row
 * @param modifier Modifier for customizing the card
 */
@Composable
fun WebNoteCard(
    content: NoteContent,
    onUrlClick: ((String) -> Unit)?,
    markdownContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    val imageUrl = content.imageUrl
    // Blank values such as a string of spaces become null here, so the check at 106 shows the
    // bundled drawable instead of trying to load a blank URL.
    val iconUrl = content.iconUrl.takeUnless { it.isNullOrBlank() }
    val url = content.url

    // The title falls back from a non-blank title to the url and then to an empty string; a title
    // of spaces with a non-null url shows the url text.
    val title = content.title.takeUnless { it.isNullOrBlank() } ?: url ?: ""

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only null or empty skip the image; clip comes before background so the grey fill follows
        // the 18dp rounded corners.
        if (!imageUrl.isNullOrEmpty()) {
            SubcomposeAsyncImage(
                model = imageUrl,
                contentDescription = "Web preview",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(colorResource(R.color.neutral_n100)),
                contentScale = ContentScale.Crop
            )
        }
        // The gap shrinks to zero when there is no image, using the same condition as 78, so the
        // link row then starts at the top of the card.
        Spacer(modifier = Modifier.height(if (!imageUrl.isNullOrEmpty()) 18.dp else 0.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Modifier order matters here: the 1dp border outlines the full 24dp circle, then clip
            // and background fill it, and padding last leaves a 16dp content area (24 - 2×4) that
            // is sized for the loaded icon.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .border(width = 1.dp, color = Color(0xFFE8E8E8), shape = CircleShape)
                    .clip(CircleShape)
                    .background(colorResource(R.color.neutral_n00))
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {
                if (!iconUrl.isNullOrEmpty()) {
                    SubcomposeAsyncImage(
                        model = iconUrl,
                        contentDescription = "Website icon",
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The fallback reuses the open-web drawable at 12dp, centred inside the 16dp
                    // area.
                    Icon(
                        painter = painterResource(HomeR.drawable.icon_open_web),
                        contentDescription = "Website icon",
                        modifier = Modifier.size(12.dp),
                        tint = colorResource(R.color.token_icon_n3)
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives the title all width left after the fixed icon, spacers and button,
            // so a long title ellipsizes on one line instead of pushing the button out.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                color = colorResource(R.color.token_text_caption),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Open link button
            val onOpenClickCb = remember(url, onUrlClick) {
                {
                    // The check runs at click time, so a null or empty url or a null onUrlClick
                    // makes the tap do nothing.
                    if (!url.isNullOrEmpty()) {
                        onUrlClick?.invoke(url)
                    }
                }
            }
            // The lambda is remembered on url and onUrlClick, so the button keeps the same
            // instance across recompositions until one of them changes.
            WebOpenButton(onOpenClickCb)
        }
        Spacer(modifier = Modifier.height(8.dp))

        markdownContent()
    }
}

/**
 * Shows a 16dp clickable open-web icon; indication = null removes the press effect, and the
 * remembered interaction source survives recomposition.
 */
@Composable
private fun WebOpenButton(onOpenClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    Icon(
        painter = painterResource(HomeR.drawable.icon_open_web),
        contentDescription = "Open link",
        modifier = Modifier
            .size(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    onOpenClick()
                }
            ),
        tint = colorResource(R.color.token_icon_n3)
    )
}
