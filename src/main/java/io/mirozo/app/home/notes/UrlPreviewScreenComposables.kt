/*
 * Gives a Coil SubcomposeAsyncImage error slot a drawn fallback. When a website icon fails to
 * load, the home module's drawable is shown as an Icon tinted with the design system's
 * neutral_n950 color. The accessibility label is a hard-coded English literal.
 */
@file:Suppress(
    "kotlin:S1192",
    "RedundantVisibilityModifier",
)

package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

/**
 * This is a separate copy, so changing the drawable or tint here does not change
 * ShareNoteScreenComposables.
 */
public object UrlPreviewScreenComposables {
    /**
     * Same icon as ShareNoteScreenComposables.websiteIconPlaceholder, but fillMaxSize makes it
     * take whatever size the image slot gives. The state argument is ignored.
     */
    internal val websiteIconPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
            Icon(
                painter = painterResource(
                    id = io.mirozo.app.home.R.drawable.mino_icon_public_getpublicsources_outlined
                ),
                contentDescription = "Website icon placeholder",
                modifier = Modifier.fillMaxSize(),
                tint = colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n950)
            )
        }
}
