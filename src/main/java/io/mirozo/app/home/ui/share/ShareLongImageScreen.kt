/*
 * Shows a full-screen preview of a message list as a rounded, scrollable card, with a bottom panel
 * that offers close, share and save actions. The content column records each frame into a shared
 * GraphicsLayer and then draws that layer. Share and save can therefore turn the layer into a
 * Bitmap off the main thread. Five Animatable values drive both the spring-in on first composition
 * and the exit, and both back presses and the close button only set the isClosing flag, so onClose
 * runs when the exit animation ends. Saving writes a PNG through MediaStore on API 29+ or into a
 * public Pictures subdirectory on older versions, then reports the result with a toast.
 */
package io.mirozo.app.home.ui.share

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import java.io.File
import java.io.FileOutputStream

/**
 * Log tag for the Logger2 error calls in captureContent and saveImageToGallery.
 */
private const val TAG = "ShareLongImageScreen"

/**
 * Lays out a 48dp circle holding a 24dp icon, with the label 8dp below it. Only the circle is
 * clickable, not the label. Its indication is null, so taps show no ripple, and the label text
 * doubles as the icon's content description.
 */
@Composable
private fun ShareActionButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    text: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Remembered so the same interaction source survives recomposition; it is paired with a
        // null indication.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.token_bg_mobile_bg_component))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painter,
                contentDescription = text,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.neutral_n600),
            )
        }

        Text(
            text = text,
            color = colorResource(id = R.color.neutral_n900),
        )
    }
}

/**
 * Paints only a shadow: the framework paint is transparent, so its shadow layer is the only
 * visible output. The rounded rect fills the whole draw size with 38dp radii to match the panel's
 * clipped top corners, and dy of -1dp lifts the 6dp-blurred shadow so it shows above the panel's
 * top edge.
 */
private fun DrawScope.drawPanelShadow() {
    val shadowColor = Color.Black.copy(alpha = 0.08f)
    val dy = -1.dp.toPx()
    val blur = 6.dp.toPx()
    // The shadow layer is set on the framework Paint, reached from the Compose Paint through
    // drawIntoCanvas.
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            color = android.graphics.Color.TRANSPARENT
            setShadowLayer(blur, 0f, dy, shadowColor.toArgb())
        }
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = 38.dp.toPx(),
            radiusY = 38.dp.toPx(),
            paint = paint,
        )
    }
}

/**
 * Bottom sheet-style panel with a centred title, a close button at the end and two equal-width
 * action buttons. Its callbacks are passed straight through, and spacerHeight adds trailing space
 * below the buttons.
 */
@Composable
private fun ShareLongImageBottomPanel(
    modifier: Modifier = Modifier,
    spacerHeight: Dp,
    onClose: () -> Unit,
    onShare: () -> Unit,
    onSave: () -> Unit,
) {
    // Order matters: drawBehind comes before clip so the shadow, which spills outside the bounds,
    // is not clipped away. Clip then precedes background so the fill takes the rounded shape, and
    // padding is last so it insets only the children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind { drawPanelShadow() }
            .clip(RoundedCornerShape(topStart = 38.dp, topEnd = 38.dp))
            .background(colorResource(id = R.color.token_bg_mobile_bg_overlay))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Title and close button share one Box, so the title stays centred across the full
            // width whatever the button's size.
            Text(
                text = "分享长图",
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(id = R.color.token_text_title),
            )

            val closeInteractionSource = remember { MutableInteractionSource() }
            // The 40dp clickable circle gives the 20dp close icon a larger touch target.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = closeInteractionSource,
                        indication = null,
                        onClick = onClose,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                    contentDescription = "Close",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(id = R.color.neutral_n600),
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        // Each button has weight 1f, so the two split the row width equally after the 12dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ShareActionButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_share_outlined),
                text = "分享图片",
                onClick = onShare,
            )

            ShareActionButton(
                modifier = Modifier.weight(1f),
                painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_download_outlined),
                text = "保存图片",
                onClick = onSave,
            )
        }

        // The caller passes the navigation bar inset here, which keeps the buttons above the
        // system bar.
        Spacer(modifier = Modifier.height(spacerHeight))
    }
}

/**
 * Entry point of the share screen. It owns the animation state and the capture layer. It calls
 * onClose only once the exit animation has run, and subtitle is forwarded to the content as
 * shareUrl.
 */
@Composable
fun ShareLongImageScreen(
    messages: List<UiMessage>,
    userName: String,
    subtitle: String?,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val graphicsLayer = rememberGraphicsLayer()
    val density = LocalDensity.current
    val view = LocalView.current
    // Read once inside remember, so later inset changes are not picked up. If the root insets are
    // null it falls back to 0dp. For example, a 126px bottom inset at density 3 becomes 42dp.
    val navBarBottomHeight = remember {
        ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())
            ?.let { with(density) { it.bottom.toDp() } }
            ?: 0.dp
    }
    val contentScrollState = rememberScrollState()
    // Start values for the entry animation: alphas at 0, with the content 40px and the panel 140px
    // lower. The offsets feed graphicsLayer translationY, which is in pixels.
    val backgroundAlpha = remember { Animatable(0f) }
    val contentAlpha = remember { Animatable(0f) }
    val contentOffsetY = remember { Animatable(40f) }
    val panelAlpha = remember { Animatable(0f) }
    val panelOffsetY = remember { Animatable(140f) }
    // Single flag both exit paths set; the exit effect is keyed on it.
    val isClosing = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once when the screen enters composition. The five launches run the
    // springs concurrently, all with the same stiffness and the default damping.
    LaunchedEffect(Unit) {
        launch {
            backgroundAlpha.animateTo(
                targetValue = 1f,
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            )
        }
        launch {
            contentAlpha.animateTo(
                targetValue = 1f,
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            )
        }
        launch {
            contentOffsetY.animateTo(
                targetValue = 0f,
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            )
        }
        launch {
            panelAlpha.animateTo(
                targetValue = 1f,
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            )
        }
        launch {
            panelOffsetY.animateTo(
                targetValue = 0f,
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
            )
        }
    }

    // Changing isClosing restarts this effect. A new animateTo on an Animatable cancels the one
    // still running, so closing during the entry animation reverses from the current values rather
    // than jumping.
    LaunchedEffect(isClosing.value) {
        if (isClosing.value) {
            launch {
                backgroundAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 300f),
                )
            }
            launch {
                contentAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 300f),
                )
            }
            launch {
                contentOffsetY.animateTo(
                    targetValue = 40f,
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 300f),
                )
            }
            launch {
                panelAlpha.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 300f),
                )
            }
            launch {
                panelOffsetY.animateTo(
                    targetValue = 140f,
                    animationSpec = spring(dampingRatio = 0.8f, stiffness = 300f),
                )
                // Runs only after the panel offset spring settles at 140. The other four launches
                // are not awaited, so onClose does not depend on them finishing.
                onClose()
            }
        }
    }

    // Disabled once closing starts, so further back presses fall through to other handlers instead
    // of re-triggering the exit.
    BackHandler(enabled = !isClosing.value) {
        isClosing.value = true
    }

    // graphicsLayer sits before background, so the base colour fades with backgroundAlpha. The
    // alpha applies to this whole subtree, so the content and panel alphas multiply with it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { this.alpha = backgroundAlpha.value }
            .background(colorResource(id = R.color.token_bg_mobile_bg_base)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The translation is applied before the status-bar and 24/56/24dp padding, so the padded
        // card moves as one unit.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    alpha = contentAlpha.value
                    translationY = contentOffsetY.value
                }
                .statusBarsPadding()
                .padding(start = 24.dp, top = 56.dp, end = 24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bottom padding comes after verticalScroll, so it becomes extra scrollable space
            // at the end of the content. That lets the last item scroll clear of the overlapping
            // panel; with a 42dp nav inset it adds 222dp. Because the padding sits outside the
            // recorded Column, it is not part of the captured image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(17.44.dp))
                    .background(
                        colorResource(id = R.color.token_bg_mobile_bg_overlay),
                    )
                    .verticalScroll(contentScrollState)
                    .padding(bottom = 180.dp + navBarBottomHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                // The remembered layer is copied to a local for use inside the draw lambda.
                val drawingLayer = graphicsLayer
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .drawWithContent {
                            val canvasScope = this.drawContext.canvas
                            // Record the content into the layer so it can be captured as an image later
                            drawingLayer.record {
                                this@drawWithContent.drawContent()
                            }
                            // drawContent only went into the layer, so the layer must be drawn
                            // here or the column would not appear on screen. Inside verticalScroll
                            // the column gets its full height, so each record captures all of the
                            // content, not only the visible part.
                            this@drawWithContent.drawLayer(drawingLayer)
                        },
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    ShareLongImageContent(
                        messages = messages,
                        userName = userName,
                        shareUrl = subtitle,
                    )
                }
            }
        }

        // Declared after the content, so it draws on top of the card at the bottom.
        ShareLongImageBottomPanel(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    alpha = panelAlpha.value
                    translationY = panelOffsetY.value
                },
            spacerHeight = navBarBottomHeight,
            onClose = { isClosing.value = true },
            onShare = { scope.launch { shareLayerImage(graphicsLayer, context) } },
            onSave = { scope.launch { saveLayerImage(graphicsLayer, context) } },
        )
    }
}

/**
 * Renders the layer's latest recording into an ImageBitmap on Dispatchers.Default and converts it
 * to an Android Bitmap. Any Exception is logged and turned into null, which both callers treat as
 * "do nothing".
 */
internal suspend fun captureContent(graphicsLayer: GraphicsLayer): Bitmap? {
    return withContext(Dispatchers.Default) {
        try {
            graphicsLayer.toImageBitmap().asAndroidBitmap()
        } catch (e: Exception) {
            Logger2.e(TAG, "captureContent failed", e)
            null
        }
    }
}

/**
 * Returns true when no exception is thrown and false on any caught Exception or a failed
 * MediaStore insert. The name is "MiroZo_" plus the current epoch millis with a .png extension.
 * PNG is lossless, so the quality argument of 100 has no effect on the output.
 */
internal suspend fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            val fileName = "MiroZo_" + System.currentTimeMillis() + ".png"
            // From API 29, the image is written through MediaStore into Pictures/MiroZo, using a
            // relative path and no direct file access.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                // The raw keys are the MediaStore DISPLAY_NAME, MIME_TYPE and RELATIVE_PATH column
                // names.
                values.put("_display_name", fileName)
                values.put("mime_type", "image/png")
                values.put("relative_path", Environment.DIRECTORY_PICTURES + "/MiroZo")
                // If the insert returns null, the function returns false before writing anything.
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext false
                // use closes the output stream after compress, including when compress throws.
                context.contentResolver.openOutputStream(uri)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            } else {
                // Below API 29, the PNG is written straight into the public Pictures/MiroZo
                // directory. A row is then inserted with its path in "_data" so the gallery picks
                // it up.
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() +
                    "/MiroZo"
                val file = File(dir, fileName)
                // Creates Pictures/MiroZo if it does not exist yet; existing directories are left
                // as they are.
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                val values = ContentValues()
                values.put("_data", file.absolutePath)
                // The returned Uri is not checked on this path, so success here depends only on
                // the file write not throwing.
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            true
        } catch (e: Exception) {
            Logger2.e(TAG, "saveImageToGallery failed", e)
            false
        }
    }
}

/**
 * Captures the layer and hands the bitmap to ShareLongImageUtil.shareBitmap. A failed capture
 * returns silently, with no user feedback.
 */
private suspend fun shareLayerImage(graphicsLayer: GraphicsLayer, context: Context) {
    val bitmap = captureContent(graphicsLayer) ?: return
    ShareLongImageUtil.shareBitmap(context, bitmap)
}

/**
 * Captures, then saves on IO. A failed capture returns without a toast. Once withContext returns,
 * the toasts run back on the launching scope's dispatcher, showing one message for success and
 * another for failure.
 */
private suspend fun saveLayerImage(graphicsLayer: GraphicsLayer, context: Context) {
    val bitmap = captureContent(graphicsLayer) ?: return
    val saved = saveImageToGallery(context, bitmap)
    if (saved) {
        Toast.makeText(context, "已保存到相册", Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
    }
}
