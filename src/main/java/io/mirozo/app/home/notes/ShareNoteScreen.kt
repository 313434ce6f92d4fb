/*
 * Shows a full-screen overlay that lays a note out as a shareable card, lets the user share or
 * save it, and animates itself in and out. ShareNoteScreen owns a GraphicsLayer that
 * ShareUnifiedContent re-records the card into on every draw. The Share button passes that layer
 * to captureContent to get a Bitmap, then to shareImage, which writes a cached PNG and opens a
 * chooser through a FileProvider URI. Entry and exit are driven by five Animatables running in
 * parallel, and onClose is called only after the panel's slide-out finishes. saveImageToGallery
 * writes a PNG into the shared Pictures collection, through MediaStore on Android 10 and later and
 * through a direct file plus MediaStore registration below that.
 */
package io.mirozo.app.home.notes

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.media.showToastRes
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.common_ui.MarkdownText
import io.mirozo.app.common_ui.QRCodeImage
import io.mirozo.app.common_ui.ThemedOptimizedLogo
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.notes.components.MeetingSegmentList
import io.mirozo.app.photopicker.image.TokenAsyncImage
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.api.IUser
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Share Note Screen
 * Full-screen overlay for creating and sharing note images
 */
@Composable
fun ShareNoteScreen(
    note: Note,
    userName: String,
    shareUrl: String?,
    onClose: () -> Unit
) {
    // The context is captured once during composition and reused by the share and save callbacks,
    // which run later inside coroutines outside composition.
    val context = LocalContext.current
    // Create reusable graphics layer for capturing content
    val paintingState = rememberGraphicsLayer()
    // This scope is tied to this composable, so share and save work launched in it is cancelled if
    // the overlay leaves composition before that work completes.
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The host View is needed only to read the root window insets below.
    val view = LocalView.current

    // Get system bar insets (top and bottom)
    val topInset = remember {
        // Reads the system bar top inset in pixels once. When the view has no root insets yet, for
        // example before it is attached, the value falls back to 0 px.
        val topInsetPx = ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        // Converts pixels to Dp with the current density. For example, 72 px at density 3.0
        // becomes 24.dp.
        with(density) { topInsetPx.toDp() }
    }
    val bottomInset = remember {
        // Only the navigation bar bottom inset is used, and since remember has no keys it is read
        // once and not refreshed when insets later change.
        val bottomInsetPx = ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        with(density) { bottomInsetPx.toDp() }
    }

    // Animation states
    val backgroundAlpha = remember { Animatable(0f) }
    val contentAlpha = remember { Animatable(0f) }
    // The content starts 40 px lower and slides up to 0. graphicsLayer translation is in pixels,
    // not dp, so the distance shrinks visually on denser screens.
    val contentOffsetY = remember { Animatable(40f) }
    val panelAlpha = remember { Animatable(0f) }
    // The panel's starting offset is 300.dp converted to pixels, for example 900 px at density
    // 3.0. The exit animation returns to this same value.
    val panelInitialOffset = with(density) { 300.dp.toPx() }
    val panelOffsetY = remember { Animatable(panelInitialOffset) }
    // Set once when closing starts. It disables the back handler and keys the exit effect, and
    // nothing resets it, so the screen cannot be reopened without being recomposed from scratch.
    var isClosing by remember { mutableStateOf(false) }

    // Keyed on Unit, so the entry animation runs once each time the screen enters composition.
    // Each property animates in its own child coroutine, so all five run at the same time with the
    // default spring spec.
    LaunchedEffect(Unit) {
        launch { backgroundAlpha.animateTo(1f) }
        launch { contentAlpha.animateTo(1f) }
        launch { contentOffsetY.animateTo(0f) }
        launch { panelAlpha.animateTo(1f) }
        launch { panelOffsetY.animateTo(0f) }
    }

    // Restarts whenever isClosing changes. The first run, with false, does nothing; the run after
    // requestClose plays the entry animations in reverse. Calling animateTo on an Animatable
    // cancels any entry animation still running on it.
    LaunchedEffect(isClosing) {
        if (isClosing) {
            // 关闭动画
            launch { backgroundAlpha.animateTo(0f) }
            launch { contentAlpha.animateTo(0f) }
            launch { contentOffsetY.animateTo(40f) }
            launch {
                panelAlpha.animateTo(0f)
            }
            // onClose runs in the same coroutine after the panel slide-out finishes, so the caller
            // is told to remove the screen only once the panel has returned to its starting
            // offset.
            launch {
                panelOffsetY.animateTo(panelInitialOffset)
                onClose()
            }
        }
    }

    // Shared by the back handler and the panel's close button, so both paths go through the exit
    // animation rather than calling onClose directly.
    val requestClose: () -> Unit = {
        isClosing = true // 启动退出动画
    }

    // Handle back button
    BackHandler(enabled = !isClosing) {
        // This handler is disabled once closing begins, so another back press during the exit
        // animation goes to the next enabled handler instead of triggering close again.
        requestClose()
    }

    // Main container with animated background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                // The alpha is read inside the graphicsLayer lambda, so each animation frame only
                // updates the layer properties instead of recomposing the content tree.
                this.alpha = backgroundAlpha.value
            }
            .background(
                colorResource(R.color.token_bg_mobile_bg_base)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Content to be shared (with screenshot support)
        ShareableContentArea(
            note = note,
            userName = userName,
            shareUrl = shareUrl,
            graphicsLayer = paintingState,
            topInset = topInset,
            bottomInset = bottomInset,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The content's fade and slide share one layer. The layer's alpha and
                    // translation are applied on screen, while the capture layer records the card
                    // from a drawWithContent deeper inside.
                    alpha = contentAlpha.value
                    translationY = contentOffsetY.value
                }
        )

        // Bottom action panel with animation
        ShareBottomPanel(
            onClose = requestClose,
            onShare = {
                coroutineScope.launch {
                    // The bitmap is made from whatever the layer holds from the card's most recent
                    // draw, so images that are still loading are captured as they currently
                    // appear. A null result silently skips sharing.
                    val bitmap = captureContent(paintingState)
                    if (bitmap != null) {
                        shareImage(context, bitmap)
                    }
                }
            },
            onSave = {
                coroutineScope.launch {
                    // Saving goes through SaveMemoImage, which receives the note, the same
                    // recorded layer and the context, and runs inside the screen's coroutine
                    // scope.
                    SaveMemoImage(note, paintingState, context).saveMemoImage()
                }
            },
            bottomPanelHeight = bottomInset,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // The panel is aligned to the bottom and shifted down by panelOffsetY pixels,
                    // so at the starting offset it sits 300.dp below its resting position.
                    alpha = panelAlpha.value
                    translationY = panelOffsetY.value
                }
        )
    }
}

/**
 * Shareable content area with background image
 */
@Composable
private fun ShareableContentArea(
    note: Note,
    userName: String,
    shareUrl: String?,
    graphicsLayer: GraphicsLayer,
    topInset: Dp,
    bottomInset: Dp,
    modifier: Modifier = Modifier
) {
    // The bottom padding inside the scroll area leaves room for the action panel overlaid on top
    // of it: 180.dp plus the navigation inset, for example 180 + 48 = 228.dp, so the end of the
    // card can be scrolled above the panel.
    val bottomPanelHeight = 180.dp + bottomInset
    // The top spacing clears the status bar: 16.dp plus the top inset, for example 16 + 24 =
    // 40.dp.
    val paddingTop = 16.dp + topInset

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top padding for status bar
        Spacer(modifier = Modifier.height(paddingTop))

        // Scrollable content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(24.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // BoxWithConstraints gives the width left after the 24.dp side padding. That width is
            // passed down so the markdown and memo content can size themselves to it.
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize()
            ) {
                val containerWidth = this.maxWidth
                val scrollState = rememberScrollState()
                // The card is laid out at its full height inside this scroll container. The layer
                // records the card node itself, not the visible viewport, so the captured image
                // does not depend on the current scroll position.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                    contentAlignment = Alignment.Center
                ) {
                    // Actual content with top padding
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 60.dp, bottom = bottomPanelHeight),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ShareUnifiedContent(
                            note = note,
                            userName = userName,
                            shareUrl = shareUrl,
                            paintingState = graphicsLayer,
                            containerWidth = containerWidth
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the card that gets captured. It holds a header, an optional title, an AI summary section
 * when aiUrlInfo has a non-blank summary, a memo section when the note has text, images, links or
 * meeting segments, and a branding footer. The card's drawing is recorded into paintingState and
 * then drawn from it, so the on-screen card and the shared bitmap come from the same recording.
 */
@Composable
private fun ShareUnifiedContent(
    note: Note,
    userName: String,
    shareUrl: String?,
    paintingState: GraphicsLayer,
    containerWidth: Dp
) {
    val content = note.content
    val aiUrlData = content.aiUrlInfo
    val memoSummary = aiUrlData?.summary
    // hasAiSection is false both when aiUrlInfo is null and when its summary is null, empty or
    // only whitespace.
    val hasAiSection = !memoSummary.isNullOrBlank()
    // Any one non-empty part is enough to show the memo section. A note whose text is blank and
    // whose lists are all empty shows neither section, only the header, title and footer.
    val hasMemoSection = content.text.isNotBlank() ||
            content.imageTokens.isNotEmpty() ||
            content.webLinks.isNotEmpty() ||
            content.meetingSegments.isNotEmpty()

    // paintingState 捕获的是整个内容区域（背景图 + 内容）
    val combinedPaintingModifier = Modifier.graphicsLayer {
        // The layer has no render effect and no clipping, so the drawing recorded below is neither
        // filtered nor cut to the layer bounds.
        renderEffect = null
        clip = false
    }.drawWithContent {
        // Every draw pass re-records the card's content into the shared layer, so the layer always
        // holds the most recently drawn frame of the card.
        paintingState.record {
            this@drawWithContent.drawContent()
        }
        // The content is then drawn from the layer instead of directly. Without this call the card
        // would be recorded but would not appear on screen.
        drawLayer(paintingState)
    }
    // Modifier order matters here. The recording modifier wraps both the clip and the background,
    // so the rounded corners and the overlay surface colour become part of the captured image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(combinedPaintingModifier)
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(R.color.token_bg_mobile_bg_surface_overlay)),
        contentAlignment = Alignment.TopStart
    ) {
        // The decorative image spans the card's width at the top and sits behind the Column that
        // is drawn after it.
        Image(
            painter = painterResource(HomeR.drawable.memo_share_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.padding(22.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Set after layout from the measured height. When it becomes true, the fade
                // overlay is added on the next composition.
                var isOverflow by remember { mutableStateOf(false) }
                val density = LocalDensity.current
                val maxContentHeight = 2800.dp
                // The cap is compared in pixels, for example 2800.dp is 8400 px at density 3.0.
                // The check uses >= because heightIn clamps the measured height to the cap, so a
                // clipped column reports exactly this value.
                val maxContentHeightPx = with(density) { maxContentHeight.toPx() }
                // Content is cut at the maximum height; a fade is drawn over the bottom when it is reached
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = maxContentHeight)
                        .clipToBounds()
                        .onGloballyPositioned { coordinates ->
                            isOverflow = coordinates.size.height >= maxContentHeightPx
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(27.dp))
                    ShareHeader()
                    Spacer(modifier = Modifier.height(37.dp))
                    // When the title is blank, both the title and its 20.dp gap are left out.
                    if (note.title.isNotBlank()) {
                        Text(
                            text = note.title,
                            color = colorResource(R.color.token_text_title),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 32.sp
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    // aiData is non-null only when aiUrlInfo exists and has a non-blank summary. A
                    // link that has no summary therefore shows no card in this section.
                    val aiData = if (aiUrlData != null && hasAiSection) aiUrlData else null
                    if (aiData != null) {
                        // The AI section shows the source page as a link card above its summary.
                        ShareLinkCard(
                            url = aiData.sourceUrl,
                            iconUrl = aiData.iconUrl,
                            titleImgUrl = aiData.previewImageUrl,
                            webTitle = aiData.webTitle
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        ShareSectionLabel(stringResource(HomeR.string.Axon_MemoDetail_AISummary_Tab))
                        Spacer(modifier = Modifier.height(16.dp))
                        // The summary is known to be non-blank here because hasAiSection was
                        // checked; orEmpty only satisfies the nullable type.
                        MarkdownText(
                            modifier = Modifier.fillMaxWidth(),
                            text = aiData.summary.orEmpty(),
                            maxWidth = containerWidth
                        )
                        // The gap before the memo section is added only when that section follows,
                        // so the column does not end with extra space.
                        if (hasMemoSection) {
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }

                    if (hasMemoSection) {
                        // Section labels appear only when both sections are present. A card with
                        // only a memo shows its content without a label.
                        if (hasAiSection) {
                            ShareSectionLabel(stringResource(HomeR.string.Axon_MemoDetail_Memo_Tab))
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        ShareMemoContent(
                            text = content.text,
                            imageTokens = content.imageTokens,
                            webLinks = content.webLinks,
                            meetingSegments = content.meetingSegments,
                            containerWidth = containerWidth
                        )
                    }
                }
                // The fade is a sibling drawn over the bottom 120.dp inside the padded Box. It
                // blends from transparent to the card's surface colour, so the clipped edge fades
                // into the background.
                if (isOverflow) {
                    val fadeColor = colorResource(R.color.token_bg_mobile_bg_surface_overlay)
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .height(120.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        fadeColor.copy(alpha = 0f),
                                        fadeColor.copy(alpha = 1f)
                                    )
                                )
                            )
                    )
                }
            }

            // 底部内容（分割线 + Logo + 用户名 + 二维码）放在组合内部
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The footer sits outside the height cap, so the branding and QR code stay visible
                // even when the content above is clipped.
                Spacer(modifier = Modifier.height(28.dp))
                // Divider
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(
                            color = colorResource(R.color.neutral_n950).copy(alpha = 0.1f),
                            shape = RectangleShape
                        )
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The footer ends with 32.dp of space, which forms the bottom margin of the
                // captured card.
                ShareBottomBranding(
                    userName = userName,
                    shareUrl = shareUrl
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Draws a section label with a 2.dp underline that matches the text's measured width, placed over
 * a full-width 0.5.dp divider.
 */
@Composable
private fun ShareSectionLabel(label: String) {
    val titleColor = colorResource(R.color.token_text_title)
    val dividerColor = colorResource(R.color.token_line_l2default)
    val density = LocalDensity.current
    // The width starts at 0.dp, so the first frame draws no underline. The real width arrives once
    // the Text is positioned and triggers a recomposition.
    var titleWidthDp by remember { mutableStateOf(0.dp) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            color = titleColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            maxLines = 1,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                titleWidthDp = with(density) { coordinates.size.width.toDp() }
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The underline is sized from the measured width. For example, a label measured at 168 px
        // on a density 3.0 screen gives a 56.dp underline.
        Box(
            modifier = Modifier
                .width(titleWidthDp)
                .height(2.dp)
                .background(titleColor)
        )
        // The divider follows the underline directly with no spacer, so the underline appears to
        // sit on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(dividerColor)
        )
    }
}

/**
 * Lays out the memo part of the card. Meeting segments take priority: when any exist, only the
 * segment list is shown and the links, images and text are skipped. Otherwise links, then images,
 * then text are stacked, with 20.dp gaps only between the parts that are present.
 */
@Composable
private fun ShareMemoContent(
    text: String,
    imageTokens: List<String>,
    webLinks: List<NoteWebLink>,
    meetingSegments: List<MeetingSegmentData>,
    containerWidth: Dp
) {
    // The current user's id comes from a nullable lookup and is passed to each image as
    // originalUid.
    val userId = IUser.Companion.get().user?.id
    if (meetingSegments.isNotEmpty()) {
        MeetingSegmentList(
            meetingSegments,
            Modifier.fillMaxWidth(),
            false
        )
        // This early return means meeting segments replace everything else. A note with both
        // segments and images shows only the segments.
        return
    }

    // 1. Web URLs (最上方，和预览图一样的卡片样式)
    if (webLinks.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each card is keyed by its URL, so the domain that ShareLinkCard remembers stays
            // attached to the same link when the list changes.
            webLinks.forEach { link ->
                key(link.url) {
                    ShareLinkCard(
                        url = link.url,
                        iconUrl = link.iconUrl,
                        titleImgUrl = link.previewImageUrl,
                        webTitle = link.webTitle
                    )
                }
            }
        }
        // Spacing after web links (only if there is more content below)
        if (imageTokens.isNotEmpty() || text.isNotBlank()) {
            // A memo that contains only links ends without this gap.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
    // Middle: Images
    if (imageTokens.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Images are keyed by token, so each one keeps its loaded state when the list is
            // reordered.
            imageTokens.forEach { imageToken ->
                key(imageToken) {
                    // FillWidth scales each image to the card width while keeping its aspect
                    // ratio. The neutral background fills the clipped rounded area behind it.
                    TokenAsyncImage(
                        token = imageToken,
                        contentDescription = "Note image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(22.dp))
                            .background(colorResource(R.color.neutral_n100)),
                        originalUid = userId,
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
        // Spacing after images (only if there is more content below)
        if (text.isNotBlank()) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    // Bottom: Text content
    if (text.isNotBlank()) {
        // Text comes last and wraps freely. Only the 2800.dp cap on the enclosing column limits
        // its length.
        Text(
            text = text,
            color = colorResource(R.color.neutral_n900),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 26.sp
        )
    }
}

/**
 * Share header with app logo and title
 */
@Composable
private fun ShareHeader() {
    val primaryColor = colorResource(R.color.token_text_body)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // App Logo
        Image(
            painter = painterResource(HomeR.drawable.share_top_logo),
            contentDescription = "NoteApp Logo",
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        val context = LocalContext.current
        // The localized title is built by substituting the app name string into the appName
        // placeholder through ICUUtils.
        val title = ICUUtils.icuFormat(
            context,
            stringResource(HomeR.string.Axon_ShareCreation_MadeWithApp_Title),
            "appName",
            stringResource(HomeR.string.app_name)
        )
        // Title
        Text(
            text = title,
            color = primaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500
        )
    }
}

/**
 * Website link card with preview
 */
@Composable
private fun ShareLinkCard(
    url: String,
    iconUrl: String?,
    titleImgUrl: String?,
    webTitle: String?
) {
    // The context is needed to build the Coil image requests for the thumbnail and the site icon.
    val context = LocalContext.current

    val readMoreColor = colorResource(R.color.token_text_caption)
    val titleColor = colorResource(R.color.token_text_title)
    val readIconColor = colorResource(R.color.token_icon_n3)
    val overlayColor = colorResource(R.color.token_bg_mobile_bg_overlay)

    // Extract domain name
    val domain = remember(url) {
        try {
            val uri = URI(url)
            val host = uri.host
            host?.removePrefix("www.") ?: url
        } catch (e: Exception) {
            url
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(overlayColor)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Left: Thumbnail image
            val imageRequest = ImageRequest.Builder(context)
                .data(titleImgUrl ?: HomeR.drawable.url_card_placeholder)
                .crossfade(true)
                .placeholder(HomeR.drawable.url_card_placeholder)
                .error(HomeR.drawable.url_card_placeholder)
                .build()

            // When there is no preview image URL, the placeholder drawable itself is loaded as the
            // data. The same drawable is also set for loading and for errors, so the 60.dp slot
            // shows it in all three cases.
            AsyncImage(
                model = imageRequest,
                contentDescription = "Website preview",
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        colorResource(R.color.neutral_n100)
                    ),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Right: Content area
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Website info row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Website icon
                    if (iconUrl != null) {
                        // The icon request sets no placeholder, and no loading slot is given, so
                        // the 14.dp slot stays blank while loading. On error, the same outlined
                        // icon used when iconUrl is null is drawn instead.
                        val iconRequest = ImageRequest.Builder(context)
                            .data(iconUrl)
                            .crossfade(true)
                            .build()

                        SubcomposeAsyncImage(
                            model = iconRequest,
                            contentDescription = "Website icon",
                            modifier = Modifier
                                .size(14.dp)
                                .clip(CircleShape),
                            error = {
                                Icon(
                                    painterResource(HomeR.drawable.mino_icon_public_getpublicsources_outlined),
                                    contentDescription = "Website icon placeholder",
                                    modifier = Modifier.size(14.dp),
                                    tint = colorResource(R.color.neutral_n950),
                                )
                            },
                            contentScale = ContentScale.Crop,
                        )
                    } else {
                        // Without an icon URL, the fallback icon is shown directly, matching the
                        // error case above.
                        Icon(
                            painterResource(HomeR.drawable.mino_icon_public_getpublicsources_outlined),
                            contentDescription = "Website icon placeholder",
                            modifier = Modifier.size(14.dp),
                            tint = colorResource(R.color.neutral_n950),
                        )
                    }
                    Spacer(modifier = Modifier.width(4.dp))
                    // Domain text
                    Text(
                        text = domain,
                        color = readMoreColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        lineHeight = 18.sp,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // View row
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Falls back to the raw URL when the page title is null. weight(1f) lets the
                    // title take the space left by the trailing icon and ellipsize on one line.
                    Text(
                        text = webTitle ?: url,
                        color = titleColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 20.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )

                    Spacer(modifier = Modifier.width(8.dp))
                    // The trailing icon is tinted with the icon colour token.
                    Image(
                        painter = painterResource(HomeR.drawable.mino_icon_new_tab_outline),
                        contentDescription = "Open link",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(readIconColor)
                    )
                }
            }
        }
    }
}

/**
 * Builds the footer row: a logo, the app name with a localized scan-to-view line naming the user,
 * and a QR code of the share URL on a white tile.
 */
@Composable
private fun ShareBottomBranding(
    userName: String,
    shareUrl: String?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ThemedOptimizedLogo(modifier = Modifier.size(40.dp), targetSize = 40.dp)
        Spacer(modifier = Modifier.width(10.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.height(21.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(HomeR.string.app_name),
                    color = colorResource(R.color.neutral_n950),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                )
            }
            Box(
                modifier = Modifier.heightIn(min = 19.dp),
                contentAlignment = Alignment.Center,
            ) {
                // userName is substituted into the name placeholder through ICUUtils.
                val name = ICUUtils.icuFormat(
                    context,
                    stringResource(HomeR.string.Axon_Mobile_Memos_ScanToView_Desc),
                    "name",
                    userName
                )
                Text(
                    text = name,
                    color = colorResource(R.color.token_text_placeholder),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        isSystemInDarkTheme()
        // 二维码放在白色底板上
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            // The QR code is drawn black on a transparent background over the 52.dp white tile,
            // leaving a 1.dp white margin on each side in both themes. When shareUrl is null, a
            // fixed fallback address is encoded instead.
            QRCodeImage(
                content = shareUrl ?: "https://www.noteapp.example",
                size = 50.dp,
                modifier = Modifier.size(50.dp),
                // 二维码本体强制纯黑
                foregroundColor = Color.Black,
                // 背景交由外层白色底板处理，内部透明
                backgroundColor = Color.Transparent
            )
        }
    }
}

/**
 * Bottom action panel with Share and Save buttons
 */
@Composable
private fun ShareBottomPanel(
    onClose: () -> Unit,
    onShare: () -> Unit,
    onSave: () -> Unit,
    bottomPanelHeight: Dp,
    modifier: Modifier = Modifier
) {
    // The shadow is drawn behind the panel before clipping, so the rounded clip applied afterwards
    // does not cut it off.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                val shadowColor = Color.Black.copy(alpha = 0.08f)
                val dy = (-1).dp.toPx()
                val blur = 6.dp.toPx()
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                // The paint itself is transparent, so only its shadow layer shows. The shadow is
                // blurred by 6.dp and shifted 1.dp upward, so it falls above the panel's top edge.
                frameworkPaint.color = Color.Transparent.toArgb()
                frameworkPaint.setShadowLayer(
                    blur,
                    0f,
                    dy,
                    shadowColor.toArgb()
                )

                // The shadow rectangle rounds all four corners with 38.dp, matching the clipped
                // top corners. The bottom corners lie at the panel's lower edge, where the panel
                // is aligned to the bottom.
                val radius =  38.dp.toPx()
                drawContext.canvas.drawRoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    radiusX = radius,
                    radiusY = radius,
                    paint = paint
                )
            }
            .clip(RoundedCornerShape(topStart = 38.dp, topEnd = 38.dp))
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The title is centred across the full width while the close button overlaps its end, so
        // the button does not shift the title.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Title
            Text(
                text = stringResource(HomeR.string.Axon_Mobile_Memos_Share_TItle),
                color = colorResource(R.color.token_text_title),
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                modifier = Modifier.align(Alignment.Center)
            )

            // Close button (end of the title row)
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(CommonUiR.drawable.mino_icon_close_outlined),
                    contentDescription = "Close",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.neutral_n600)
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        // Action buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Share button
            ShareActionButton(
                icon = painterResource(CommonUiR.drawable.mino_icon_share_outlined),
                label = stringResource(HomeR.string.Axon_Mobile_Memos_ShareImage_Button),
                onClick = onShare,
                modifier = Modifier.weight(1f)
            )

            ShareActionButton(
                icon = painterResource(CommonUiR.drawable.mino_icon_download_outlined),
                label = stringResource(HomeR.string.Axon_Mobile_Memos_SaveImage_Button),
                onClick = onSave,
                modifier = Modifier.weight(1f)
            )
        }
        // A bottom spacer equal to the navigation inset keeps the buttons above the system bar
        // while the panel's background extends underneath it.
        Spacer(modifier = Modifier.height(bottomPanelHeight))
    }
}

/**
 * Share/Save action button
 */
@Composable
private fun ShareActionButton(
    icon: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the 48.dp circle is clickable, not the label, and because indication is null it shows
    // no ripple.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Circular icon button
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.token_bg_mobile_bg_component))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = icon,
                contentDescription = label,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.neutral_n600)
            )
        }

        Text(
            text = label,
            color = colorResource(R.color.neutral_n900),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
    }
}

// Helper functions

internal suspend fun captureContent(graphicsLayer: GraphicsLayer): Bitmap? {
    // Converts the layer's latest recording to a Bitmap off the main thread. Any exception is
    // printed and turned into null, which the share callback treats as nothing to share.
    return withContext(Dispatchers.Default) {
        try {
            // Directly capture the content composable
            val imageBitmap = graphicsLayer.toImageBitmap()
            // asAndroidBitmap gives the platform Bitmap that compress and the share intent need.
            imageBitmap.asAndroidBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Writes the bitmap as a lossless PNG into an app-named subfolder of the shared Pictures folder
 * and returns whether the write went through. Any exception returns false.
 */
internal suspend fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            // A millisecond timestamp in the name keeps successive saves from reusing the same
            // file name.
            val filename = "NoteApp_${System.currentTimeMillis()}.png"

            // On Android 10 and later, MediaStore with RELATIVE_PATH places the file without a raw
            // file path. Older versions write directly to the public directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/NoteApp")
                }

                val uri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )

                // A null insert URI returns false without writing anything.
                uri?.let {
                    val outputStream = context.contentResolver.openOutputStream(it)
                    // use closes the stream even if compress throws.
                    outputStream?.use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                    true
                } ?: false
            } else {
                // Android 9 and below
                val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString() + "/NoteApp"

                val file = File(imagesDir, filename)
                // Creates the folder when it is missing. When the folder already exists, mkdirs
                // returns false and nothing changes.
                file.parentFile?.mkdirs()

                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }

                // Register the file in the MediaStore
                val contentValues = ContentValues().apply {
                    // On these versions the file is registered by its absolute path in the DATA
                    // column, so media queries can find it.
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}

/**
 * Writes the bitmap to a PNG in the cache's images folder, wraps it in a content URI from the
 * app's FileProvider, and starts a chooser for an ACTION_SEND of that image. Failures are printed
 * and reported with a toast.
 */
internal fun shareImage(context: Context, bitmap: Bitmap) {
    try {
        // Save bitmap to cache
        val cachePath = File(context.cacheDir, "images")
        cachePath.mkdirs()

        // Each share writes a new file with a timestamp in its name.
        val file = File(cachePath, "share_${System.currentTimeMillis()}.png")
        val out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.close()

        // Create share intent
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        // The URI above uses the package name plus .fileprovider as its authority. The matching
        // FileProvider's paths must cover cache/images; otherwise getUriForFile throws and the
        // toast is shown.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Grants the receiving app read access to the content URI, which it needs to open the
            // cached file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // A chooser is always shown, so the user picks the target app each time.
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure while writing the file, creating the URI or starting the chooser ends here
        // with a localized toast.
        showToastRes(context, HomeR.string.Axon_Mobile_Memos_ShareImageFail_Toast)
    }
}
