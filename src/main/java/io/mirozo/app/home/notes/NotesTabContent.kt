/*
 * Builds the notes tab in Jetpack Compose, with every list and selection value read from the view
 * model supplied through LocalNotesViewModel. NotesTabContent stacks the top bar, an optional
 * recovery banner, NotesListContent and the input area. NotesListContent shows a spinner,
 * caller-supplied empty content, or a two-column staggered grid, depending on the loading flag and
 * the note count; pull to refresh and loading more at the end both call back into the view model.
 * The selection-mode flag and the selected notes are shared view-model state: the top bar exits
 * selection, and the input area receives the selected notes. The remaining composables draw the
 * empty-state and onboarding visuals, and openNoteWithBounds saves a card snapshot on the IO
 * dispatcher before handing bounds to navigation.
 */
package io.mirozo.app.home.notes

import android.os.Build
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import compat.LocaleCompat
import io.mirozo.app.appdebugger.singletonStringMap
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.commonui.R as commonuiR
import io.mirozo.app.home.R
import io.mirozo.app.home.R.string
import io.mirozo.app.home.R.string as Strings
import io.mirozo.app.home.monitor.HomeBusinessMonitor.MemoListClickType
import io.mirozo.app.home.notes.appsetting.MemoOnboardingConfig
import io.mirozo.app.home.recent.LocalNotesViewModel
import io.mirozo.app.home.recent.LocalRecentListViewModel
import io.mirozo.app.home.recent.NotesInputArea
import io.mirozo.app.universedesign.R as DesignR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

@Composable
fun EmptyMemoPlaceholder() {
  // isSystemInDarkTheme is read during composition, so a change of system theme recomposes this
  // and swaps the illustration.
  val illustration = if (isSystemInDarkTheme()) {
    R.drawable.illustration_light_dark
  } else {
    R.drawable.illustration_light
  }
  // The column has no size of its own, so the caller's layout decides where the image and text
  // sit; they are centred horizontally, 16 dp apart.
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Image(
      painter = painterResource(illustration),
      contentDescription = "No memos illustration",
      modifier = Modifier.size(166.dp),
    )
    Text(
      text = stringResource(R.string.Axon_Mobile_Memos_First_Empty),
      color = colorResource(DesignR.color.token_text_placeholder),
      fontSize = 16.sp,
      fontWeight = FontWeight.W400,
      letterSpacing = 0.015.em,
      textAlign = TextAlign.Center,
      lineHeight = 26.sp,
    )
  }
}

/**
 * A tappable introduction card: a cropped background, a bottom content image and a white title,
 * with a close button in the top-end corner. Taps on the close button go to onDismiss, and taps
 * anywhere else go to onClick. The inner clickable consumes its own press, so dismissing does not
 * also fire onClick. Neither click area shows press feedback, because indication is null.
 */
@Composable
fun MemoIntroductionCard(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  onDismiss: () -> Unit,
) {
  // The same rounded shape clips the drawn content and bounds the click area, so taps in the
  // rounded-off corners do not count.
  val shape = RoundedCornerShape(18.dp)
  // aspectRatio takes width divided by height, so a ratio below 1 makes the card taller than it is
  // wide; a 300 dp wide card becomes about 399 dp tall.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .aspectRatio(0.75238097f)
      .clip(shape)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
      ),
  ) {
    // Crop fills the whole card and cuts off whatever overflows; the clip above trims it to the
    // rounded corners.
    Image(
      painter = painterResource(R.drawable.memo_introduction_bg),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop,
    )
    // Drawn after the background, so it sits on top; it is pinned to the bottom edge and keeps a
    // 12 dp inset on every side.
    Image(
      painter = painterResource(R.drawable.memo_introduction_content),
      contentDescription = null,
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.BottomCenter)
        .padding(12.dp),
      contentScale = ContentScale.FillWidth,
    )
    // Drawn last of the three, so the title appears above both images; its larger end padding
    // leaves room toward the close button.
    Text(
      text = stringResource(R.string.Axon_Memo_CreateWithMemos_Title),
      modifier = Modifier
        .align(Alignment.TopStart)
        .padding(start = 12.dp, top = 20.dp, end = 36.dp),
      color = Color.White,
      fontSize = 14.sp,
      fontWeight = FontWeight.W500,
      lineHeight = 20.sp,
    )
    // Dismiss button in the top-end corner
    Box(
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(top = 5.dp, end = 5.dp)
        .size(38.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = onDismiss,
        ),
      contentAlignment = Alignment.Center,
    ) {
      // The 24 dp icon sits centred in a 38 dp touch box, so the tappable area is larger than the
      // drawn glyph.
      Icon(
        painter = painterResource(R.drawable.mino_icon_close_stroke_24),
        contentDescription = "Close",
        modifier = Modifier.size(24.dp),
        tint = Color.White.copy(alpha = 0.5f),
      )
    }
  }
}

private const val TAG = "NotesTabContent"
private const val MIN_NOTE_CARD_HEIGHT_RATIO = 1f
private const val MAX_NOTE_CARD_HEIGHT_RATIO = 1.5189873f

/**
 * Shows the notes list with three states, decided on each recomposition from dataState: an empty
 * list that is still loading shows a spinner; an empty list that is not loading shows emptyContent
 * inside pull to refresh; anything else shows the grid. A non-empty list keeps the grid while more
 * pages load. A non-null selectionMode replaces the view model's flag for the items drawn here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesListContent(
    modifier: Modifier = Modifier,
    selectionMode: Boolean? = null,
    onNoteLongClick: (Note) -> Unit = {},
    onNoteClick: (Note, Boolean) -> Unit,
    onNoteOpen: (Note, NoteCardBounds?) -> Unit = { note, _ -> onNoteClick(note, false) },
    onHeaderClick: () -> Unit = {},
    gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
    showHeader: Boolean = false,
    contentAlpha: Float = 1.0f,
    emptyContent: (@Composable ColumnScope.() -> Unit)? = null,
    compact: Boolean = false,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    val notesViewModel = LocalNotesViewModel.current
    val isSelectionMode by notesViewModel.isSelectionMode.collectAsState()
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()
    // An explicit selection mode overrides the one held by the view model
    val inSelectionMode = selectionMode ?: isSelectionMode
    // Keyed on the selectedNotes value, so the token set is rebuilt only when the view model emits
    // a new selection; items check membership by token.
    val selectedTokens = remember(selectedNotes) {
        selectedNotes.map { it.token }.toSet()
    }
    // The State holder is kept as well as the delegated value, because the holder itself is handed
    // to each item below.
    val dataStateHolder = notesViewModel.dataState.collectAsState()
    val dataState by dataStateHolder
    val hasRecoveryTasks by notesViewModel.hasRecoveryTasks.collectAsState()
    val context = LocalContext.current

    RecoveryEventCollector(context, notesViewModel.recoveryEvent)

    LaunchedEffect(dataState.notes) {
    }

    // derivedStateOf re-reads layoutInfo on every scroll frame but only notifies readers when the
    // Boolean flips. The remember key is dataState, so a new emission builds a fresh derivation
    // with the latest isLoading. Example: with 20 items and item 19 visible, 19 >= 19 makes it
    // true. With no items, lastVisibleIndex falls back to 0 and totalItemsCount is 0, so 0 >= -1
    // is also true whenever nothing is loading.
    val shouldLoadMore by remember(dataState) {
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            !dataState.isLoading && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on the Boolean, so loadMore runs once each time the value turns true. It runs again
    // only after the value has gone false and back to true, for example when isLoading rises and
    // then falls.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            notesViewModel.loadMore()
        }
    }

    // Return to the top once a refresh has finished
    LaunchedEffect(dataState.isRefreshing) {
        // Runs on each change of isRefreshing; it scrolls only when the refresh has ended and the
        // first visible item is past index 0, so a grid already at the top stays still.
        if (!dataState.isRefreshing && gridState.firstVisibleItemIndex > 0) {
            gridState.animateScrollToItem(0)
        }
    }

    // Jumps to the top without animation when recovery tasks appear; a later change back to false
    // does nothing.
    LaunchedEffect(hasRecoveryTasks) {
        if (hasRecoveryTasks) {
            gridState.scrollToItem(0)
        }
    }

    // One pull-to-refresh state is shared by the empty branch and the grid branch, so the
    // indicator keeps its state when the list switches between them.
    val pullToRefreshState = rememberPullToRefreshState()

    Box(modifier = modifier.fillMaxSize()) {
        if (dataState.notes.isEmpty() && dataState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (dataState.notes.isEmpty() && !dataState.isLoading) {
            // maxHeight becomes the column's minimum height, so Arrangement.Center can centre the
            // empty content on screen. verticalScroll gives the pull gesture a scrollable child
            // even when that content is short.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                val boxHeight = maxHeight
                PullToRefreshBox(
                    isRefreshing = dataState.isRefreshing,
                    onRefresh = { notesViewModel.refresh() },
                    state = pullToRefreshState,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = boxHeight)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // When emptyContent is null the area stays blank but can still be pulled
                        // to refresh.
                        emptyContent?.invoke(this)
                    }
                }
            }
        } else {
            PullToRefreshBox(
                isRefreshing = dataState.isRefreshing,
                onRefresh = { notesViewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
                state = pullToRefreshState,
            ) {
                // Two fixed columns; in a staggered grid each card keeps its own height, and items
                // fill the shorter column first.
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    state = gridState,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Tokens serve as item keys, so they must be unique within the list. Compose
                    // rejects duplicate keys in a lazy layout.
                    // Each cell is a note card: a tap opens the note from the card's bounds, or toggles
                    // it while selecting; a long press starts selecting with it. Notes still being
                    // processed by the AI can't be selected.
                    items(count = dataState.notes.size, key = { index -> dataState.notes[index].token }) { index ->
                        Box(Modifier.padding(4.dp)) {
                            // The call returns an item lambda, which is invoked at once with this
                            // items scope and the index. The State holder is passed rather than a
                            // list snapshot, and each tap forwards the note with its card bounds
                            // to onNoteOpen.
                            NotesListItemContent(
                                selectedTokens, context, dataStateHolder, inSelectionMode, notesViewModel,
                                onNoteClick = { note, bounds -> onNoteOpen(note, bounds) },
                                onSelectionModeChange = {},
                            ).invoke(this@items, index)
                        }
                    }
                }
            }
        }
    }
}

/**
 * 笔记为空时的引导页
 *
 * 顶部标题，中间垂直居中的副标题与横向分页功能卡片，底部留白 80.dp
 *
 * @param modifier Modifier
 * @param horizontalPadding 左右边距
 */
@Composable
internal fun NotesOnboardingContent(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    onRecordingSummaryClick: () -> Unit,
    onClipWebpageClick: () -> Unit,
    onCreateFromImageClick: () -> Unit,
    onWriteSomethingClick: () -> Unit,
) {
    // Keyed on Unit, so the view event is logged once each time this content enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        AppLogEventSink.onEvent("axon_mobile_memo_onboarding_view")
    }
    // The title sits at the top, the subtitle and pager sit in a column padded 48 dp vertically,
    // and this spacer closes the layout.
    val bottomSpacerHeight = 80.dp

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 标题
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 8.dp),
            text = stringResource(string.Axon_Mobile_Memos_Tab),
            color = colorResource(R.color.token_text_title),
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 32.sp,
        )

        // 内容区域（垂直居中）
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 副标题
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(string.Axon_MemoEmpty_StartFirstMemo_Title),
                color = colorResource(R.color.token_text_caption),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                letterSpacing = 0.24.sp,
                lineHeight = 26.sp,
                textAlign = TextAlign.Center,
            )

            // 横向分页器（可滑动卡片）
            val pagerState = rememberPagerState { 2 }

            // Each page is 314 dp wide, starts 28 dp in, and the next page starts 22 dp after it.
            // For example, on a 390 dp wide pager the second page starts at 28 + 314 + 22 = 364
            // dp, so 26 dp of it peeks in.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 28.dp), // 左右边距
                pageSize = PageSize.Fixed(314.dp), // 单页宽度 314.dp
                pageSpacing = 22.dp // 页间距 22.dp
            ) { page ->
                Box(
                    modifier = Modifier.padding(vertical = 32.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The page count is 2, so only 0 and 1 reach this when; each page shows two
                    // stacked cards that carry their own click callbacks.
                    when (page) {
                        0 -> {
                            // The first page pairs the recording-summary entry with the
                            // webpage-clip entry.
                            StackedCardGroup(
                                Modifier,
                                { VoiceMemoOnboardingContent(onRecordingSummaryClick) },
                                { OnboardingSummarizeLinkContent(onClipWebpageClick) },
                            )
                        }

                        1 -> {
                            // The second page wraps its two callbacks in helper objects whose
                            // Content() draws each card.
                            StackedCardGroup(
                                Modifier,
                                { OnboardingCreateFromImageContent(onCreateFromImageClick).Content() },
                                { OnboardingWriteSomethingContent(onWriteSomethingClick).Content() },
                            )
                        }
                    }
                }
            }
        }

        // Fixed 80 dp of empty space below the pager, whatever the screen height.
        Spacer(modifier = Modifier.height(bottomSpacerHeight))
    }
}

// Top bar of the notes tab: drawer / exit-selection button with an optional badge,
// the select-mode button and a centered title whose alpha can be animated.
@Composable
private fun NotesTopBar(
    index: Int,
    onMenuClick: () -> Unit,
    showBadge: Boolean = false,
    selectionMode: Boolean = false,
    onDrawerClick: () -> Unit = {},
    onExitSelectionClick: () -> Unit = {},
    titleAlpha: Float = 0f,
) {
    // The title is laid over the row rather than placed inside it, so it stays centred on the bar
    // whatever the widths of the buttons on either side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 17.dp, end = 22.dp, bottom = 8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // One button serves two roles: a back icon that exits selection while selecting,
                // and the sidebar icon that opens the drawer otherwise.
                GradientIconButton(
                    icon = painterResource(if (selectionMode) io.mirozo.app.commonui.R.drawable.mino_icon_back_outlined else io.mirozo.app.commonui.R.drawable.mino_icon_sidebar_outlined),
                    iconSize = 20.dp,
                    height = 40.dp,
                    contentDescription = if (selectionMode) "Exit Selection" else "Open Drawer",
                    onClick = remember(selectionMode, onExitSelectionClick, onMenuClick) {
                        {
                            // The click lambda is remembered against selectionMode and both
                            // callbacks, so a change to any of them gives a new lambda instead of
                            // a stale closure.
                            if (selectionMode) {
                                onExitSelectionClick()
                            } else {
                                // Opening the drawer is reported as a sidebar click
                                AppLogEventSink.onEvent(
                                    "axon_mobile_memo_list_page_click",
                                    singletonStringMap("click", MemoListClickType.SIDEBAR.value),
                                )
                                // The sidebar click is logged before the drawer callback runs.
                                onMenuClick()
                            }
                        }
                    },
                )
                // The 8 dp dot is drawn at the button's top-end corner and only outside selection
                // mode, so the back arrow never carries it.
                if (!selectionMode && showBadge) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(end = 2.dp, top = 2.dp)
                            .size(8.dp)
                            .background(colorResource(R.color.token_function_danger), CircleShape),
                    )
                }
            }

            // Shown only while selecting; with selected set to true the button reads as Cancel and
            // calls onDrawerClick.
            if (selectionMode) {
                SelectModeButton(
                    selected = true,
                    onClick = onDrawerClick,
                )
            }
        }

        // Alpha is applied in a graphics layer, so changing titleAlpha only redraws the text and
        // does not re-measure it. At the default of 0 the title is invisible but still takes up
        // space.
        Text(
            text = stringResource(io.mirozo.app.home.R.string.Axon_Mobile_Memos_Tab),
            color = colorResource(R.color.neutral_n950),
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer { alpha = titleAlpha },
        )
    }
}

/**
 * Onboarding action card with a title, a caption and an optional image at the bottom.
 *
 * Shadow and border are drawn with a manual Canvas. The border is always 0.5 dp; its color
 * depends on the system dark theme (l1 in dark, l2default in light).
 *
 * Default: shadow blur 14 dp, offset (4 dp, 8 dp), alpha 0.04.
 * Highlighted: shadow blur 20 dp, offset (8 dp, 12 dp), alpha 0.06.
 */
@Composable
internal fun OnboardingActionCard(
    modifier: Modifier = Modifier,
    title: String,
    caption: String,
    highlighted: Boolean = true,
    @DrawableRes imageRes: Int? = null,
    onClick: () -> Unit,
) {
    // The 16 dp shape used for the clip matches the 16 dp corner radius of the shadow and border
    // drawn below, so all three line up.
    val cardShape = RoundedCornerShape(16.dp)
    val isDark = isSystemInDarkTheme()
    // The stroke colour is resolved during composition and captured by the border's draw lambda;
    // it cannot be resolved inside drawBehind, which runs outside composition.
    val strokeColor = colorResource(
        if (isDark) R.color.token_line_l1 else R.color.token_line_l2default,
    )
    val bgColor = colorResource(R.color.token_bg_mobile_bg_surface_overlay)
    val shadowOffsetX = if (highlighted) 8.dp else 4.dp
    val shadowOffsetY = if (highlighted) 12.dp else 8.dp
    val shadowBlur = if (highlighted) 20.dp else 14.dp
    val shadowAlpha = if (highlighted) 0.06f else 0.04f

    // The card has a fixed size of 160 by 196 dp, whatever the caller's constraints. drawBehind
    // comes before clip in the chain, so the shadow is drawn unclipped and can spread outside the
    // card's bounds.
    Box(
        modifier = modifier
            .width(160.dp)
            .height(196.dp)
            .drawBehind {
                // The framework paint is filled with a transparent colour, so setShadowLayer draws
                // only the soft shadow and not the rectangle itself.
                val canvas = drawContext.canvas
                val paint = Paint()
                paint.asFrameworkPaint().apply {
                    color = android.graphics.Color.TRANSPARENT
                    setShadowLayer(
                        shadowBlur.toPx(),
                        shadowOffsetX.toPx(),
                        shadowOffsetY.toPx(),
                        Color.Black.copy(alpha = shadowAlpha).toArgb(),
                    )
                }
                // The shadow's source rectangle covers the whole card; the blur and offsets set in
                // the paint shift it down and to the right.
                canvas.drawRoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    radiusX = 16.dp.toPx(),
                    radiusY = 16.dp.toPx(),
                    paint = paint,
                )
            }
            .clip(cardShape)
            .background(bgColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Card image at bottom
        if (imageRes != null) {
            // The image is drawn before the text column, so the title and caption paint over it
            // where they overlap.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }

        // Text content at top-left
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and caption sit 16 dp in from the top-left, with 4 dp between them; a long
            // caption can run down over the image.
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                color = colorResource(R.color.token_text_title),
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = caption,
                fontSize = 13.sp,
                fontWeight = FontWeight.W400,
                color = colorResource(R.color.token_text_caption),
                lineHeight = 18.sp,
            )
        }

        // Border — drawn last, on top of image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // Manual stroke
                    val strokeWidth = 0.5.dp.toPx()
                    // The stroke is drawn on the native canvas with a framework paint;
                    // anti-aliasing keeps the thin line smooth on the curved corners.
                    val canvas = drawContext.canvas
                    val paint = android.graphics.Paint().apply {
                        style = android.graphics.Paint.Style.STROKE
                        this.strokeWidth = strokeWidth
                        color = strokeColor.toArgb()
                        isAntiAlias = true
                    }
                    // A stroke is centred on its path, so insetting by half its width keeps the
                    // whole line inside the clipped card. For example, 0.5 dp at density 3 is 1.5
                    // px wide, so the rectangle is inset by 0.75 px.
                    val inset = strokeWidth / 2f
                    canvas.nativeCanvas.drawRoundRect(
                        inset,
                        inset,
                        size.width - inset,
                        size.height - inset,
                        16.dp.toPx(),
                        16.dp.toPx(),
                        paint,
                    )
                },
        )
    }
}

// 恢复横幅：发现未保存的录音时显示，点击查看详情。
@Composable
internal fun RecoveryBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before the background and the clickable, so both follow the 12 dp rounded
    // corners. The padding comes after clickable, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12f.dp))
            .background(colorResource(id = R.color.token_function_warning))
            .clickable(onClick = onClick)
            .padding(horizontal = 16f.dp, vertical = 12f.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8f.dp),
    ) {
        // weight(1f) gives the text all the width the icon leaves, which pushes the arrow to the
        // end edge; longer text wraps instead of squeezing the icon.
        Text(
            text = stringResource(Strings.Axon_RecordingComponent_UnsavedRecordingFound_Banner),
            modifier = Modifier.weight(1f),
            color = colorResource(id = R.color.token_text_title),
            fontSize = 14f.sp,
            fontWeight = FontWeight.W500,
        )
        Icon(
            painter = painterResource(id = commonuiR.drawable.mino_icon_back_outlined),
            contentDescription = "View details",
            // 返回箭头旋转 180° 作为向右的箭头
            modifier = Modifier.size(16f.dp).graphicsLayer { rotationZ = 180f },
            tint = colorResource(id = R.color.token_text_title),
        )
    }
}

/**
 * selected switches both the label, between Cancel and Select, and the primary style; the minimum
 * width of 64 dp keeps the short label from making a tiny button.
 */
@Composable
private fun SelectModeButton(selected: Boolean, onClick: () -> Unit) {
    GradientTextButton(
        text = if (selected) stringResource(Strings.Axon_Common_Cancel_Button)
        else stringResource(Strings.Axon_Mobile_Memos_Select_Button),
        modifier = Modifier.widthIn(min = 64f.dp),
        isPrimary = selected,
        accentColor = colorResource(id = R.color.token_fill_secondary),
        onClick = onClick,
    )
}

// MARK: - 卡片组 layout

// 两张叠放的卡片：前一张向左倾斜并置于上层，后一张向右偏移并向右倾斜。
@Composable
private fun StackedCardGroup(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
) {
    // The group is 314 dp wide, the same as a pager page, and 220 dp tall, which leaves room for
    // the tilted cards.
    Box(
        modifier = modifier
            .width(314f.dp)
            .height(220f.dp),
    ) {
        // The first card is moved 10 dp down and tilted 5 degrees counter-clockwise about its
        // centre. zIndex 1 draws it above the second card wherever they overlap.
        Box(
            modifier = Modifier
                .offset(0f.dp, 10f.dp)
                .zIndex(1f)
                .graphicsLayer { rotationZ = -5f },
        ) {
            content()
        }
        // The second card starts 154 dp in. For 160 dp wide children such as OnboardingActionCard,
        // that means spans of 0 to 160 and 154 to 314, a 6 dp overlap, with the right edge meeting
        // the group's 314 dp width.
        Box(
            modifier = Modifier
                .offset(154f.dp, 10f.dp)
                .graphicsLayer { rotationZ = 4f },
        ) {
            secondContent()
        }
    }
}

/**
 * Holds the whole tab: state is collected from the view model and results come back from the
 * activity launchers. The top bar, list and input area all read the same isSelectionMode and
 * selectedNotes, so they switch into and out of selection together. Opening notes, deleting and
 * creating pages are handed to the caller's callbacks.
 */
@Composable
fun NotesTabContent(
    modifier: Modifier = Modifier,
    onShowDrawer: () -> Unit = {},
    onNoteClick: (Note, NoteCardBounds?) -> Unit,
    onRecoveryBannerClick: () -> Unit = {},
    onRecordingSummaryClick: () -> Unit = {},
    onMeetingNoteClick: () -> Unit = {},
    onClipWebpageClick: () -> Unit = {},
    onDeleteNotes: () -> Unit = {},
    onCreatePageWithNotes: (List<Note>) -> Unit = {},
) {
    val notesViewModel = LocalNotesViewModel.current
    val isSelectionMode by notesViewModel.isSelectionMode.collectAsState()
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()
    val hasRecoveryTasks by notesViewModel.hasRecoveryTasks.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The menu's gallery and audio picks come back here and become a new note.
    val photoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPhotoPickerResult(context, result)
    }
    // The audio result handler also gets the coroutine scope and the view model; the scope is tied
    // to this composition.
    val audioPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAudioPickerResult(scope, context, notesViewModel, result)
    }

    // Loads the list (cache first, then the core) once the tab is shown.
    LaunchedEffect(Unit) {
        notesViewModel.loadInitialData()
    }

    // Top to bottom: the bar, the banner when recovery tasks exist, the list filling the remaining
    // height, and the input area pinned at the bottom.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both the select-mode button and the back button leave selection through the same
        // view-model call.
        NotesTopBar(
            index = 0,
            onMenuClick = onShowDrawer,
            selectionMode = isSelectionMode,
            onDrawerClick = { notesViewModel.exitSelectionMode() },
            onExitSelectionClick = { notesViewModel.exitSelectionMode() },
            titleAlpha = 1f,
        )
        if (hasRecoveryTasks) {
            RecoveryBanner(
                modifier = Modifier.padding(horizontal = 22.dp, vertical = 4.dp),
                onClick = onRecoveryBannerClick,
            )
        }
        // weight(1f) gives the list all the height left between the header rows and the input
        // area.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // A tap opens the note, or toggles it while selecting; a long press starts selecting.
            NotesListContent(
                modifier = Modifier.fillMaxSize(),
                onNoteClick = { note, selecting ->
                    if (selecting) notesViewModel.toggleNoteSelection(note) else onNoteClick(note, null)
                },
                onNoteOpen = onNoteClick,
                onNoteLongClick = { note ->
                    if (!isSelectionMode) notesViewModel.enterSelectionMode()
                    notesViewModel.toggleNoteSelection(note)
                },
                // A new user's empty tab offers the ways to make a first note.
                emptyContent = {
                    OnboardingPickerContent(onRecordingSummaryClick, onClipWebpageClick, photoPickerLauncher, context).Content(0.dp)
                },
            )
        }
        // The input area receives the selection flag and the selected notes; its image and audio
        // actions start the launchers created above, and its delete action calls onDeleteNotes
        // without any arguments.
        NotesInputArea(
            isListSlideShowing = isSelectionMode,
            notes = selectedNotes,
            onRecordingSummary = onRecordingSummaryClick,
            onMeetingNote = onMeetingNoteClick,
            onUploadImage = { onUploadImageClick(photoPickerLauncher, context) },
            onAddLink = onClipWebpageClick,
            onTakePhoto = { onTakePhotoClick(context) },
            onUploadAudio = { onUploadAudioClick(audioPickerLauncher) },
            // In selection mode the bar's create button turns the selected notes into a page.
            onLongVoiceRecord = { onCreatePageWithNotes(selectedNotes) },
            onDeleteRecords = { onDeleteNotes() },
        )
    }
}

/**
 * Opens a tapped card: its drawn layer is saved as the snapshot that the detail screen grows from
 * the card's window bounds; a card not laid out yet opens from an empty rect.
 */
internal suspend fun openNoteWithBounds(
    app: Note,
    noteForNavigation: Note,
    graphicsLayer: GraphicsLayer,
    cacheDir: java.io.File,
    onNoteClick: (Note, NoteCardBounds) -> Unit,
    localBounds: NoteCardBounds?,
) {
    // The snapshot is taken before navigation and suspends until the PNG has been written; the
    // path is null when the capture fails. Only the token of app is used, to name the file, while
    // noteForNavigation is the note passed on.
    val snapshotPath = captureAndSaveToFile(graphicsLayer, cacheDir, app.token)
    // copy keeps the bounds' coordinates and only adds the snapshot path; a missing path is passed
    // through as null.
    onNoteClick(noteForNavigation, (localBounds ?: NoteCardBounds(0f, 0f, 0f, 0f)).copy(snapshotPath = snapshotPath))
}

// Renders the layer into a PNG under cacheDir; returns the file path, or null on failure.
internal suspend fun captureAndSaveToFile(graphicsLayer: GraphicsLayer, cacheDir: java.io.File, noteToken: String): String? {
    // Rendering and PNG encoding run on the IO dispatcher, so the caller's thread stays free while
    // the file is written.
    return withContext(Dispatchers.IO) {
        try {
            val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
            // The note token plus the current time in milliseconds makes each capture's file name
            // distinct, so opening the same card twice never overwrites an earlier file.
            val file = java.io.File(cacheDir, "note_card_snapshot_${noteToken}_${System.currentTimeMillis()}.png")
            // use closes the stream even if compress throws; PNG is lossless, so the quality
            // argument of 100 does not change the output.
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            Logger2.info("NotesTabContent", "Captured note card snapshot: ${file.absolutePath}", null)
            file.absolutePath
        } catch (e: Exception) {
            Logger2.error("NotesTabContent", "Failed to capture note card snapshot", e)
            null
        }
    }
}
