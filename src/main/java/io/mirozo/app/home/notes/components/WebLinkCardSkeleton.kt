/*
 * Draws a loading placeholder as fixed grey bars in a rounded light box. It needs no data, so it
 * can be shown before any link details exist.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R

/** Grey placeholder card shown while a link's preview is being fetched. */
@Composable
fun WebLinkCardSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.neutral_n100), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        // Shorter top bar at 60% of the width, standing in for a title line.
        Spacer(
            Modifier.fillMaxWidth(0.6f).height(14.dp)
                .background(colorResource(R.color.neutral_n200), RoundedCornerShape(4.dp))
        )
        // Plain gap with no background, separating the two bars.
        Spacer(Modifier.height(8.dp))
        // Full-width lower bar, a little thinner than the top bar.
        Spacer(
            Modifier.fillMaxWidth().height(12.dp)
                .background(colorResource(R.color.neutral_n200), RoundedCornerShape(4.dp))
        )
    }
}
