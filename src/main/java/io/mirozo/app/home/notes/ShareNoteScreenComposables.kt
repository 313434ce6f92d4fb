/*
 * Supplies an error fallback for a Coil SubcomposeAsyncImage that loads a website icon, and the
 * lambda's type matches that error slot. On failure it draws a drawable from the home module,
 * tinted with neutral_n950 from the design system. The contentDescription is a literal English
 * string, not a string resource.
 */
@file:Suppress(
    "kotlin:S1192",
    "RedundantVisibilityModifier",
)

package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

/**
 * Internal visibility keeps the placeholder usable only inside this module.
 */
public object ShareNoteScreenComposables {
    /**
     * Shown in place of a website icon; the state argument is not read. Fixed at 14dp, unlike
     * UrlPreviewScreenComposables, which fills its slot.
     */
    internal val websiteIconPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
            Icon(
                painter = painterResource(
                    id = io.mirozo.app.home.R.drawable.mino_icon_public_getpublicsources_outlined
                ),
                contentDescription = "Website icon placeholder",
                modifier = Modifier.size(14.dp),
                tint = colorResource(id = io.mirozo.app.universedesign.R.color.neutral_n950)
            )
        }
}
