/*
 * Draws a one-row activity heatmap from a list of DailyActivity entries. Each cell is colored by
 * its intensity, and short weekday names sit beneath the cells. HeatmapView stacks two rows that
 * use the same 6dp spacing and weight(1f) per item, so each label lines up under its cell. The
 * labels are parsed from the date strings and cached until the list changes.
 */
package io.mirozo.app.assistant.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.data.DailyActivity
import io.mirozo.app.universedesign.R
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
private fun HeatmapCell(intensity: Int, modifier: Modifier = Modifier) {
    // Intensity 0 gets a neutral color and 1 to 6 step through the greens; anything else,
    // including negatives or values above 6, falls to the darkest green, so 7 maps to green_g700.
    val color = when (intensity) {
        0 -> colorResource(id = R.color.neutral_n200)
        1 -> colorResource(id = R.color.green_g200)
        2 -> colorResource(id = R.color.green_g300)
        3 -> colorResource(id = R.color.green_g350)
        4 -> colorResource(id = R.color.green_g400)
        5 -> colorResource(id = R.color.green_g500)
        6 -> colorResource(id = R.color.green_g600)
        else -> colorResource(id = R.color.green_g700)
    }
    // Only the height is fixed here; the width comes from the caller's modifier, which HeatmapView
    // sets to a row weight.
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(color)
    )
}

@Composable
fun HeatmapView(
    modifier: Modifier = Modifier,
    list: List<DailyActivity> = emptyList()
) {
    // Single-row heatmap: one cell per day, with weekday labels below
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One cell per day, evenly spaced
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An empty list gives an empty row; otherwise each cell takes an equal share of the
            // width left after the 6dp gaps.
            list.forEach { day -> HeatmapCell(day.intensity, Modifier.weight(1f)) }
        }
        // Labels: weekday names, shown only at every other position
        val labels = remember(list) {
            // Date strings must be in yyyy-MM-dd form; Locale.US keeps parsing independent of the
            // device locale.
            val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Day names follow the device locale, so the abbreviation changes with the language.
            val dayFmt = SimpleDateFormat("EEE", Locale.getDefault())
            list.map { item ->
                try {
                    // An unparsable string throws and is caught below, so a bad date leaves a
                    // blank label instead of failing the whole list.
                    val d = dateFmt.parse(item.date)
                    if (d != null) dayFmt.format(d) else ""
                } catch (_: Exception) { "" }
            }
        }
        // Uses the same spacing and weights as the cell row, so label i stays centered under cell
        // i.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The indices are fixed, so in a list longer than seven entries no position past 6
            // gets a label.
            val showIdx = setOf(0, 2, 4, 6) // positions that get a label
            labels.forEachIndexed { idx, s ->
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // Unlabeled positions still emit an empty Box, which keeps the columns
                    // aligned.
                    if (idx in showIdx) Text(
                        s,
                        color = colorResource(id = R.color.token_text_placeholder),
                        fontSize = 10.sp
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun HeatmapViewPreview() {
    // The intensities include 0 and 7, which exercise both the neutral color and the fallback
    // branch.
    HeatmapView(
        list = listOf(
            DailyActivity("2024-12-08", 3),
            DailyActivity("2024-12-09", 0),
            DailyActivity("2024-12-10", 1),
            DailyActivity("2024-12-11", 5),
            DailyActivity("2024-12-12", 0),
            DailyActivity("2024-12-13", 7),
            DailyActivity("2024-12-14", 2)
        )
    )
}
