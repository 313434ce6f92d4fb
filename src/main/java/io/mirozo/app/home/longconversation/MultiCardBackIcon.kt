/*
 * Renders the common back-arrow drawable as a Material 3 icon, coloured from the design library's
 * palette. It has no click handling, so callers must wrap it in something clickable to make it act
 * as a button.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.commonui.R as CommonR
import io.mirozo.app.universedesign.R as UniverseDesignCoreR

/**
 * Back arrow icon, 20dp, tinted with the neutral n600 color.
 */
@Composable
internal fun MultiCardBackIcon() {
    // The contentDescription is what accessibility services announce for this icon.
    Icon(
        painter = painterResource(CommonR.drawable.mino_icon_back_outlined),
        contentDescription = "Back",
        modifier = Modifier.size(20.dp),
        tint = colorResource(UniverseDesignCoreR.color.neutral_n600),
    )
}
