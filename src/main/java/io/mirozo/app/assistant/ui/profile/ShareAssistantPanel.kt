/*
 * Shows a captured screen layer as a card with cancel, share and save buttons, and fades the
 * overlay in. ShareAssistantPanel keeps four animation values, runs three of them from 0 to 1,
 * converts the navigation bar height from dp to pixels and hands everything to
 * ShareAssistantPanelContent. ShareableContentAreaPlain draws the layer inside padded bounds.
 * ShareBottomPanelPlain lays out the three buttons. Bar heights travel between these functions as
 * pixel floats and are turned back into dp with the current density.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.assistant.R
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * The share overlay of the profile: the captured profile screen as a card, with share and save
 * actions. Fades in when shown; [onShare] closes it.
 */
@Composable
fun ShareAssistantPanel(
    screenLayer: GraphicsLayer,
    navBarBottomDp: Dp,
    onShare: () -> Unit,
) {
    // Each value starts at 0f and is remembered, so recomposition does not reset it.
    val backgroundAlpha = remember { Animatable(0f) }
    val cardAlpha = remember { Animatable(0f) }
    val panelAlpha = remember { Animatable(0f) }
    val panelOffsetY = remember { Animatable(0f) }
    // The effect starts once, when the panel enters composition. animateTo suspends until its
    // animation ends, so the background, card and panel fades run one after another rather than
    // together. panelOffsetY is not animated here.
    LaunchedEffect(Unit) {
        backgroundAlpha.animateTo(1f)
        cardAlpha.animateTo(1f)
        panelAlpha.animateTo(1f)
    }
    // The density converts navBarBottomDp to pixels; for example, 48dp at density 2.0 becomes 96f.
    val density = LocalDensity.current
    // The status bar height is passed as 0f, and onShare is handed over as the close handler.
    ShareAssistantPanelContent(
        modifier = Modifier,
        backgroundAlpha = backgroundAlpha,
        cardGraphicsLayer = screenLayer,
        statusBarHeight = 0f,
        navigationHeight = with(density) { navBarBottomDp.toPx() },
        cardAlpha = cardAlpha,
        handleClose = onShare,
        coroutineScope = rememberCoroutineScope(),
        context = LocalContext.current,
        panelAlpha = panelAlpha,
        panelOffsetY = panelOffsetY,
    )
}

/** The card: the recorded profile screen drawn from its layer. */
@Composable
internal fun ShareableContentAreaPlain(
    cardGraphicsLayer: GraphicsLayer,
    statusBarHeight: Float,
    navigationHeight: Float,
    modifier: Modifier = Modifier,
) {
    // The pixel heights are converted back to dp before the fixed margins are added. With
    // navigationHeight 96f at density 2.0, the bottom padding is 48dp + 96dp = 144dp. With
    // statusBarHeight 0f, the top padding is just 24dp.
    val density = LocalDensity.current
    // The draw block calls drawLayer without drawContent, so only the recorded layer is painted in
    // the padded area.
    Box(
        modifier = modifier
            .padding(
                top = with(density) { statusBarHeight.toDp() } + 24.dp,
                bottom = with(density) { navigationHeight.toDp() } + 96.dp,
                start = 24.dp,
                end = 24.dp,
            )
            .drawWithContent { drawLayer(cardGraphicsLayer) },
    )
}

/** Close, share and save actions under the card. */
@Composable
internal fun ShareBottomPanelPlain(
    handleClose: () -> Unit,
    shareAction: () -> Unit,
    saveAction: () -> Unit,
    navigationHeight: Float,
    modifier: Modifier = Modifier,
) {
    // The density converts the navigation height from pixels back to dp for the bottom padding.
    val density = LocalDensity.current
    // Background comes before the padding, so the surface colour also fills the area under the
    // navigation bar. The buttons sit above that area, inside a further 16dp on every side.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(UniverseDesignR.color.token_bg_mobile_bg_surface))
            .padding(bottom = with(density) { navigationHeight.toDp() })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The three buttons are spaced evenly across the row, in the order cancel, share, save.
        TextButton(onClick = handleClose) { Text(stringResource(R.string.Axon_Common_Cancel_Button)) }
        TextButton(onClick = shareAction) { Text(stringResource(R.string.Axon_Assistant_ShareImage_Button)) }
        TextButton(onClick = saveAction) { Text(stringResource(R.string.Axon_Assistant_SaveImage_Button)) }
    }
}
