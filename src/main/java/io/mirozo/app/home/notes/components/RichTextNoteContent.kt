/*
 * Builds the note detail screen in Compose and the pieces it is made from. RichTextNoteContent
 * lays out one LazyColumn inside KeyboardAwareCard with these items in order: the title, the
 * images, the link cards, the meeting segments, the AI-summary tab bar, then either the summary or
 * the body, the tags and a create-page button. The screen's tab choice is local state, and it is
 * reported back through onAiUrlInfoModeChange. One cursor-Y state object is shared by the title,
 * segment and body items and by a scroll effect. That effect uses the keyboard's top edge, taken
 * from the IME insets, to scroll the list so the cursor stays above the keyboard and the overlay.
 * NoteLinkCard fetches link metadata once, and only when a link has none of it, while ImageGallery
 * pairs a pager with PageIndicator, whose dots stretch with the scroll position.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.MeetingSegmentData
import io.mirozo.app.home.notes.MemoAiSummaryStatus
import io.mirozo.app.home.notes.NoteAiUrlInfo
import io.mirozo.app.home.notes.NoteTag
import io.mirozo.app.home.notes.NoteWebLink
import io.mirozo.app.user.api.IUser
import io.mirozo.app.universedesign.R as UR
import logging.Logger2

/**
 * A pill-shaped button whose shadow is drawn by hand with a framework Paint shadow layer instead
 * of a shadow modifier. The alpha modifier comes first, so it fades the shadow, the fill and the
 * label together.
 */
@Composable
private fun CreatePageButton(
    modifier: Modifier = Modifier,
    alpha: Float = 1f,
    onClick: () -> Unit
) {
    val density = LocalDensity.current
    val shadowColor = Color(0x1F000000)
    // The framework Paint works in pixels, so the blur, the offset and the corner radius are
    // converted from dp with the current density.
    val blur = with(density) { 12.dp.toPx() }
    val yOffset = with(density) { 2.dp.toPx() }
    val corner = with(density) { 40.dp.toPx() }
    val containerColor = colorResource(id = UR.color.token_fill_primary)
    val contentColor = colorResource(id = UR.color.neutral_n00)

    // drawBehind is placed before height(40.dp), so its drawing size is the 40dp-tall pill. A 40dp
    // corner radius on that height makes both ends fully round, which matches the background
    // shape.
    Row(
        modifier = modifier
            .alpha(alpha)
            .drawBehind {
                // Transparent round rect that only paints a soft drop shadow
                val canvas = drawContext.canvas
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                frameworkPaint.color = 0
                // The shadow is offset downward by yOffset only, with no horizontal shift.
                frameworkPaint.setShadowLayer(blur, 0f, yOffset, shadowColor.toArgb())
                canvas.drawRoundRect(
                    0f,
                    0f,
                    size.width,
                    size.height,
                    corner,
                    corner,
                    paint
                )
            }
            .height(40.dp)
            .background(containerColor, RoundedCornerShape(40.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(start = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.mino_icon_edit_outlined),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = contentColor
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.Axon_Mobile_Memos_CreateFromThis_Button),
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            letterSpacing = 0.21.sp,
            lineHeight = 26.sp
        )
    }
}

/**
 * Shows note images in a horizontal pager, with dots below it when there is more than one image.
 * It also scrolls to a newly added image while the note is being edited.
 */
@Composable
internal fun ImageGallery(
    images: List<NoteImageItem>,
    modifier: Modifier = Modifier,
    onImageClick: (NoteImageItem) -> Unit = {},
    showPlaceholder: Boolean = true,
    isInEditMode: Boolean = false,
    onAddImage: () -> Unit = {},
) {
    // This is null when no user is signed in, and it is passed to the pager content as is.
    val hostUserId = IUser.get().user?.id
    val context = LocalContext.current

    // Images without a token are dropped, so this list can be shorter than images and its indices
    // need not match the pager pages. It is recomputed only when the images list changes.
    val imageTokens = remember(images) {
        images.mapNotNull { it.token }
    }
    // The page count is read through a lambda, so the pager follows the current size of images
    // without being recreated.
    val pagerState = rememberPagerState(pageCount = { images.size })
    val placeholderPainter = painterResource(id = R.drawable.note_image_placeholder)
    // This holds the size seen on the last run of the effect below, so that growth can be told
    // apart from removal.
    var previousImageCount by remember { mutableStateOf(images.size) }

    // Jump to the newest image when one is added while editing
    LaunchedEffect(images.size, isInEditMode) {
        // If the count grows from 2 to 3 while editing, the pager animates to index 2. Going from
        // 3 to 2, or toggling edit mode with the same count, does not scroll. The stored count is
        // updated on every run, including outside edit mode.
        if (isInEditMode && images.size > previousImageCount && images.isNotEmpty()) {
            pagerState.animateScrollToPage(images.lastIndex)
        }
        previousImageCount = images.size
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // The call returns a function, and that function is applied to this BoxWithConstraints
            // scope.
            ImageGalleryPagerContent(
                pagerState,
                images,
                context,
                onAddImage,
                placeholderPainter,
                imageTokens,
                hostUserId,
                showPlaceholder,
                onImageClick,
            )(this)
        }

        // A single image, or none, gets no indicator and no 18dp gap.
        if (images.size > 1) {
            Spacer(modifier = Modifier.height(18.dp))
            PageIndicator(pagerState = pagerState)
        }
    }
}

/**
 * Draws one tab per NoteDetailTab entry, in declaration order. The parent owns the selection: a
 * tap only calls onTabSelected, and the highlight follows the selected value passed back in.
 */
@Composable
internal fun NoteDetailTabBar(
    selected: NoteDetailTab,
    onTabSelected: (NoteDetailTab) -> Unit,
    modifier: Modifier = Modifier
) {
    isSystemInDarkTheme()
    val activeColor = colorResource(id = UR.color.token_text_title)
    val inactiveColor = colorResource(id = UR.color.token_text_caption)
    val indicatorColor = colorResource(id = UR.color.token_text_title)
    val density = LocalDensity.current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        NoteDetailTab.entries.forEach { tab ->
            val title = when (tab) {
                NoteDetailTab.AiSummary -> stringResource(id = R.string.Axon_MemoDetail_AISummary_Tab)
                NoteDetailTab.Notes -> stringResource(id = R.string.Axon_MemoDetail_Memo_Tab)
            }
            val isSelected = selected == tab
            // The width is remembered per tab by its position in the loop and starts at 0.dp, so
            // each underline has zero width until the first text layout reports a size.
            var titleWidth by remember { mutableStateOf(0.dp) }

            Column(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onTabSelected(tab) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Invisible bold copy measures the widest title so the indicator does not jump
                    Text(
                        text = title,
                        color = Color.Transparent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                        lineHeight = 20.sp,
                        maxLines = 1,
                        onTextLayout = { layout ->
                            titleWidth = with(density) { layout.size.width.toDp() }
                        }
                    )
                    // Both texts sit in the same Box, which sizes itself to the larger one, the
                    // bold copy. The visible text can therefore switch between W400 and W600
                    // without changing the column width.
                    Text(
                        text = title,
                        color = if (isSelected) activeColor else inactiveColor,
                        fontSize = 14.sp,
                        fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400,
                        lineHeight = 20.sp,
                        maxLines = 1
                    )
                }
                // Every tab draws an underline that is transparent unless the tab is selected.
                // This keeps each tab the same height whichever one is active.
                Box(
                    modifier = Modifier
                        .width(titleWidth)
                        .height(2.dp)
                        .clip(RoundedCornerShape(1.dp))
                        .background(if (isSelected) indicatorColor else Color.Transparent)
                )
            }
        }
    }
}

/**
 * Renders a link preview card. It shows a preview image, a site icon, the URL without its scheme,
 * and a title, with the description below the card. A single tap opens the link and a double tap
 * calls onDoubleTapToEdit. When the link carries no metadata at all, the card fetches it once
 * through onFetchMetadata and shows the fetched link instead.
 */
@Composable
fun NoteLinkCard(
    link: NoteWebLink,
    onLinkClick: (NoteWebLink) -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color? = null,
    onDoubleTapToEdit: () -> Unit = {},
    onFetchMetadata: (suspend (String) -> NoteWebLink?)? = null,
) {
    // The icon border color is fixed per system theme rather than taken from a color resource.
    val iconBorderColor = Color(if (isSystemInDarkTheme()) 0xFF3D3D3D else 0xFFE8E8E8)
    val captionColor = colorResource(id = UR.color.token_text_caption)
    val iconStrokeColor = colorResource(id = UR.color.token_icon_n3)
    val titleColor = colorResource(id = UR.color.token_text_title)
    val bgColor = containerColor ?: colorResource(id = UR.color.token_bg_pc_bg_float)
    val context = LocalContext.current
    val openIconSize = 14.dp
    val density = LocalDensity.current

    // Set from the URL text's layout and used to line up the open icon with the URL text.
    var urlTextHeightPx by remember { mutableStateOf(0f) }
    // Centers the open icon against the first line of the url text
    val openIconTopPaddingPx = remember(urlTextHeightPx, density) {
        // With a URL text 30px tall and a 14dp icon at density 2 (28px), the top padding is 1px.
        // If the text is shorter than the icon, the padding is clamped to 0.
        val iconSizePx = with(density) { openIconSize.toPx() }
        ((urlTextHeightPx - iconSizePx) / 2f).coerceAtLeast(0f)
    }

    // This is true only when all four fields are null or blank. Any one of them being present
    // means no fetch happens.
    val isMissingMetadata = remember(link) {
        link.webTitle.isNullOrBlank() &&
            link.webDescription.isNullOrBlank() &&
            link.iconUrl.isNullOrBlank() &&
            link.previewImageUrl.isNullOrBlank()
    }
    // Both states are keyed on the URL, so a new URL clears the fetched result and the in-progress
    // flag. A link that keeps its URL but changes other fields keeps the earlier fetched result.
    var fetchedLink by remember(link.url) { mutableStateOf<NoteWebLink?>(null) }
    var isFetching by remember(link.url) { mutableStateOf(false) }

    // The effect reruns only when the URL or the missing-metadata flag changes. It returns early
    // when metadata exists, when there is no fetcher, or when a fetch is running or has already
    // succeeded.
    LaunchedEffect(link.url, isMissingMetadata) {
        if (!isMissingMetadata || onFetchMetadata == null || isFetching || fetchedLink != null) {
            return@LaunchedEffect
        }
        isFetching = true
        Logger2.info("NoteLinkCard", "Fetching metadata for URL: ${link.url}", null)
        val result = onFetchMetadata(link.url)
        // A null result leaves fetchedLink null, so the card keeps showing the passed-in link. No
        // retry happens until one of the effect's keys changes.
        if (result != null) {
            Logger2.info("NoteLinkCard", "Fetched metadata for URL: ${link.url}, title=${result.webTitle}", null)
            fetchedLink = result
        }
        isFetching = false
    }

    // A fetched link replaces every field of the passed-in one, including the URL that a tap
    // passes to onLinkClick.
    val displayLink = fetchedLink ?: link
    // A blank preview URL counts as absent. The placeholder drawable then becomes the request data
    // itself, in addition to being the loading and error image.
    val previewImageUrl = remember(displayLink.previewImageUrl) {
        displayLink.previewImageUrl?.takeIf { it.isNotBlank() }
    }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(bgColor)
                .pointerInput(displayLink, onLinkClick, onDoubleTapToEdit) {
                    // The gesture detector restarts whenever the displayed link or either callback
                    // changes, so a tap always reports the current link. Because a double-tap
                    // handler is set, a single tap only fires once the double-tap window has
                    // passed.
                    detectTapGestures(
                        onDoubleTap = { onDoubleTapToEdit() },
                        onTap = { onLinkClick(displayLink) },
                    )
                }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 22.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(previewImageUrl ?: R.drawable.url_card_placeholder)
                        .crossfade(true)
                        .placeholder(R.drawable.url_card_placeholder)
                        .error(R.drawable.url_card_placeholder)
                        .build(),
                    contentDescription = "Website preview",
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorResource(id = UR.color.neutral_n100)),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A non-empty icon URL is loaded with that URL as both its memory and disk
                        // cache key. Loading, errors and a missing URL all fall back to the same
                        // outlined icon.
                        if (!displayLink.iconUrl.isNullOrEmpty()) {
                            SubcomposeAsyncImage(
                                model = ImageRequest.Builder(context)
                                    .data(displayLink.iconUrl)
                                    .memoryCacheKey(displayLink.iconUrl)
                                    .diskCacheKey(displayLink.iconUrl)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = "Website icon",
                                modifier = Modifier
                                    .size(12.dp)
                                    .clip(CircleShape)
                                    .border(0.5.dp, iconBorderColor, CircleShape),
                                loading = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.mino_icon_public_getpublicsources_outlined),
                                        contentDescription = null,
                                        tint = colorResource(id = UR.color.neutral_n950)
                                    )
                                },
                                error = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.mino_icon_public_getpublicsources_outlined),
                                        contentDescription = null,
                                        tint = colorResource(id = UR.color.neutral_n950)
                                    )
                                },
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            Icon(
                                painter = painterResource(id = R.drawable.mino_icon_public_getpublicsources_outlined),
                                contentDescription = "Website icon placeholder",
                                modifier = Modifier
                                    .size(12.dp)
                                    .clip(CircleShape)
                                    .border(0.5.dp, iconBorderColor, CircleShape),
                                tint = colorResource(id = UR.color.neutral_n950)
                            )
                        }
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = displayLink.url.removePrefix("https://").removePrefix("http://"),
                            modifier = Modifier.weight(1f, fill = true),
                            color = captionColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W400,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            onTextLayout = { urlTextHeightPx = it.size.height.toFloat() }
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Image(
                            painter = painterResource(id = R.drawable.mino_icon_new_tab_outline),
                            contentDescription = "Open in WebView",
                            modifier = Modifier
                                .padding(top = with(density) { openIconTopPaddingPx.toDp() })
                                .size(openIconSize),
                            colorFilter = ColorFilter.tint(iconStrokeColor)
                        )
                    }

                    // The title is shown only when it is not blank, in up to two lines with an
                    // ellipsis.
                    val resolvedTitle = displayLink.webTitle?.takeIf { it.isNotBlank() }
                    if (resolvedTitle != null) {
                        Text(
                            text = resolvedTitle,
                            color = titleColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
        }

        // The description is placed outside the clipped, tappable box, so taps on it neither open
        // the link nor start editing. It is followed by a 1dp divider.
        val description = displayLink.webDescription?.takeIf { it.isNotBlank() }
        if (description != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp, top = 16.dp, end = 6.dp, bottom = 8.dp)
            ) {
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = captionColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    letterSpacing = 0.21.sp,
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(id = UR.color.token_line_l1))
                )
            }
        }
    }
}

/**
 * Stacks NoteLinkCard items with 12dp spacing and an optional loading skeleton on top. In edit
 * mode it puts a delete button over the top-end corner of each card.
 */
@Composable
internal fun NoteLinkList(
    links: List<NoteWebLink>,
    isEditMode: Boolean,
    onClick: (NoteWebLink) -> Unit,
    onDelete: (NoteWebLink) -> Unit,
    isLoading: Boolean,
    onLongClick: () -> Unit = {},
    containerColor: Color? = null,
    onFetchMetadata: (suspend (String) -> NoteWebLink?)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (isLoading) {
            WebLinkCardSkeleton(modifier = Modifier.fillMaxWidth())
            // This spacer adds to the column's 12dp spacing, so the skeleton and the first card
            // end up 24dp apart.
            if (links.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
        links.forEach { link ->
            Box(modifier = Modifier.fillMaxWidth()) {
                // onLongClick is passed through as the card's double-tap callback.
                NoteLinkCard(
                    link = link,
                    onLinkClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = containerColor,
                    onDoubleTapToEdit = onLongClick,
                    onFetchMetadata = onFetchMetadata
                )
                // The delete button is drawn after the card in the same Box, so it sits on top of
                // it and receives taps in its corner. It has no ripple.
                if (isEditMode) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(6.dp)
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.55f))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onDelete(link) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.mino_icon_delete_outlined),
                            contentDescription = "Delete link",
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one dot per pager page. Each dot's width and color blend from inactive to active based on
 * how far it is from the current scroll position, including any partial swipe.
 */
@Composable
private fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    val pageCount = pagerState.pageCount
    val isDarkTheme = isSystemInDarkTheme()
    val inactiveDotColor = if (isDarkTheme) Color(0xFF4A4A4A) else colorResource(id = UR.color.neutral_n200)
    val activeDotColor = if (isDarkTheme) Color(0xFFEAEAEA) else colorResource(id = UR.color.neutral_n950)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(pageCount) { index ->
            val distance = kotlin.math.abs(pagerState.currentPageOffsetFraction + pagerState.currentPage - index)
            val progress = 1f - distance.coerceIn(0f, 1f)
            // Widths therefore range from 6dp for a dot far away to 32dp for a dot exactly on the
            // current page.
            val dotWidth = (26 * progress + 6).dp
            val dotColor = lerp(inactiveDotColor, activeDotColor, progress)

            Box(
                modifier = Modifier
                    .height(6.dp)
                    .width(dotWidth)
                    .clip(RoundedCornerShape(3.dp))
                    .background(dotColor)
            )
        }
    }
}

/**
 * Lays out the whole note detail list and coordinates the keyboard, the cursor and the AI-summary
 * tabs around it. Most content and every action come from the caller; only the selected tab and
 * the keyboard and cursor positions are kept here.
 */
@Composable
fun RichTextNoteContent(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    images: List<NoteImageItem> = emptyList(),
    webLinks: List<NoteWebLink> = emptyList(),
    meetingSegments: List<MeetingSegmentData> = emptyList(),
    tags: List<NoteTag> = emptyList(),
    aiUrlInfo: NoteAiUrlInfo? = null,
    aiStatus: MemoAiSummaryStatus? = null,
    activeSegmentIndex: Int = 0,
    isLinkLoading: Boolean = false,
    clearSelectionKey: Int = 0,
    autoFocusBody: Boolean = false,
    autoFocusTitle: Boolean = false,
    isInEditMode: Boolean,
    showTitle: Boolean = true,
    onBodyClick: () -> Unit,
    onBodyTextChange: (String) -> Unit,
    onTitleChange: (String) -> Unit = {},
    onDoubleTapToEdit: () -> Unit = {},
    onTitleClick: () -> Unit = {},
    onImageClick: (NoteImageItem) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
    onLinkDelete: (NoteWebLink) -> Unit = {},
    onSegmentClick: (Int, String) -> Unit = { _, _ -> },
    onMeetingSegmentTextChange: (Int, String) -> Unit = { _, _ -> },
    onTagClick: (NoteTag) -> Unit = {},
    onAddTagClick: () -> Unit = {},
    onAiSummaryRetry: () -> Unit = {},
    isTagEditable: Boolean = true,
    isEditing: Boolean = false,
    controller: BodyEditTextController? = null,
    overlayHeight: Dp = 0.dp,
    showCreatePageButton: Boolean = false,
    onCreatePageClick: (Boolean) -> Unit = {},
    canEditAiUrlNotes: Boolean = true,
    onAiUrlInfoModeChange: ((Boolean) -> Unit)? = null,
    onFetchMetadata: (suspend (String) -> NoteWebLink?)? = null,
) {
    val listState = rememberLazyListState()
    val interactionSource = remember { MutableInteractionSource() }
    val coroutineScope = rememberCoroutineScope()
    val configuration = LocalConfiguration.current
    // The screen height in pixels, used to turn the IME's bottom inset into the Y position of the
    // keyboard's top edge.
    val screenHeightPx = LocalContext.current.resources.displayMetrics.heightPixels

    // The tab bar and the AI summary appear only when the AI URL info exists and has a non-blank
    // source URL.
    val hasAiUrlInfo = aiUrlInfo != null && aiUrlInfo.sourceUrl.isNotBlank()
    var selectedTab by remember { mutableStateOf(NoteDetailTab.AiSummary) }
    // The title and the tags are not considered here, so a note with only those still counts as an
    // empty Notes tab.
    val isNotesTabEmpty = text.isBlank() && images.isEmpty() && webLinks.isEmpty() && meetingSegments.isEmpty()

    // Tells the caller it is in AI-URL notes mode only when AI info exists and the Notes tab is
    // selected. It is re-sent whenever either of these changes.
    LaunchedEffect(hasAiUrlInfo, selectedTab) {
        onAiUrlInfoModeChange?.invoke(hasAiUrlInfo && selectedTab == NoteDetailTab.Notes)
    }

    // Auto-enter edit mode if on Notes tab AND it's empty AND not already in edit mode
    LaunchedEffect(selectedTab) {
        // This is keyed only on selectedTab. On first composition the tab is AiSummary, so it only
        // fires after a switch to Notes.
        if (hasAiUrlInfo && selectedTab == NoteDetailTab.Notes && isNotesTabEmpty && !isInEditMode) {
            onDoubleTapToEdit()
        }
    }

    // Force reset to AI Summary if we exit edit mode while Notes tab is still empty
    LaunchedEffect(isInEditMode) {
        // This is keyed only on isInEditMode, so it acts when editing ends, not when the note's
        // content changes.
        if (hasAiUrlInfo && !isInEditMode && selectedTab == NoteDetailTab.Notes && isNotesTabEmpty) {
            selectedTab = NoteDetailTab.AiSummary
        }
    }

    // The same state object is passed to the title, meeting-segment and body items, and the scroll
    // effect below reads it and lowers it.
    val cursorScreenYState = remember { mutableFloatStateOf(0f) }
    var cursorScreenY by cursorScreenYState
    // Set through KeyboardAwareCard's callback and used as the list's bottom content padding, so
    // the last items can scroll clear of the card.
    var keyboardCardHeight by remember { mutableStateOf(0.dp) }
    // Zero means no keyboard is open or the note is not being edited, and the scroll effect skips
    // in that case.
    var currentKeyboardTopY by remember { mutableFloatStateOf(0f) }

    val ime = WindowInsets.ime
    val density = LocalDensity.current

    // Tracks the on-screen top edge of the keyboard while editing
    LaunchedEffect(isInEditMode) {
        // snapshotFlow emits each time the IME inset changes. With a 2400px screen and a 900px
        // inset, the keyboard top is 1500. Restarting on isInEditMode makes the collector see the
        // new flag.
        snapshotFlow { ime.getBottom(density) }.collect { imeBottomPx ->
            currentKeyboardTopY = if (isInEditMode && imeBottomPx > 0) {
                (screenHeightPx - imeBottomPx).toFloat()
            } else {
                0f
            }
        }
    }

    // Keeps the cursor above the keyboard and the overlay while typing
    LaunchedEffect(cursorScreenY, isInEditMode, currentKeyboardTopY) {
        // Nothing scrolls outside edit mode or while the keyboard is closed.
        if (!isInEditMode || currentKeyboardTopY <= 0f) {
            return@LaunchedEffect
        }
        val overlayHeightPx = with(density) { overlayHeight.toPx() }
        // This is 40dp in pixels, computed from densityDpi divided by 160. At 440dpi it is 110px.
        val marginPx = configuration.densityDpi * 40f / 160f
        // With the keyboard top at 1500, a 120px overlay and a 110px margin, the visible bottom is
        // 1270.
        val visibleBottomY = currentKeyboardTopY - overlayHeightPx - marginPx
        if (cursorScreenY > visibleBottomY) {
            val scrollDelta = cursorScreenY - visibleBottomY
            Logger2.debug(
                "RichTextNoteContent",
                "Cursor follow scroll: cursorY=$cursorScreenY, visibleBottomY=$visibleBottomY, scrollDelta=$scrollDelta",
                null
            )
            // A positive delta moves the list content up by that many pixels at once, with no
            // animation. A cursor at 1400 against 1270 scrolls 130px. The cursor moves up by what
            // was scrolled, so a rerun for the next keyboard top scrolls only the rest.
            cursorScreenY -= listState.dispatchRawDelta(scrollDelta)
        }
    }

    // Navigation-bar insets and the 13dp side padding are applied before the card. The card
    // reports its height through the first lambda and hands a modifier to the list; its second
    // content parameter is not used.
    KeyboardAwareCard(
        modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(horizontal = 13.dp),
        { keyboardCardHeight = it },
    ) { cardModifier, _ ->
        LazyColumn(
            state = listState,
            modifier = cardModifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = keyboardCardHeight),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The title, when it is edited here rather than shown over the body
            item {
                // The title item is always added first, whatever content the note has.
                RichTextTitleItem(hasAiUrlInfo, isInEditMode, autoFocusTitle, title, onTitleChange, onTitleClick, cursorScreenYState)
            }

            // 1. Image Gallery: delete buttons in edit mode, unless read-only
            if (images.isNotEmpty()) {
                item {
                    with(RichTextNoteImagesItem(images, onImageClick, isInEditMode, isTagEditable, onDoubleTapToEdit)) { invoke() }
                }
            }

            // 2. Link Cards: while editing (or loading) with delete and skeleton, else on the overlay background
            if (webLinks.isNotEmpty() || isLinkLoading) {
                item {
                    // While links are loading, the edit-style list is used even outside edit mode,
                    // so the skeleton can appear.
                    if (isInEditMode || isLinkLoading) {
                        with(RichTextNoteLinksItem(webLinks, true, isInEditMode, { onUrlClick(it.url) }, onLinkDelete, isLinkLoading, onDoubleTapToEdit, onFetchMetadata)) { invoke() }
                    } else {
                        // Outside edit mode and when not loading, the read-only link item is used,
                        // applied to this item scope.
                        NoteLinksItem(webLinks, { onUrlClick(it.url) }, onLinkDelete, onDoubleTapToEdit, onFetchMetadata)(this)
                    }
                }
            }

            // Meeting segments, below the images and links: editable in edit mode, else only shown
            if (meetingSegments.isNotEmpty()) {
                item {
                    if (isInEditMode) {
                        // The images and links are passed to the segment items as well. In
                        // read-only mode, text edits are dropped by the no-op callback.
                        with(RichTextMeetingSegmentsItem(images, webLinks, meetingSegments, isInEditMode, onMeetingSegmentTextChange, activeSegmentIndex, cursorScreenYState)) { invoke() }
                    } else {
                        MeetingSegmentsItem(images, webLinks, meetingSegments, { _, _ -> }, activeSegmentIndex, cursorScreenYState)(this)
                    }
                }
            }

            // 3. Tabs
            if (hasAiUrlInfo) {
                item {
                    // The tab choice is written straight into local state, which triggers the tab
                    // effects above.
                    NoteDetailTabBar(selected = selectedTab, onTabSelected = { selectedTab = it })
                }
            }

            // 4. Content: the AI summary on its tab, else the body
            item {
                if (hasAiUrlInfo && selectedTab == NoteDetailTab.AiSummary) {
                    // hasAiUrlInfo is only true when aiUrlInfo is non-null, but Kotlin cannot
                    // carry that over from a Boolean val, so the non-null assertion is written
                    // out.
                    AiSummaryItem(aiUrlInfo!!)(this)
                } else {
                    // When no controller is passed, a local BodyEditTextController is remembered
                    // inside this branch. It is created again each time this branch returns to
                    // composition, for example after switching back from the AI summary tab.
                    RichTextNoteContentItem(images, webLinks, text, onBodyTextChange, clearSelectionKey, controller ?: remember { BodyEditTextController() }, onDoubleTapToEdit, onBodyClick, cursorScreenYState, isInEditMode, autoFocusBody)(this)
                }
            }

            // 5. Tags: a tap opens the tag's notes; the manage chip and "+N" open the tags sheet.
            if (tags.isNotEmpty() || isTagEditable) {
                item {
                    // The tags item also appears with no tags as long as tags are editable. The
                    // same add callback is given for both the manage chip and the "+N" entry.
                    with(RichTextNoteTagsItem(tags, onTagClick, onAddTagClick, onAddTagClick, isTagEditable)) { invoke() }
                }
            }

            // The button that makes a task from this memo
            if (showCreatePageButton && !isInEditMode) {
                // This button only ever passes false to onCreatePageClick, and it is hidden while
                // editing.
                item { CreatePageButton(onClick = { onCreatePageClick(false) }) }
            }
        }
    }
}
