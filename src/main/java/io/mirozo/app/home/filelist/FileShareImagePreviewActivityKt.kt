/*
 * Shows a local image file full screen, with a bottom panel offering share, save and close.
 * FileShareImagePreviewScreen fades and slides the background, image card and panel in when it
 * first appears. A back press or the close button sets a flag that plays the same animations in
 * reverse, and onClose runs only once the panel's slide-out ends. The image is decoded off the
 * main thread by decodeSampledBitmap, which reads the file's bounds first and then picks a
 * power-of-two sample size so the bitmap fits both maxDecodeDimension and a fixed memory budget.
 * Share and save handlers come from shareFilePageShareAction and shareFilePageSaveAction,
 * remembered so they are rebuilt only when their inputs change.
 */
package io.mirozo.app.home.filelist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ShareFileImageType
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * This is evaluated once, on first read, which happens inside decodeSampledBitmap on the IO
 * dispatcher. The default lazy mode is synchronized, so two decodes starting together still share
 * a single probe.
 */
private val maxDecodeDimension: Int by lazy {
    // Largest bitmap side the device canvas accepts, capped at 8192 px; an unknown limit keeps 8192.
    try {
        val canvas = android.graphics.Canvas()
        val min = minOf(canvas.maximumBitmapWidth, canvas.maximumBitmapHeight)
        // A reported limit of 4096 by 16384 gives a min of 4096, which is kept as is; a limit of
        // 16384 by 16384 gives 16384, which the cap lowers to 8192.
        val effective = if (min > 0) minOf(min, 8192) else 8192
        Logger2.log("FileShareImagePreview", "deviceMaxBitmapDimension: runtimeMax=$min, effective=$effective")
        effective
    } catch (t: Throwable) {
        Logger2.info("FileShareImagePreview", "deviceMaxBitmapDimension probe failed: ${t.message}")
        8192
    }
}

/**
 * imagePath must be a file path BitmapFactory can read. The two tokens, imageType, scope, context
 * and path are only passed on to the share and save builders, and onSaveRequest goes to the save
 * builder unchanged.
 */
@Composable
fun FileShareImagePreviewScreen(
    imagePath: String,
    taskToken: String?,
    driveToken: String?,
    imageType: ShareFileImageType,
    onClose: () -> Unit,
    onSaveRequest: (() -> Unit) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val rootView = LocalView.current
    // This is read once, at first composition, from the root view's navigation bar insets and is
    // not refreshed afterwards. If the view has no insets yet, 0 dp is used.
    val bottomSafeInset =
        remember {
            val insets =
                ViewCompat.getRootWindowInsets(rootView)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            with(density) { (insets?.bottom ?: 0).toDp() }
        }
    // This lets the end of the image scroll up past the panel that overlays the card. For example,
    // a 48 px inset at density 2 is 24 dp, giving 204 dp.
    val bottomPadding = 180.dp + bottomSafeInset

    // Each Animatable starts at its hidden value, and the exit animation targets those same
    // values, so leaving mirrors entering. The offsets are pixels, since they feed graphicsLayer
    // translationY.
    val backgroundAlpha = remember { Animatable(0f) }
    val contentAlpha = remember { Animatable(0f) }
    val contentOffsetY = remember { Animatable(40f) }
    val panelAlpha = remember { Animatable(0f) }
    val panelOffsetY = remember { Animatable(140f) }
    var isClosing by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once per entry into composition, and the five enter animations run
    // in parallel with the default spring.
    LaunchedEffect(Unit) {
        launch { backgroundAlpha.animateTo(1f) }
        launch { contentAlpha.animateTo(1f) }
        launch { contentOffsetY.animateTo(0f) }
        launch { panelAlpha.animateTo(1f) }
        launch { panelOffsetY.animateTo(0f) }
    }

    // This first runs with false and does nothing then. Calling animateTo on an Animatable cancels
    // any animation already running on it, so closing mid-entry reverses smoothly. Only the
    // panel's coroutine calls onClose, once the panel is back at 140 px, whether or not the other
    // fades have finished.
    LaunchedEffect(isClosing) {
        if (isClosing) {
            launch { backgroundAlpha.animateTo(0f) }
            launch { contentAlpha.animateTo(0f) }
            launch { contentOffsetY.animateTo(40f) }
            launch { panelAlpha.animateTo(0f) }
            launch {
                panelOffsetY.animateTo(140f)
                onClose()
            }
        }
    }

    // Setting the flag again keeps it true, so the effect is not relaunched and onClose is not
    // called a second time.
    val performClose: () -> Unit = { isClosing = true }

    // While closing, the handler is disabled, so back presses during the exit animation go to the
    // next enabled handler.
    BackHandler(enabled = !isClosing) { performClose() }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = backgroundAlpha.value }
                .background(colorResource(R.color.token_bg_mobile_bg_base)),
    ) {
        val topScrollState = rememberScrollState()
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = contentAlpha.value
                        // The card starts 40 px lower and rises to its place as the offset
                        // animates to 0.
                        translationY = contentOffsetY.value
                    }
                    .statusBarsPadding()
                    .padding(start = 24.dp, top = 56.dp, end = 24.dp),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(17.44.dp))
                        .background(colorResource(R.color.token_bg_mobile_bg_overlay))
                        .verticalScroll(topScrollState)
                        .padding(bottom = bottomPadding),
            ) {
                // The state is keyed on imagePath, so a new path resets it to null. Nothing is
                // drawn until its decode completes.
                var bitmap by remember(imagePath) { mutableStateOf<ImageBitmap?>(null) }
                // A new path cancels this effect and starts a new one. withContext throws on
                // return if it was cancelled, so a stale bitmap never replaces the current one. A
                // failed decode leaves the state null, so the card stays empty.
                LaunchedEffect(imagePath) {
                    bitmap =
                        withContext(Dispatchers.IO) {
                            decodeSampledBitmap(imagePath)?.asImageBitmap()
                        }
                }
                // With fillMaxWidth and FillWidth, the height follows the image's aspect ratio, so
                // tall images extend the card's scrollable content.
                bitmap?.let { img ->
                    Image(
                        bitmap = img,
                        contentDescription = "Share image",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }
        }

        // The remember block rebuilds the handler only when one of its keys changes. The function
        // reference ::shareImage is handed to the builder as its share step.
        val onShare =
            remember(taskToken, driveToken, imageType, scope, context, imagePath) {
                shareFilePageShareAction(
                    taskToken,
                    driveToken,
                    imageType,
                    scope,
                    context,
                    imagePath,
                    ::shareImage,
                )
            }
        // Unlike onShare, this is also keyed on onSaveRequest, because the save action hands the
        // save to that callback.
        val onSave =
            remember(taskToken, driveToken, imageType, onSaveRequest, scope, context, imagePath) {
                shareFilePageSaveAction(
                    taskToken,
                    driveToken,
                    imageType,
                    onSaveRequest,
                    scope,
                    context,
                    imagePath
                )
            }

        // The panel is declared after the card inside the same Box, so it draws on top at the
        // bottom edge.
        ShareImageBottomPanel(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .graphicsLayer {
                        alpha = panelAlpha.value
                        translationY = panelOffsetY.value
                    },
            onClose = performClose,
            onShare = onShare,
            onSave = onSave,
            navBarInset = bottomSafeInset,
        )
    }
}

@Composable
private fun ShareImageBottomPanel(
    modifier: Modifier = Modifier,
    navBarInset: Dp,
    onClose: () -> Unit,
    onShare: () -> Unit,
    onSave: () -> Unit,
) {
    // drawBehind sits before clip in the chain, so its rounded rect is not clipped. Shifted up
    // half a dp at 4% black, it shows as a faint line along the panel's top edge.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .drawBehind {
                    val radius = 38.dp.toPx()
                    drawRoundRect(
                        color = Color.Black.copy(alpha = 0.04f),
                        cornerRadius = CornerRadius(radius, radius),
                        topLeft = Offset(0f, -0.5.dp.toPx()),
                    )
                }.clip(RoundedCornerShape(topStart = 38.dp, topEnd = 38.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_overlay))
                .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                "Share image",
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.token_text_title),
            )
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterEnd)
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClose,
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                    contentDescription = "Close",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.neutral_n600),
                )
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each button has weight 1f, so the two split the row evenly around the 12 dp gap.
            ShareActionButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_share_outlined),
                label = "Share",
                onClick = onShare,
            )
            ShareActionButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_download_outlined),
                label = "Save",
                onClick = onSave,
            )
        }
        // The panel applies no system inset padding of its own, so this spacer lifts the buttons
        // above the navigation bar.
        Spacer(modifier = Modifier.height(navBarInset))
    }
}

@Composable
private fun ShareActionButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    label: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.token_bg_mobile_bg_component))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painter,
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.neutral_n600),
            )
        }
        Text(label, color = colorResource(R.color.neutral_n900))
    }
}

// ── Private helpers ──────────────────────────────────────────────────────────

internal fun decodeSampledBitmap(imagePath: String): Bitmap? {
    // The file is decoded twice: once for bounds only, then with the chosen sample size. Invalid
    // bounds, a null decode, OOM and any Exception all return null, so callers only have to check
    // for null.
    return try {
        val boundsOptions =
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
        // In bounds mode decodeFile returns no bitmap but fills outWidth and outHeight. An
        // unreadable file leaves them non-positive, which the next check catches.
        BitmapFactory.decodeFile(imagePath, boundsOptions)
        val srcWidth = boundsOptions.outWidth
        val srcHeight = boundsOptions.outHeight
        if (srcWidth <= 0 || srcHeight <= 0) {
            Logger2.warn("FileShareImagePreview", "Invalid image bounds for $imagePath: ${srcWidth}x$srcHeight", null)
            return null
        }
        val maxDim = maxDecodeDimension
        // The budget is 100,663,296 bytes. At 4 bytes per pixel, the default ARGB_8888 size, that
        // allows at most 25,165,824 pixels.
        val maxPixelCount = 96 * 1024 * 1024L
        // Double the sample size until the decoded bitmap fits both the texture limit and the memory budget
        var sampleSize = 1
        // Tracing a 12000x9000 source with maxDim 8192: sample 1 is too wide; sample 2 gives
        // 6000x4500, which fits the size limit but needs 108,000,000 bytes; sample 4 gives
        // 3000x2250 and 27,000,000 bytes, so the loop stops at 4. At 64 the loop ends even if the
        // image still does not fit.
        while (sampleSize < 64) {
            // Integer division estimates the decoded size. The real decoded size is logged below
            // when sampling applies.
            val sampledW = srcWidth / sampleSize
            val sampledH = srcHeight / sampleSize
            val fitsGpu = sampledW <= maxDim && sampledH <= maxDim
            val fitsMemory = sampledW.toLong() * sampledH * 4L <= maxPixelCount
            if (fitsGpu && fitsMemory) break
            sampleSize *= 2
        }
        val opts = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val result = BitmapFactory.decodeFile(imagePath, opts)
        if (result == null) {
            Logger2.warn("FileShareImagePreview", "decodeFile returned null for $imagePath (sample=$sampleSize)", null)
            return null
        }
        if (sampleSize > 1) {
            Logger2.info(
                "FileShareImagePreview",
                "Sampled bitmap: source=${srcWidth}x$srcHeight sample=$sampleSize decoded=${result.width}x${result.height}",
                null,
            )
        }
        result
    } catch (e: OutOfMemoryError) {
        Logger2.error("FileShareImagePreview", "OOM decoding $imagePath", e)
        null
    } catch (e: Exception) {
        Logger2.error("FileShareImagePreview", "Failed to decode $imagePath: ${e.message}", null)
        null
    }
}
