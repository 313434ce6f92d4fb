/*
 * Shows a full-screen image preview: a horizontal pager of zoomable images over a black backdrop,
 * a top bar with close, share and download buttons, and, for more than one image, a bottom page
 * counter with previous and next arrows. A single backdrop alpha value is shared across these
 * parts. The zoomable image lowers it as a dismiss gesture progresses, and it is applied to the
 * backdrop, the top bar and the counter, so they all fade together. Page changes go back to the
 * caller through onIndexChange. Download progress shows as a dimming overlay, and the caller's
 * share sheet is composed on top of everything.
 */
package io.mirozo.app.home.filelist

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.commonui.R
import io.mirozo.app.photopicker.preview.ZoomableImage

import kotlinx.coroutines.launch

/**
 * Stateless apart from the pager and the fade value: images, download state and every action come
 * from the caller.
 */
@Composable
fun ImagePreviewContent(
    uid: String,
    imageTokens: List<String>,
    initialIndex: Int,
    onIndexChange: (Int) -> Unit,
    onShareClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onClose: () -> Unit,
    downloadState: DownloadState,
    shareBottomSheet: @Composable () -> Unit,
) {
    // Keeps the starting page inside the list, e.g. 5 with three images becomes 2 and -1 becomes
    // 0. The coerceAtLeast keeps the upper bound at 0 for an empty list, since coerceIn throws
    // when the maximum is below the minimum.
    val safeInitialIndex = initialIndex.coerceIn(0, (imageTokens.size - 1).coerceAtLeast(0))
    // pageCount is a lambda, so the pager reads the list size again whenever it needs the count
    // instead of keeping the size from the first composition.
    val pagerState = rememberPagerState(
        initialPage = safeInitialIndex,
        pageCount = { imageTokens.size },
    )
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the fade survives recomposition; 1f is a fully opaque backdrop.
    val backgroundAlpha = remember { mutableFloatStateOf(1f) }

    // Keyed on the current page, so it runs on first composition and again after every settled
    // page change. The caller therefore also receives the starting index.
    LaunchedEffect(pagerState.currentPage) {
        onIndexChange(pagerState.currentPage)
    }

    // The system back gesture takes the same path as the close button.
    BackHandler(onBack = onClose)

    // Children are drawn in declaration order, so each later block appears above the earlier ones.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = backgroundAlpha.floatValue)),
    ) {
        // ZoomableImage's dismiss progress drives the shared fade, e.g. progress 0.25 gives alpha
        // 0.75 and progress 1 gives a transparent backdrop. A finished dismiss calls onClose.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            ZoomableImage(
                imageToken = imageTokens.getOrNull(page),
                uid = uid,
                modifier = Modifier.fillMaxSize(),
                onDismiss = onClose,
                onDismissProgress = { progress ->
                    // The backdrop fades inversely to the reported value
                    backgroundAlpha.floatValue = 1f - progress
                },
            )
        }

        // The alpha comes last in the chain, so the buttons fade along with the backdrop during a
        // dismiss drag.
        ImagePreviewTopBar(
            onClose = onClose,
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .alpha(backgroundAlpha.floatValue),
            onShare = onShareClick,
            onDownload = onDownloadClick,
        )

        // With a single image there is nothing to page through, so the counter is left out.
        if (imageTokens.size > 1) {
            ImagePreviewBottomIndicator(
                current = pagerState.currentPage,
                total = imageTokens.size,
                onPrevious = {
                    if (pagerState.currentPage > 0) {
                        // animateScrollToPage suspends, so it runs in the remembered scope. The
                        // check above stops a scroll below page 0.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
                onNext = {
                    if (pagerState.currentPage < imageTokens.size - 1) {
                        // Mirrors the previous-arrow handler; the check stops a scroll past the
                        // last page.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 20.dp)
                    .alpha(backgroundAlpha.floatValue),
            )
        }

        // downloadState is a parameter, so the smart cast to Downloading stays valid inside the
        // progress lambda below.
        if (downloadState is DownloadState.Downloading) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
            ) {
                CircularProgressIndicator(
                    progress = { downloadState.progress },
                    modifier = Modifier.size(48.dp),
                    color = colorResource(io.mirozo.app.universedesign.R.color.blue_b500),
                    strokeWidth = 4.dp,
                )
            }
        }

        // Composed last so the sheet draws above the pager, the controls and the download overlay.
        shareBottomSheet()
    }
}

/**
 * The weighted spacer takes up the free width, so close sits at the start and share and download
 * sit at the end, 12dp apart.
 */
@Composable
private fun ImagePreviewTopBar(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        ImagePreviewActionButton(
            icon = R.drawable.mino_icon_close_outlined,
            contentDescription = "Close",
            onClick = onClose,
        )
        Spacer(modifier = Modifier.weight(1f))
        ImagePreviewActionButton(
            icon = R.drawable.mino_icon_share_outlined,
            contentDescription = "Share",
            onClick = onShare,
        )
        Spacer(modifier = Modifier.width(12.dp))
        ImagePreviewActionButton(
            icon = R.drawable.mino_icon_download_outlined,
            contentDescription = "Download",
            onClick = onDownload,
        )
    }
}

/**
 * A 40dp circular button with a dark gradient fill and a matching border. Indication is null, so a
 * press shows no ripple.
 */
@Composable
private fun ImagePreviewActionButton(
    icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so each button keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.size(40.dp)
            .clip(CircleShape)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFF151515),
                        Color(0xE6373535),
                        Color(0xFF292929),
                    ),
                ),
            )
            .border(
                width = 1.dp,
                color = Color(0xE6373535),
                shape = CircleShape,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            tint = Color(0xFFB5B5B5),
            modifier = Modifier.size(20.dp),
        )
    }
}

/**
 * A rounded pill holding the previous arrow, a position label and the next arrow. Arrow clicks go
 * to the caller's callbacks.
 */
@Composable
private fun ImagePreviewBottomIndicator(
    current: Int,
    total: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Example with total 3: at current 0 previous is disabled, and at current 2 next is disabled.
    // A disabled arrow is tinted at 30% alpha and its clickable is turned off.
    val previousEnabled = current > 0
    val nextEnabled = current < total - 1
    val previousInteractionSource = remember { MutableInteractionSource() }
    val nextInteractionSource = remember { MutableInteractionSource() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(0xFF151515),
                        Color(0xE6373535),
                        Color(0xFF292929),
                    ),
                ),
            )
            .border(
                width = 1.dp,
                color = Color(0xE6373535),
                shape = RoundedCornerShape(24.dp),
            )
            .padding(horizontal = 10.dp, vertical = 10.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.mino_icon_back_outlined),
            contentDescription = "Previous",
            tint = if (previousEnabled) Color(0xFF7A7A7A) else Color(0xFF7A7A7A).copy(alpha = 0.3f),
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = previousInteractionSource,
                    indication = null,
                    enabled = previousEnabled,
                    onClick = onPrevious,
                ),
        )
        // Pages are zero-based, so the first of three images reads "1/3".
        Text(
            text = "${current + 1}/$total",
            color = Color(0xFF999999),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
        )
        Icon(
            painter = painterResource(R.drawable.mino_icon_next_outlined),
            contentDescription = "Next",
            tint = if (nextEnabled) Color(0xFF7A7A7A) else Color(0xFF7A7A7A).copy(alpha = 0.3f),
            modifier = Modifier
                .size(24.dp)
                .clickable(
                    interactionSource = nextInteractionSource,
                    indication = null,
                    enabled = nextEnabled,
                    onClick = onNext,
                ),
        )
    }
}
