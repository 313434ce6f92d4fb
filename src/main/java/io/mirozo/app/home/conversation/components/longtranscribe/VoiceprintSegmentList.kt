/*
 * Renders transcription segments as a plain vertical column. Each segment shows a header row with
 * the speaker, a dot and the start time, and the spoken text sits below it. VoiceprintSegmentList
 * composes every segment at once inside a non-lazy Column, so any scrolling must come from the
 * caller's modifier. An empty list shows a placeholder string instead.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.conversation.data.AsrSegment
import io.mirozo.app.home.conversation.util.TimeFormatUtils
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * Lays out one segment as a header row above the text. The caller's modifier is applied to the
 * outer Column, with fillMaxWidth added after it.
 */
@Composable
fun VoiceprintSegmentItem(
    segment: AsrSegment,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 说话人 + 时间标签行
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The speaker is shown at 14sp with medium weight in the dark neutral color. This sets
            // it apart from the 12sp grey dot and time beside it.
            Text(
                text = segment.speaker,
                color = colorResource(R.color.neutral_n950),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            )

            // The 4dp spacers on both sides of the dot keep it evenly spaced between the speaker
            // and the time.
            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = "•",
                color = colorResource(R.color.neutral_n500),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.width(4.dp))

            // Only startTimeMs is shown, turned into text by TimeFormatUtils.formatTimestamp. The
            // segment's end time never appears.
            Text(
                text = TimeFormatUtils.formatTimestamp(segment.startTimeMs),
                color = colorResource(R.color.neutral_n500),
                fontSize = 12.sp,
            )
        }

        // This leaves a 4dp gap between the header row and the transcript text.
        Spacer(modifier = Modifier.height(4.dp))

        // 转写文本
        Text(
            text = segment.text,
            color = colorResource(R.color.neutral_n950),
            fontSize = 16.sp,
            lineHeight = 26.sp,
        )
    }
}

@Composable
fun VoiceprintSegmentList(
    segments: List<AsrSegment>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder uses the same 8dp vertical padding as a segment item, so the empty state
        // lines up with where the first item would sit.
        if (segments.isEmpty()) {
            Text(
                text = stringResource(id = string.Axon_Mobile_Memos_VoiceEmpty_Placeholder),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                color = colorResource(R.color.token_text_placeholder),
                fontSize = 16.sp
            )
        } else {
            // Every item gets 8dp of vertical padding. Two neighbouring items therefore end up
            // 16dp apart, for example 8dp below one plus 8dp above the next.
            segments.forEach { segment ->
                VoiceprintSegmentItem(
                    segment = segment,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
                )
            }
        }
    }
}
