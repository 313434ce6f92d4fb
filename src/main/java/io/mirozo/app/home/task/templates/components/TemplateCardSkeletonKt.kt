/*
 * Draws placeholder cards shown while templates load: a two-column staggered grid holding a set
 * number of cards, each a 16:9 block above a shorter title bar. Both blocks are painted by one
 * shared shimmer modifier, which slides a three-colour horizontal gradient across them and
 * restarts every second. Each shimmerEffect call creates its own infinite transition, so every
 * block runs its own animation.
 */
package io.mirozo.app.home.task.templates.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R

@Composable
fun TemplateCardSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The height comes from the width, so a card 160dp wide gets a 90dp block. The clip comes
        // before shimmerEffect, so the gradient background is drawn only inside the rounded
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect(),
        )
        // Only 70% of the card width is used. The padding comes before the height, so it adds a
        // 6dp gap above a 14dp bar, 20dp in all. The clip and the shimmer apply only to the inner
        // 14dp, so the gap stays transparent.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(top = 6.dp)
                .height(14.dp)
                .clip(RoundedCornerShape(4.dp))
                .shimmerEffect(),
        )
    }
}

@Composable
fun TemplateGridSkeleton(modifier: Modifier = Modifier, itemCount: Int = 6) {
    // Scrolling is turned off, so the placeholder stays fixed in place. The two fixed columns keep
    // the same layout on any screen width.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalItemSpacing = 12.dp,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = false,
    ) {
        // A zero or negative itemCount makes repeat run no times, so the grid is left empty.
        repeat(itemCount) {
            // Each key is built from the index (skeleton_0, skeleton_1, ...), so every key is
            // unique and stays the same across recompositions.
            item(key = "skeleton_$it") {
                TemplateCardSkeleton()
            }
        }
    }
}

@Composable
private fun Modifier.shimmerEffect(): Modifier {
    val transition = rememberInfiniteTransition(label = "template_shimmer")
    // The offset runs from -1 to 1 over 1000ms. Restart makes it jump straight back to -1 instead
    // of reversing.
    val offset by transition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000),
            repeatMode = RepeatMode.Restart,
        ),
        label = "template_shimmer_offset",
    )
    // The outer two stops use the same colour, so the areas beyond the gradient's ends match the
    // band edges. The middle stop forms the moving highlight.
    val colors = listOf(
        colorResource(R.color.neutral_n150),
        colorResource(R.color.neutral_n100),
        colorResource(R.color.neutral_n150),
    )
    // The gradient is always 1000px wide in absolute pixels, whatever the element's size. At
    // offset -1 it spans -1000 to 0, at 0 it spans 0 to 1000, and at 1 it spans 1000 to 2000. So
    // the highlight centre moves from -500 to 1500px.
    return this.background(
        brush = Brush.horizontalGradient(
            colors = colors,
            startX = offset * 1000f,
            endX = (offset * 1000f) + 1000f,
        ),
    )
}
