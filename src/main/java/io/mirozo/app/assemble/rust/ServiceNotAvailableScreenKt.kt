/*
 * Full-screen Compose layout shown when the service can't be reached: an illustration, a headline,
 * a secondary hint and a retry button, stacked and centered on the base background color. It holds
 * no state and does only one thing, which is to forward the retry tap to the caller's
 * onRetryClick. The caller therefore decides what a retry does and when to stop showing this
 * screen.
 */
package io.mirozo.app.assemble.rust

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.universedesign.R

@Composable
fun ServiceNotAvailableScreen(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so its own constraints apply before
    // fillMaxSize and the background. The background then covers the whole box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base)),
        contentAlignment = Alignment.Center
    ) {
        // The 32dp horizontal padding keeps wrapped, centered lines away from the screen edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative for accessibility. The
            // drawable comes from the assemble module's R, while the colors come from
            // universedesign's R.
            Image(
                painter = painterResource(id = io.mirozo.app.assemble.R.drawable.service_not_available),
                contentDescription = null,
                modifier = Modifier.size(140.dp),
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = "MiroZo isn't available in your current location.",
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.neutral_n950),
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Please check your network settings.",
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.token_text_placeholder),
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
            Spacer(Modifier.height(20.dp))
            // The button has a fixed 48dp by 98dp size. onRetryClick is passed through unchanged,
            // so every tap calls it directly.
            GradientTextButton(
                text = "Retry",
                onClick = onRetryClick,
                modifier = Modifier
                    .height(48.dp)
                    .width(98.dp),
            )
        }
    }
}
