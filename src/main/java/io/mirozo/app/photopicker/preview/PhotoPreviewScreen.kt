/*
 * Shows a full-screen, swipeable image preview with a close button, an optional download button
 * and a page indicator. A HorizontalPager renders one ZoomableImage per URL or token, and each
 * page's dismiss progress is written into a shared background alpha that fades both the black
 * backdrop and the top bar. Tapping download fetches the current page's bytes through a
 * callback-based downloader, which is bridged into a suspend call, then writes them into
 * MediaStore and shows a toast. A single downloadState drives the disabled download button and the
 * blocking progress overlay, and it returns to Idle after each attempt.
 */
package io.mirozo.app.photopicker.preview

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.ImageDownloadCallback
import com.bytedance.axon.axon_android.downloadImageBytesWithProgress
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.commonui.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger2

@Composable
fun PhotoPreviewScreen(
    modifier: Modifier = Modifier,
    // Image URLs for display (optional)
    imageUrls: List<String>? = null,
    // File tokens for download
    imageTokens: List<String>? = null,
    // UID for image download
    uid: String? = null,
    // Initial page index
    pageIndex: Int = 0,
    // Whether to show download button
    showDownload: Boolean = false,
    // File names for downloading images
    fileNames: List<String>? = null,
    // Callback to close the preview
    onClose: () -> Unit,
) {
    // Pages come from whichever list is provided
    val images = imageUrls ?: imageTokens ?: emptyList()
    // The upper bound is clamped to at least 0 so coerceIn never gets a max below its min: with no
    // images the range is 0..0 and the page is 0; with 3 images, a pageIndex of 7 becomes 2 and -1
    // becomes 0.
    val safeInitialPage = pageIndex.coerceIn(0, (images.size - 1).coerceAtLeast(0))

    // The page count is read through a lambda, so the pager follows the size of images as
    // recomputed on each recomposition.
    val pagerState = rememberPagerState(
        initialPage = safeInitialPage,
        pageCount = { images.size }
    )
    // Both the download job and the arrow-driven page scrolls run in this scope, so they are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Background alpha for swipe down gesture
    val backgroundAlpha = remember { mutableFloatStateOf(1f) }

    // Download state
    var downloadState by remember { mutableStateOf<DownloadState>(DownloadState.Idle) }
    // The context is captured here because the download coroutine needs its content resolver and
    // uses it for toasts.
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = backgroundAlpha.floatValue))
    ) {
        HorizontalPager(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent), state = pagerState
        ) { page ->
            // Token and uid of this page
            val token = imageTokens?.getOrNull(page)
            val currentUid = uid
            // URL of this page
            val legacyUrl = imageUrls?.getOrNull(page)
            // URLs take priority for the page count, so tokens are looked up at the same index and
            // can be null when their list is shorter; one uid is shared by every page. For
            // example, a reported dismiss progress of 0.3 sets the backdrop alpha to 0.7.
            ZoomableImage(
                imageUrl = legacyUrl,
                imageToken = token,
                uid = currentUid,
                onDismissProgress = { alpha ->
                    backgroundAlpha.floatValue = 1f - alpha
                },
                onDismiss = onClose,
                modifier = Modifier.fillMaxSize()
            )
        }

        // The bar fades with the backdrop during a dismiss swipe, and the download button is
        // disabled while any download is running.
        PreviewTopBar(
            modifier = Modifier
                .fillMaxWidth()
                .systemBarsPadding()
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .alpha(backgroundAlpha.floatValue),
            showDownload = showDownload,
            downloading = downloadState is DownloadState.Downloading,
            onClose = onClose,
            onDownload = {
                val currentPage = pagerState.currentPage
                val token = imageTokens?.getOrNull(currentPage) ?: return@PreviewTopBar
                val fileName = fileNames?.getOrNull(currentPage) ?: return@PreviewTopBar
                val currentUid = uid ?: return@PreviewTopBar

                coroutineScope.launch {
                    // Progress starts at 0 so the overlay shows an indeterminate spinner until the
                    // first report with a known total arrives. The handler returns before this
                    // point, with no state change, when the current page lacks a token, a file
                    // name or a uid.
                    downloadState = DownloadState.Downloading(0f)
                    try {
                        val bytes = withContext(Dispatchers.IO) {
                            // The callback API is turned into a suspend call: onSuccess resumes
                            // with the bytes, and onFailed throws an Exception carrying the error
                            // text, which the outer catch handles.
                            suspendCancellableCoroutine<ByteArray> { continuation ->
                                downloadImageBytesWithProgress(
                                    currentUid,
                                    token,
                                    object : ImageDownloadCallback {
                                        override fun onFailed(error: String) {
                                            continuation.resumeWithException(Exception(error))
                                        }

                                        override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                                            // A total of 0 or less is skipped so the division
                                            // cannot divide by zero; the spinner then stays
                                            // indeterminate. For example, 512 of 2048 bytes gives
                                            // a progress of 0.25.
                                            if (totalBytes > 0L) {
                                                downloadState =
                                                    DownloadState.Downloading(downloadedBytes.toFloat() / totalBytes)
                                            }
                                        }

                                        override fun onSuccess(bytes: ByteArray) {
                                            continuation.resume(bytes)
                                        }
                                    }
                                )
                            }
                        }

                        // Save problems do not throw out of this block; it returns false instead,
                        // both when insert gives no URI and when the write fails.
                        val saved = withContext(Dispatchers.IO) {
                            val contentResolver = context.contentResolver

                            // Use lowercase extension for MIME type matching (filename may be uppercase like .JPG)
                            val mimeType = when {
                                fileName.lowercase().endsWith(".png") -> "image/png"
                                fileName.lowercase().endsWith(".gif") -> "image/gif"
                                // Any other or missing extension falls back to JPEG, so
                                // "scan.HEIC" or "scan" is saved as image/jpeg.
                                fileName.lowercase().endsWith(".webp") -> "image/webp"
                                else -> "image/jpeg"
                            }

                            val contentValues = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                                // On API 29 and above, the file goes under Pictures/PhotoStudio
                                // and is marked pending, so other apps do not see it while it is
                                // half written. Older versions set neither column.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PhotoStudio")
                                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                                }
                            }

                            // A null URI means no row was created, so there is nothing to delete.
                            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                                ?: return@withContext false

                            try {
                                // The use block closes the stream before the pending flag is
                                // cleared below.
                                contentResolver.openOutputStream(uri)?.use { outputStream ->
                                    outputStream.write(bytes)
                                }

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // The values are cleared so the update changes only IS_PENDING
                                    // and does not resend the name, MIME type and path.
                                    contentValues.clear()
                                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                    contentResolver.update(uri, contentValues, null, null)
                                }

                                Logger2.info("PhotoPreviewScreen", "Image saved to gallery: $uri", null)
                                true
                            } catch (e: Exception) {
                                logError("Failed to save image to gallery: ", e.message, "PhotoPreviewScreen", null)
                                // The inserted row is deleted so a failed write does not leave an
                                // empty or pending gallery entry.
                                contentResolver.delete(uri, null, null)
                                false
                            }
                        }

                        // After withContext returns, execution is back on the scope's dispatcher,
                        // so the state change and the toast happen outside the IO pool.
                        if (saved) {
                            downloadState = DownloadState.Success
                            Toast.makeText(context, "Saved to gallery", Toast.LENGTH_SHORT).show()
                        } else {
                            downloadState = DownloadState.Failed("Save failed")
                            Toast.makeText(context, "Save failed", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Only download failures reach this catch; a missing message is recorded
                        // as "Unknown error".
                        logError("Download failed: ", e.message, "PhotoPreviewScreen", null)
                        downloadState = DownloadState.Failed(e.message ?: "Unknown error")
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                    }

                    // Success or Failed already hides the overlay and re-enables the button; they
                    // are held for 300 ms before the reset to Idle.
                    delay(300)
                    downloadState = DownloadState.Idle
                }
            }
        )
        // The indicator appears only with two or more pages, since a single page has nowhere to
        // navigate.
        if (images.size > 1) {
            BottomIndicator(
                current = pagerState.currentPage,
                total = images.size,
                onPrevious = {
                    coroutineScope.launch {
                        // No lower bound is checked here; BottomIndicator disables the Previous
                        // icon when the current page is 0.
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                },
                onNext = {
                    if (pagerState.currentPage < images.size - 1) {
                        // The guard makes Next a no-op on the last page, independent of the icon's
                        // enabled state.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .systemBarsPadding()
                    .padding(bottom = 32.dp)
            )
        }

        // Download progress overlay
        (downloadState as? DownloadState.Downloading)?.let { downloading ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { }, // Block touch events
                contentAlignment = Alignment.Center
            ) {
                // Progress is 0 both at the start and when the total size is unknown, and in those
                // cases the indeterminate spinner is shown instead of a progress ring.
                if (downloading.progress > 0f) {
                    CircularProgressIndicator(
                        progress = { downloading.progress },
                        modifier = Modifier.size(48.dp),
                        color = colorResource(io.mirozo.app.universedesign.R.color.neutral_n00),
                        strokeWidth = 4.dp
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = colorResource(io.mirozo.app.universedesign.R.color.neutral_n00),
                        strokeWidth = 4.dp
                    )
                }
            }
        }
    }
}

/**
 * Shows a rounded pill with back and next arrows around a 1-based "page/total" label. Each arrow
 * is clickable only when a neighbouring page exists and is dimmed to 30% alpha otherwise. For
 * example, with current 0 and total 3 it shows "1/3", and Previous is disabled.
 */
@Composable
private fun BottomIndicator(
    current: Int,
    total: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF151515),
                        Color(0xE6373535),
                        Color(0xFF292929),
                    )
                )
            )
            .border(
                width = 1.dp,
                color = Color(0xE6373535),
                shape = RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 10.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Previous is available whenever the page is not the first one.
        val canPrevious = current > 0
        // Next is available up to the second-to-last page, so with total 3 it is enabled for
        // current 0 and 1 only.
        val canNext = current < total - 1

        Icon(
            painter = painterResource(R.drawable.mino_icon_back_outlined),
            contentDescription = "Previous",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = canPrevious,
                    onClick = onPrevious
                ),
            tint = if (canPrevious) Color(0xFF7A7A7A) else Color(0xFF7A7A7A).copy(alpha = 0.3f)
        )

        Text(
            text = "${current + 1}/$total",
            color = Color(0xFF999999),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400
        )

        Icon(
            painter = painterResource(R.drawable.mino_icon_next_outlined),
            contentDescription = "Next",
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = canNext,
                    onClick = onNext
                ),
            tint = if (canNext) Color(0xFF7A7A7A) else Color(0xFF7A7A7A).copy(alpha = 0.3f)
        )
    }
}

/**
 * Draws a 40 dp circular gradient button holding a 20 dp icon. When enabled is false the click is
 * ignored and the icon drops to 40% alpha.
 */
@Composable
private fun PreviewActionButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF151515),
                        Color(0xE6373535),
                        Color(0xFF292929),
                    )
                )
            )
            .border(
                width = 1.dp,
                color = Color(0xE6373535),
                shape = CircleShape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFB5B5B5).copy(alpha = if (enabled) 1f else 0.4f)
        )
    }
}

// Top bar with close and download actions.
@Composable
private fun PreviewTopBar(
    modifier: Modifier = Modifier,
    showDownload: Boolean,
    downloading: Boolean,
    onClose: () -> Unit,
    onDownload: () -> Unit,
) {
    // Close sits at the start of the row, and the weighted spacer pushes download to the end. The
    // download button is left out entirely when showDownload is false and is disabled while a
    // download runs.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        PreviewActionButton(
            iconRes = R.drawable.mino_icon_close_outlined,
            contentDescription = "Close",
            onClick = onClose
        )

        // The weight takes all leftover width, so the download button stays at the right edge even
        // when close is the only other child.
        Spacer(modifier = Modifier.weight(1f))

        if (showDownload) {
            PreviewActionButton(
                iconRes = R.drawable.mino_icon_download_outlined,
                contentDescription = "Download",
                onClick = onDownload,
                enabled = !downloading
            )
        }
    }
}
