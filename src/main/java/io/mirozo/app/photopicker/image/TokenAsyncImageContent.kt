package io.mirozo.app.photopicker.image

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.h_2

/**
 * The argument is ignored; the scope's default content is always drawn.
 */
internal val TokenAsyncImageContent: @Composable SubcomposeAsyncImageScope.(h_2) -> Unit = {
    SubcomposeAsyncImageContent()
}
