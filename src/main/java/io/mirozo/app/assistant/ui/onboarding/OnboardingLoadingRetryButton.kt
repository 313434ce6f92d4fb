/*
 * Draws a retry label centered in a box that is 48dp tall with 48dp of padding on each side. The
 * text is white-token colored, 14sp and medium weight.
 */
package io.mirozo.app.assistant.ui.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.assistant.R.string
import io.mirozo.app.universedesign.R

@Composable
private fun OnboardingLoadingRetryButton() {
    // The box has no size modifier other than height and padding, so its width is the text width
    // plus 96dp of padding. It has no click handling.
    Box(
        modifier =
            Modifier
                .height(48.dp)
                .padding(horizontal = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            stringResource(string.Axon_Common_LoadFailedRetry_Button),
            color = colorResource(R.color.neutral_n00),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
