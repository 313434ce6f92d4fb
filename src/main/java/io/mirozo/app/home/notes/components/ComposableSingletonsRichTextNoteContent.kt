/*
 * Holds Compose lambdas as top-level values so that each one is a single shared instance. The Coil
 * subcompose slots draw a 12dp globe icon, tinted neutral_n950, while a favicon is loading or
 * after it fails. The LazyItemScope lambdas serve as lazy-list item content and add fixed vertical
 * gaps of 20dp or 18dp.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter
import io.mirozo.app.home.R.drawable
import io.mirozo.app.universedesign.R

// Small globe icon shown in place of a website's favicon while it is not available.
internal val websiteIconLoadingPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    val painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined)
    val tint = colorResource(R.color.neutral_n950)
    Icon(painter, "Website icon placeholder", Modifier.size(12.dp), tint)
}

/**
 * Used as a lazy-list item's content, it adds 20dp of empty space between rows.
 */
internal val spacer20Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
}

/**
 * Draws the same 20dp gap as spacer20Item, but as a separate lambda instance.
 */
internal val secondSpacer20Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
}

/**
 * Uses the same icon, tint and label as the loading slot, so a failed favicon looks the same as
 * one still loading.
 */
internal val websiteIconErrorPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    val painter = painterResource(drawable.mino_icon_public_getpublicsources_outlined)
    val tint = colorResource(R.color.neutral_n950)
    Icon(painter, "Website icon placeholder", Modifier.size(12.dp), tint)
}

/**
 * Gives an 18dp gap, 2dp tighter than the 20dp spacers.
 */
internal val spacer18Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(18.dp))
}

/**
 * Duplicates spacer18Item as its own instance.
 */
internal val secondSpacer18Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(18.dp))
}
