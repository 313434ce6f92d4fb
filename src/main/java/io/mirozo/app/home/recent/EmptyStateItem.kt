/*
 * Renders the empty-state block of a lazy list: a centred 166 dp illustration, a 14 dp gap and a
 * centred grey message. The class holds only the top offset. The caller must call invoke from
 * inside a lazy list item, because the scope it passes is what allows the column to fill the
 * parent's width.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norriren.framework.utils.ICUUtils

import buildinfo.AppBuildConstants

import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * emptyStateTopOffset is applied as top padding after the width is set, so it pushes the whole
 * column down without narrowing it.
 */
class EmptyStateItem(
    private val emptyStateTopOffset: Dp,
) {

    @Composable
    fun invoke(thisItem: LazyItemScope) {
        // fillParentMaxWidth exists only on LazyItemScope, so the modifier chain has to start
        // inside with(thisItem); outside that block the call would not resolve.
        Column(
            modifier = with(thisItem) { Modifier.fillParentMaxWidth() }
                .padding(top = emptyStateTopOffset),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, so accessibility services treat the illustration as
            // decoration and read only the message below it.
            Image(
                painter = painterResource(R.drawable.mino_icon_illustration),
                contentDescription = null,
                modifier = Modifier.size(166.dp),
            )
            Spacer(modifier = Modifier.height(14.dp))
            // The string resource is an ICU pattern with an appName argument, filled from
            // AppBuildConstants.APP_NAME, so the text names the app of the current build.
            Text(
                text = ICUUtils.icuFormat(
                    LocalContext.current,
                    stringResource(R.string.Axon_MobileNewPage_Empty),
                    "appName",
                    AppBuildConstants.APP_NAME,
                ),
                color = colorResource(UniverseDesignR.color.neutral_n400),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 26.sp,
            )
        }
    }
}
