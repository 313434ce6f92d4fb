/*
 * Renders a horizontal strip of template cards under a header with an "all templates" action, and
 * shows a shimmering placeholder strip while the first load has nothing to show.
 * CategoryTemplateRow caps the list at 20 and prepends the selected template when the cap cut it
 * off. It scrolls the selection into view whenever the selected id changes, and passes taps to the
 * caller's callbacks. Each TemplateRowCard takes its preview from the template's image assets or
 * cover token, falls back to the prompt text, and marks selection with a border and an icon. The
 * skeleton cards share the real cards' size and animate through the shimmerEffect gradient
 * modifier.
 */
package io.mirozo.app.home.page.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R as HomeR
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.user.api.IUser

/**
 * Selection is owned by the caller and matched by id rather than by object equality; this
 * composable keeps only its scroll state and reports taps through the two callbacks.
 */
@Composable
fun CategoryTemplateRow(
    modifier: Modifier = Modifier,
    templates: List<Template>,
    selectedTemplate: Template?,
    isLoading: Boolean,
    onTemplateClick: (Template) -> Unit,
    onAllTemplatesClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(HomeR.string.Axon_Mobile_HomepageTemplates_Title),
                color = colorResource(R.color.token_text_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
            )
            // The label and arrow form one click target with no ripple, because indication is
            // null; the remembered interaction source keeps the same instance across
            // recompositions.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAllTemplatesClick,
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(HomeR.string.Axon_Mobile_HomepageTemplatesMore_Button),
                    color = colorResource(R.color.token_text_caption),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
                Icon(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(HomeR.drawable.mino_icon_downsmall_stroke_20),
                    contentDescription = null,
                    tint = colorResource(R.color.neutral_n600),
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Placeholders appear only when loading with no templates yet, so a reload with cards
        // already present keeps them on screen; an empty list that is not loading falls to the
        // else branch and renders an empty row.
        if (isLoading && templates.isEmpty()) {
            TemplateRowSkeleton()
        } else {
            // The list state is remembered only inside this branch, so leaving and re-entering the
            // skeleton branch starts the row from a fresh scroll position.
            val listState = rememberLazyListState()
            // Show at most 20 templates
            val displayTemplates = templates.take(20)

            // If selected template is not in the display list, prepend it to the list
            val finalTemplates = remember(displayTemplates, selectedTemplate) {
                // Example: with 25 templates and the selected one at position 22, take(20) drops
                // it, so it is put first and the row shows 21 cards; a selected template already
                // among the first 20 is not added again.
                if (selectedTemplate != null && displayTemplates.none { it.id == selectedTemplate.id }) {
                    listOf(selectedTemplate) + displayTemplates
                } else {
                    displayTemplates
                }
            }

            // Scroll to selected template if provided
            LaunchedEffect(selectedTemplate?.id) {
                selectedTemplate?.let { selected ->
                    val index = finalTemplates.indexOfFirst { it.id == selected.id }
                    if (index >= 0) {
                        // Scrolling to the item before the selection keeps one neighbour visible
                        // at the leading edge; index 5 scrolls to item 4, and maxOf holds index 0
                        // at 0.
                        listState.animateScrollToItem(maxOf(0, index - 1))
                    }
                }
            }

            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Id keys let the lazy row keep each item's identity when a selected template is
                // prepended or the list is replaced.
                items(
                    items = finalTemplates,
                    key = { template -> template.id },
                ) { template ->
                    TemplateRowCard(
                        template = template,
                        isSelected = template.id == selectedTemplate?.id,
                        onClick = { onTemplateClick(template) },
                    )
                }
            }
        }
    }
}

@Composable
private fun TemplateRowCard(
    template: Template,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Read on every composition of a card and passed to the image loader as originalUid; it is
    // null when IUser has no current user.
    val userId = IUser.get().user?.id
    val cardHeight = 72.dp
    // Dp times Int then divided by Int: 72 × 16 = 1152, and 1152 / 9 = 128dp.
    val cardWidth = cardHeight * 16 / 9  // 128.dp, 16:9 aspect ratio
    val selectedBorderColor = colorResource(R.color.token_icon_active)

    // Get the first image asset token for preview
    val imageToken = template.previewAssetTokens.firstOrNull { token ->
        token.isImage()
    }?.token

    // Fallback to cover token if no image in previewAssetTokens
    val finalImageToken = imageToken ?: template.coverToken?.takeIf { it.isNotEmpty() }

    Column(
        modifier = Modifier
            .width(cardWidth)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Image container
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(R.color.neutral_n950).copy(alpha = 0.05f))
                .then(
                    if (isSelected) {
                        // Drawing after drawContent puts the border over the image. The modifier
                        // sits after clip, so the stroke, which is centred on the card edge, shows
                        // only its inner half. Its width of 1.5f is in pixels, so its thickness
                        // varies with screen density.
                        Modifier.drawWithContent {
                            drawContent()
                            drawRoundRect(
                                color = selectedBorderColor,
                                cornerRadius = CornerRadius(8.dp.toPx()),
                                style = Stroke(
                                    width = 1.5f, // 1.5px border
                                ),
                            )
                        }
                    } else {
                        // An empty Modifier adds nothing when the card is not selected.
                        Modifier
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The image uses a 6dp corner inside the container's 8dp clip, and matchParentSize
            // fills the box without changing the 72dp height it was measured at.
            if (finalImageToken != null) {
                // Load the preview image
                TokenAsyncImage(
                    token = finalImageToken,
                    contentDescription = template.title,
                    originalUid = userId,
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter,
                )
            } else {
                // Fallback: show the prompt as text
                Text(
                    text = template.prompt,
                    modifier = Modifier.padding(8.dp),
                    color = colorResource(R.color.neutral_n600),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W400,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Show selected state: non-interactive indicator on the image
            if (isSelected) {
                // Aligned to the top-end corner of the image box and drawn after the image, so it
                // sits above it; a tint of Color.Unspecified keeps the drawable's own colours.
                Icon(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 4.dp, end = 4.dp)
                        .size(20.dp),
                    painter = painterResource(HomeR.drawable.icon_singleoption_selected_20),
                    contentDescription = null,
                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                )
            }
        }

        // This gap and the one-line title below match the skeleton's 6dp spacer and bar, so both
        // states use the same layout.
        Spacer(modifier = Modifier.height(6.dp))

        // Title
        Text(
            text = template.title,
            color = colorResource(R.color.token_text_caption),
            fontSize = 11.sp,
            fontWeight = FontWeight.W400,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun TemplateRowSkeleton() {
    // These sizes, padding and spacing repeat those of the real cards, so the strip keeps its
    // layout when the real cards replace the placeholders.
    val cardHeight = 72.dp
    val cardWidth = cardHeight * 16 / 9  // 128.dp, maintains 16:9 aspect ratio
    // Scrolling is turned off, and five fixed placeholders are shown, each with an image box and a
    // title bar.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        items(5) {
            Column(
                modifier = Modifier.width(cardWidth),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(cardHeight)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmerEffect(),
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The title bar is 70% of the card width and 16dp tall, standing in for the single
                // line of text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerEffect(),
                )
            }
        }
    }
}

/**
 * Each call creates its own infinite transition, so every placeholder box runs its own animation.
 */
@Composable
private fun Modifier.shimmerEffect(): Modifier {
    val transition = rememberInfiniteTransition(label = "row_shimmer")
    // The offset runs from -1 to 1 in 1000ms and then jumps back to -1, so the sweep always moves
    // in one direction.
    val translateAnimation = transition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Restart,
        ),
        label = "row_shimmer_offset",
    )
    // Gradient coordinates are pixels relative to each box. At offset -1 the band spans -1000..0,
    // at 0 it spans 0..1000, and at 1 it spans 1000..2000, so the lighter middle colour passes
    // across the box. Outside the band the default clamp mode extends the edge colour.
    val brush = Brush.horizontalGradient(
        colors = listOf(
            colorResource(R.color.neutral_n150),
            colorResource(R.color.neutral_n100),
            colorResource(R.color.neutral_n150),
        ),
        startX = translateAnimation.value * 1000f,
        endX = translateAnimation.value * 1000f + 1000f,
    )
    // Reading translateAnimation.value during composition makes each frame recompose the calling
    // composable, which then rebuilds the brush and the background.
    return this.background(brush)
}
