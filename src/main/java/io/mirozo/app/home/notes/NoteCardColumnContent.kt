/*
 * Renders the body of a note card with Compose and chooses its layout from the note's content. The
 * invoke method draws an optional title and then one of three bodies. The first is an AI summary
 * with a source row. The second is a content body of images, meeting segments or text. The third
 * is a web link preview. Over the body it layers a bottom fade, positioned from cardHeight, a
 * caller-owned state that this code only reads. In selection mode it also adds a top-end checkbox.
 * Every size is multiplied by scale, and useAdaptiveHeight decides whether containers wrap their
 * width or fill the card.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.bytedance.axon.axon_android.markdownToPlainText
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.home.conversation.util.TimeFormatUtils
import io.mirozo.app.universedesign.R

/**
 * All inputs are private vals fixed at construction, so a changed input needs a new instance. The
 * scale value multiplies every padding, font size, line height and icon size, but not the 21 dp
 * checkbox size. The cardHeight value is read in pixels, and zero or less means the card has not
 * been measured yet.
 */
class NoteCardColumnContent(
    private val useAdaptiveHeight: Boolean,
    private val scale: Float,
    private val selectionMode: Boolean,
    private val isSelectionDisabled: Boolean,
    private val onToggleSelection: () -> Unit,
    private val note: Note,
    private val interBoldFontFamily: FontFamily,
    private val webInfoTextColor: Color,
    private val cardHeight: MutableState<Int>,
    private val isSelected: Boolean,
) {


    /**
     * Must run inside a composition. Branch priority is fixed. A nonblank AI summary wins even
     * when web links exist. Otherwise the content body is used only when there are no web links
     * and no nonblank source URL. Every other case reaches the link preview.
     */
    @Composable
    fun invoke(cardScope: ColumnScope) {
        // With adaptive height the column wraps its content so the card can grow to fit it;
        // otherwise it takes the whole size the parent offers, and the same choice is repeated for
        // each inner container below.
        val boxOuterModifier = if (useAdaptiveHeight) {
            Modifier.fillMaxWidth()
        } else {
            Modifier.fillMaxSize()
        }

        // Children of this Box stack in declaration order, so the fade overlay draws over the text
        // column and the checkbox draws over both.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = boxOuterModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = note.title

                // A blank title, including one of only spaces, takes no space. When shown, the
                // title is capped at two lines with an ellipsis. Its 20 dp top padding plus the 5
                // dp spacer are why later sections drop their own top padding whenever a title is
                // present. For example, at scale 1.5 the title is 21 sp on a 30 sp line height.
                if (title.isNotBlank()) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp * scale,
                                top = 20.dp * scale,
                                end = 16.dp * scale,
                                bottom = 0.dp
                            ),
                        color = colorResource(R.color.token_text_title),
                        fontSize = (14 * scale).sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = interBoldFontFamily,
                        lineHeight = (20 * scale).sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(Modifier.height(5.dp * scale))
                }

                val content = note.content
                // Comparing with true makes a null flag count as false.
                val isAsrRecover = note.extra.isAsrRecover == true
                val textIsBlank = content.text.isBlank()
                val imagesIsEmpty = content.imageTokens.isEmpty()
                val webLinksIsEmpty = content.webLinks.isEmpty()
                val meetingSegmentsIsEmpty = content.meetingSegments.isEmpty()
                // True only when aiUrlInfo and its sourceUrl are both present and the URL has a
                // non-whitespace character; this is what lets a note with no web links still reach
                // the link preview branch.
                val sourceUrlNotBlank = content.aiUrlInfo?.sourceUrl?.let { it.isNotBlank() } ?: false

                // In the recovering state the transcribing string replaces the note text entirely,
                // even when the text is blank, so the plain-text path below still has something to
                // show.
                val displayContentText: String = if (isAsrRecover) {
                    stringResource(string.Axon_Memo_Transcribing_Toast)
                } else {
                    content.text
                }

                // A whitespace-only summary counts as absent and falls through to the other two
                // branches.
                val summaryText = content.aiUrlInfo?.summary?.takeIf { it.isNotBlank() }
                if (summaryText != null) {
                    val iconSize = 10.dp * scale
                    val previewImageUrl = content.aiUrlInfo?.previewImageUrl?.takeIf { it.isNotBlank() }
                    // The error flag is remembered per URL, so a new preview URL gets a fresh
                    // attempt, while a failed URL stays hidden across recompositions. The Coil
                    // listener sets the flag to true, which removes the image and its spacer on
                    // the next composition.
                    var previewImageLoadError by remember(previewImageUrl) { mutableStateOf(false) }
                    val showPreviewImage = previewImageUrl != null && !previewImageLoadError
                    val summaryContainerModifier = if (useAdaptiveHeight) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.fillMaxSize()
                    }

                    Column(
                        modifier = summaryContainerModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (showPreviewImage) {
                            val imageRequest = ImageRequest.Builder(LocalContext.current)
                                .data(previewImageUrl)
                                .crossfade(true)
                                .listener(onError = { _, _ -> previewImageLoadError = true })
                                .build()

                            // The aspectRatio call sets height from the padded width, so 268 dp of
                            // width gives 268 / 1.9142857, or about 140 dp. The 12 dp top inset
                            // applies only without a title. ContentScale.Crop fills that box and
                            // trims the overflow, and the clip rounds the corners.
                            AsyncImage(
                                model = imageRequest,
                                contentDescription = "Preview image",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 12.dp * scale,
                                        end = 12.dp * scale,
                                        top = if (title.isNotBlank()) 0.dp else 12.dp * scale,
                                        bottom = 0.dp
                                    )
                                    .aspectRatio(1.9142857f)
                                    .clip(RoundedCornerShape(8.dp * scale)),
                                contentScale = ContentScale.Crop,
                            )
                            Spacer(Modifier.height(8.dp * scale))
                        }
                        // Top padding is dropped when the preview image or the title sits above
                        // this row. Only a summary card with neither gets 16 dp, and that includes
                        // a card whose preview image just failed to load.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 18.dp * scale,
                                    top = when {
                                        showPreviewImage -> 0.dp
                                        title.isNotBlank() -> 0.dp
                                        else -> 16.dp * scale
                                    },
                                    end = 12.dp * scale,
                                ),
                            horizontalArrangement = Arrangement.spacedBy(4.dp * scale),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            val iconUrl = content.aiUrlInfo?.iconUrl
                            // A null icon URL skips the request and shows the placeholder at once.
                            // A URL that fails to load falls back to the same placeholder through
                            // the error slot of SubcomposeAsyncImage, so both paths look alike. A
                            // blank but non-null URL still goes through the request path.
                            if (iconUrl != null) {
                                val imageRequest = ImageRequest.Builder(LocalContext.current)
                                    .data(iconUrl)
                                    .crossfade(true)
                                    .build()

                                SubcomposeAsyncImage(
                                    model = imageRequest,
                                    contentDescription = "Website icon",
                                    modifier = Modifier
                                        .size(iconSize)
                                        .clip(CircleShape),
                                    error = {
                                        Icon(
                                            painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined),
                                            contentDescription = "Website icon placeholder",
                                            modifier = Modifier
                                                .size(10.dp * scale)
                                                .clip(CircleShape),
                                            tint = colorResource(R.color.neutral_n950),
                                        )
                                    },
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                Icon(
                                    painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined),
                                    contentDescription = "Website icon placeholder",
                                    modifier = Modifier
                                        .size(iconSize)
                                        .clip(CircleShape),
                                    tint = colorResource(R.color.neutral_n950),
                                )
                            }
                            Text(
                                text = content.aiUrlInfo?.sourceUrl?.let { url ->
                                    url.removePrefix("https://")
                                        .removePrefix("http://")
                                } ?: "",
                                color = webInfoTextColor,
                                fontSize = 10.sp * scale,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default,
                                letterSpacing = .015.em,
                                lineHeight = 10.sp * scale,
                                maxLines = 1,
                            )
                        }

                        Spacer(Modifier.height(6.dp * scale))
                        // The markdown conversion is cached against the summary string, so it
                        // reruns only when the summary changes, not on every recomposition.
                        val strippedSummary = remember(summaryText) {
                            markdownToPlainText(summaryText)
                        }

                        // This text sets no maxLines, so its ellipsis only appears when the
                        // container limits its height; the bottom fade overlay is drawn over its
                        // last visible lines.
                        Text(
                            text = strippedSummary,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 18.dp * scale,
                                    end = 12.dp * scale,
                                ),
                            color = colorResource(R.color.token_text_caption),
                            fontSize = (12 * scale).sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.015.em,
                            lineHeight = (16 * scale).sp,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                } else if (webLinksIsEmpty && !sourceUrlNotBlank) {
                    // When there are images and the text is blank, only the stacked preview is
                    // shown, inset 12 dp on every side. This check ignores isAsrRecover, so a
                    // recovering note with images and blank text shows no transcribing string.
                    if (!imagesIsEmpty && textIsBlank) {
                        StackedImagePreview(
                            if (useAdaptiveHeight) {
                                Modifier
                                    .fillMaxWidth()
                                    .padding(12.dp * scale)
                            } else {
                                Modifier
                                    .fillMaxSize()
                                    .padding(12.dp * scale)
                            },
                            content.imageTokens,
                            !useAdaptiveHeight,
                        )
                    } else {
                        val cardContainerModifier = if (useAdaptiveHeight) {
                            Modifier.fillMaxWidth()
                        } else {
                            Modifier.fillMaxSize()
                        }

                        Column(
                            modifier = cardContainerModifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Here the images sit above the text or segments. The preview is
                            // therefore inset on the sides and top only, and the top inset is
                            // dropped under a title.
                            if (!imagesIsEmpty) {
                                StackedImagePreview(
                                    Modifier.padding(
                                        start = 12.dp * scale,
                                        top = if (title.isNotBlank()) 0.dp else 12.dp * scale,
                                        end = 12.dp * scale,
                                        bottom = 0.dp,
                                    ),
                                    content.imageTokens,
                                )
                                Spacer(Modifier.height(5.dp * scale))
                            }
                            when {
                                // Meeting segments take precedence over both the note text and the
                                // transcribing string.
                                !meetingSegmentsIsEmpty -> {
                                    // Each segment becomes a header line, made of the speaker and
                                    // the formatted begin time, followed by the segment's text.
                                    // Segments are then joined by newlines, so two single-line
                                    // segments yield four lines.
                                    val segmentLines = content.meetingSegments.joinToString("\n") { segment ->
                                        val timestamp = TimeFormatUtils.formatTimestamp(segment.beginTime)
                                        "${segment.speaker} - $timestamp\n${segment.text}"
                                    }
                                    Text(
                                        text = segmentLines,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 18.dp * scale,
                                                end = 12.dp * scale,
                                                top = if (!imagesIsEmpty || title.isNotBlank()) {
                                                    0.dp
                                                } else {
                                                    16.dp * scale
                                                },
                                                bottom = 0.dp,
                                            ),
                                        color = colorResource(R.color.token_text_caption),
                                        fontSize = (12 * scale).sp,
                                        fontWeight = FontWeight.Normal,
                                        letterSpacing = 0.015.em,
                                        lineHeight = (16*scale).sp,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                                // Blank text outside the recovering state renders nothing, which
                                // leaves just the title and any images.
                                textIsBlank && !isAsrRecover -> Unit
                                else -> {
                                    // Reached for nonblank text or for the recovering state; in
                                    // the latter case displayContentText holds the transcribing
                                    // string rather than the note text.
                                    Text(
                                        text = displayContentText,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 18.dp * scale,
                                                end = 12.dp * scale,
                                                top = if (!imagesIsEmpty || title.isNotBlank()) {
                                                    0.dp
                                                } else {
                                                    16.dp * scale
                                                },
                                                bottom = 0.dp,
                                            ),
                                        color = colorResource(R.color.token_text_caption),
                                        fontSize = (12 * scale).sp,
                                        fontWeight = FontWeight.Normal,
                                        letterSpacing = 0.015.em,
                                        lineHeight = (16 * scale).sp,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                            }
                        }
                    }
                } else {

                    // Only the first web link is shown on this card; any further links are ignored
                    // here.
                    val primaryLink: NoteWebLink = if (!webLinksIsEmpty) {
                        content.webLinks.first()
                    } else {
                        // Reaching this branch with no web links means sourceUrlNotBlank was true,
                        // which requires a non-null aiUrlInfo, so the non-null assertion holds.
                        // Its fields are mapped into a NoteWebLink so that both sources render
                        // through one layout.
                        content.aiUrlInfo!!.let { info ->
                            NoteWebLink(
                                url = info.sourceUrl,
                                iconUrl = info.iconUrl,
                                previewImageUrl = info.previewImageUrl,
                                webTitle = info.webTitle,
                                webDescription = info.webDescription,
                            )
                        }
                    }
                    // A blank preview URL is treated the same as a missing one, so no request is
                    // made for it.
                    val previewImageUrl = primaryLink.previewImageUrl
                        ?.takeIf { it.isNotBlank() }
                    // Uses the same per-URL error memory as the summary branch. Because this state
                    // lives in this branch's composition slot, switching branches forgets it and a
                    // later return starts with the flag false.
                    var previewImageLoadError by remember(previewImageUrl) { mutableStateOf(false) }
                    val cardContainerModifier = if (useAdaptiveHeight) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.fillMaxSize()
                    }

                    Column(
                        modifier = cardContainerModifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Unlike the summary layout, the source row comes before the preview image
                        // here, so its top padding depends only on whether a title is shown.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 18.dp * scale,
                                    top = if (title.isNotBlank()) 0.dp else 16.dp * scale,
                                    end = 12.dp * scale,
                                    bottom = 0.dp,
                                ),
                            horizontalArrangement = Arrangement.spacedBy(4.dp * scale),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Uses the same icon rules as the summary row: a null URL shows the
                            // placeholder directly, and a failed load shows it through the error
                            // slot.
                            if (primaryLink.iconUrl != null) {
                                val imageRequest = ImageRequest.Builder(LocalContext.current)
                                    .data(primaryLink.iconUrl)
                                    .crossfade(true)
                                    .build()

                                SubcomposeAsyncImage(
                                    model = imageRequest,
                                    contentDescription = "Website icon",
                                    modifier = Modifier
                                        .size(10.dp * scale)
                                        .clip(CircleShape),
                                    error = {
                                        Icon(
                                            painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined),
                                            contentDescription = "Website icon placeholder",
                                            modifier = Modifier
                                                .size(10.dp * scale)
                                                .clip(CircleShape),
                                            tint = colorResource(R.color.neutral_n950),
                                        )
                                    },
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                Icon(
                                    painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined),
                                    contentDescription = "Website icon placeholder",
                                    modifier = Modifier
                                        .size(10.dp * scale)
                                        .clip(CircleShape),
                                    tint = colorResource(R.color.neutral_n950),
                                )
                            }
                            // The link URL is always present on a NoteWebLink here and is
                            // shortened by removing one leading https or http scheme before
                            // display.
                            Text(
                                text = primaryLink.url.removePrefix("https://")
                                    .removePrefix("http://"),
                                color = webInfoTextColor,
                                fontSize = 10.sp * scale,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default,
                                letterSpacing = 0.015.em,
                                lineHeight = 10.sp * scale,
                                maxLines = 1,
                            )
                        }
                        // The image and the spacers above and below it appear or vanish together,
                        // so a failed load collapses the gap instead of leaving empty space.
                        if (previewImageUrl != null && !previewImageLoadError) {
                            Spacer(Modifier.height(8.dp * scale))

                            val imageRequest = ImageRequest.Builder(LocalContext.current)
                                .data(previewImageUrl)
                                .crossfade(true)
                                .listener(onError = { _, _ -> previewImageLoadError = true })
                                .build()

                            AsyncImage(
                                model = imageRequest,
                                contentDescription = "Preview image",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 12.dp * scale,
                                        end = 12.dp * scale,
                                    )
                                    .aspectRatio(1.9142857f)
                                    .clip(RoundedCornerShape(8.dp * scale)),
                                contentScale = ContentScale.Crop,
                            )
                            Spacer(Modifier.height(8.dp * scale))
                        }

                        // Nonblank note text is preferred over the page description. When the text
                        // is blank and the description is null or blank, nothing is shown below
                        // the preview.
                        val textContent = note.content.text.takeIf { it.isNotBlank() }
                        val info = textContent ?: primaryLink.webDescription

                        if (info != null && info.isNotBlank()) {
                            Text(
                                text = info,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 18.dp * scale,
                                        top = 0.dp,
                                        end = 12.dp * scale,
                                    ),
                                color = colorResource(R.color.token_text_caption),
                                fontSize = (12 * scale).sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.015.em,
                                lineHeight = (16 * scale).sp,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }

            // The fade is 33 dp times scale tall, running from transparent to the component
            // background colour. The offset lambda reads cardHeight during placement, so a newly
            // measured height moves the overlay without recomposing the card. Until the height is
            // known, the overlay sits at the top.
            Box(
                modifier = Modifier.Companion
                .fillMaxWidth()
                .height(33.dp * scale)
                .offset { cardOffset(33 * scale, cardHeight, this) }
                .background(
                Brush.verticalGradient(
                listOf(Color.Transparent, colorResource(R.color.token_bg_mobile_bg_component))
                )
                )
            )

            // The checkbox exists only in selection mode and is aligned to the top-end corner of
            // the card above all other content.
            if (selectionMode) {
                val isDisabled = isSelectionDisabled
                // Padding scales with the card, but the 21 dp hit box does not. When selection is
                // disabled, no click modifier is attached at all, so taps do nothing. When
                // enabled, a tap calls onToggleSelection with no ripple, because indication is
                // null.
                val checkboxClip = Modifier
                    .align(Alignment.TopEnd)
                    .padding((10.5 * scale).dp)
                    .size(21.dp)
                    .then(
                        if (isDisabled) {
                            Modifier
                        } else {
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { onToggleSelection() }
                        }
                    )

                Box(
                    modifier = checkboxClip,
                    contentAlignment = Alignment.Center
                ) {
                    // The drawable is picked from isSelected. Color.Unspecified keeps the
                    // drawable's own colours instead of tinting them. A disabled checkbox is drawn
                    // at 40 percent opacity through the graphics layer.
                    Icon(
                        painter = painterResource(
                            if (isSelected) {
                                drawable.icon_checked
                            } else {
                                drawable.icon_uncheck
                            }
                        ),
                        contentDescription = if (isSelected) "Selected" else "Unselected",
                        modifier = Modifier
                            .size(21.dp)
                            .graphicsLayer { alpha = if (isDisabled) 0.4f else 1f },
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }

    // Pins the fade overlay to the bottom of the card once its height is known.
    private fun cardOffset(offsetDp: Float, cardHeight: MutableState<Int>, density: Density): IntOffset {
        // Places the overlay's bottom edge at the card's bottom edge. For example, at a 600 px
        // height, scale 1 and density 2.75, 33 dp is 90.75 px, which rounds to 91, so y is 509. A
        // height of zero or less returns 0.
        val yOffsetPx = if (cardHeight.value > 0) {
            cardHeight.value - with(density) { offsetDp.dp.roundToPx() }
        } else {
            0
        }
        // The horizontal offset is always zero; only the vertical position follows the card
        // height.
        return IntOffset(x = 0, y = yOffsetPx)
    }
}
