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
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as DesignR

/**
 * Placeholder icon shown in the image slot, sized by [scale].
 */
internal fun websiteIconLambda2(
    scale: Float,
): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.mino_icon_public_getpublicsources_outlined),
        contentDescription = "Website icon placeholder",
        modifier = Modifier.size((10 * scale).dp),
        tint = colorResource(id = DesignR.color.neutral_n950)
    )
}
