package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R

/**
 * The profile header over the tabs: the assistant's avatar and name, shrinking from 140dp
 * (fraction 0) to 80dp (fraction 1), with the settings button at the top end.
 */
@Composable
fun CollapsingAssistantHeader(
    fraction: Float,
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            // The avatar and name stand taller than 140dp: they may reach into the 18dp gap the content
            // leaves above the tab bar, so the clip takes that gap in.
            .height(lerp(140.dp, 80.dp, fraction) + 18.dp)
            .clipToBounds(),
    ) {
        AssistantHeader(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 8.dp)
                .scale(1f - 0.4f * fraction),
        )
        IconButton(
            onClick = onSettingsClick,
            modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
        ) {
            Icon(
                painter = painterResource(CommonUiR.drawable.mino_icon_setting_outlined),
                contentDescription = "Settings",
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.token_icon_n1),
            )
        }
    }
}
