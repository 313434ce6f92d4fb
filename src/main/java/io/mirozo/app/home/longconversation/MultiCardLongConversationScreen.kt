/*
 * Renders the long-conversation screen from one LongConversationUiState. It shows a title bar, a
 * horizontal pager of note cards, and a logo and status line that move from a centred empty-state
 * layout to a compact top spot once any card exists. It also draws the bottom mute and create-page
 * buttons and a fading web sheet overlay. State flows down from MultiCardLongConversationScreen
 * into the private composables, and user actions flow back up only through the callback lambdas.
 * Two LaunchedEffects keep the pager aligned with the card list and currentCardIndex, sharing a
 * hasInitialized flag. Card bodies are markdown drawn in a native view through AndroidView, with
 * the markdown service created lazily and cached in MarkdownServiceHolder.
 */
package io.mirozo.app.home.longconversation

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.launch
import com.bytedance.axon.axon_android.getGlobalKv
import io.mirozo.app.appdebugger.api.RealtimeProvider
import io.mirozo.app.business.shared.components.BottomVoiceGradientBox
import io.mirozo.app.common_ui.OptimizedLogo
import io.mirozo.app.common_ui.setMarkdownSafely
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.components.ThreeDotsBouncingLoader
import io.mirozo.app.home.longconversation.viewmodel.AIState
import io.mirozo.app.home.longconversation.viewmodel.ConnectionState
import io.mirozo.app.home.longconversation.viewmodel.LongConversationUiState
import io.mirozo.app.home.longconversation.viewmodel.ToolActivity
import io.mirozo.app.universedesign.R
import app.markdown.MarkdownService
import com.bytedance.apm.launch.evil.LaunchUtils
import app.markdown.model.CustomMarkdownInfo
import com.valreria.business.markdown.impl.MarkdownServiceImpl
import com.valreria.business.markdown.impl.markwon.MarkdownTextView
import app.markdown.MarkdownServiceHolder

private const val TAG = "MultiCardLongConversationScreen"

/**
 * Holds only UI-local state here: the pager position, the one-shot init flag and the sheet
 * transition state. All conversation data is read from uiState, and every user action leaves
 * through one of the callbacks.
 */
@Composable
fun MultiCardLongConversationScreen(
    uiState: LongConversationUiState,
    onBackClick: () -> Unit,
    onMuteClick: () -> Unit,
    onCreatePageClick: () -> Unit,
    onWebCardOpen: (String) -> Unit,
    onWebViewClose: () -> Unit,
    onTestButtonClick: () -> Unit
) {
    // 从统一的 state 中获取 multiCardState
    val multiCardState = uiState.multiCardState

    // Used further down to turn the navigation bar's bottom inset from pixels into dp for the
    // voice gradient offset.
    val density = LocalDensity.current

    // HorizontalPager 状态，页数至少为 1
    val pagerState = rememberPagerState(
        pageCount = {
            val size = multiCardState.cards.size
            if (size < 1) 1 else size
        }
    )

    // 协程作用域 - 用于管理协程
    val coroutineScope = rememberCoroutineScope()

    // 初始化标志 - 避免页面切换时重复执行初始化
    var hasInitialized by remember { mutableStateOf(false) }


    //WebView state
    val webViewState = uiState.webViewState

    //控制 WebView 的可见状态，改变时会触发动画，提供 enter / exit 的过渡效果，确保平滑显示 / 隐藏。
    val sheetVisibilityState = remember {
        // Starts at false, so the sheet is hidden on first composition and AnimatedVisibility only
        // animates once the target flips.
        MutableTransitionState(false)
    }
    // Keyed on isVisible, so it reruns on every toggle. Setting targetState rather than jumping
    // the current state lets AnimatedVisibility play the fade in or out.
    LaunchedEffect(webViewState.isVisible) {
        sheetVisibilityState.targetState = webViewState.isVisible
    }



    // 监听卡片列表变化 - 当有新卡片时
    LaunchedEffect(multiCardState.cards.size) {
        // Keyed only on cards.size, so edits to the text of existing cards do not rerun this, but
        // adding or removing a card does. With an empty list nothing happens and the pager keeps
        // its one-page count.
        if (multiCardState.cards.isNotEmpty()) {
            coroutineScope.launch {
                // 避免页面切换时重复执行初始化
                if (pagerState.currentPage < 0 || !hasInitialized) {
                    // rebuild，并且scroll到currentCardIndex的位置
                    // 计算初始对齐页
                    // 如果 currentCardIndex 为 -1，跳转到最后一张卡
                    // -1 means "last card": with 5 cards this scrolls to page 4.
                    val alignPage = if (multiCardState.currentCardIndex == -1) {
                        multiCardState.cards.size - 1 // 最后一张的索引
                    } else {
                        multiCardState.currentCardIndex
                    }
                    // Jumps without animation. After the first run hasInitialized is true, so
                    // later size changes enter this block only when currentPage is negative. New
                    // cards therefore do not pull the user away from the page they are on.
                    pagerState.scrollToPage(alignPage)
                    if (!hasInitialized) {
                        hasInitialized = true
                    }
                }
            }
        }
    }

    // 监听当前卡片索引变化 - 当 currentCardIndex 改变时跳转
    LaunchedEffect(multiCardState.currentCardIndex) {
        // 只有在初始化完成后才响应 currentCardIndex 变化（避免与自动滚动冲突）
        if (multiCardState.cards.isNotEmpty() && hasInitialized) {
            // Clamped into the valid range. With 5 cards, an index of 7 becomes page 4 and an
            // index of -1 becomes page 0. Page 0 is then ignored by the check below, so this
            // effect never moves the pager to the first card.
            val targetPage =
                multiCardState.currentCardIndex.coerceIn(0, multiCardState.cards.size - 1)
            // 只有当目标页面与当前页面不同且目标页面不是0时才跳转
            if (targetPage != pagerState.currentPage && targetPage != 0) {
                // Launched in the remembered scope rather than the effect's own coroutine. A later
                // change of currentCardIndex therefore restarts the effect without cancelling a
                // scroll already in flight.
                coroutineScope.launch {
                    pagerState.scrollToPage(targetPage)
                }
            }
        }
    }
    

    // Status and navigation bar padding are applied here, so everything inside, including the
    // bottom-aligned buttons, sits between the two system bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        // Stacks the card column, the logo and the status text in one shared space starting below
        // the status bar. The offsets computed in MovingImage and MovingStatusText are measured
        // from this box's top-left area.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // 第一部分：顶部标题栏（独立）
                SimpleTitleBar(
                    onBackClick = onBackClick,
                    modifier = Modifier.fillMaxWidth(),
                    onTestButtonClick = onTestButtonClick
                )

                // 卡片viewpager
                if (multiCardState.cards.isNotEmpty()) {
                    // The 140dp bottom padding keeps cards above the bottom buttons, which take
                    // 60dp of height plus 48dp of bottom padding, about 108dp in all.
                    CardPagerSection(
                        list = multiCardState.cards,
                        state = pagerState,
                        onUrlClick = onWebCardOpen,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 140.dp)
                    )
                }

            }

            // 第二部分：OptimizedLogo + 状态文本，放在 Layout 下面（同一层级）
            // BoxWithConstraints 会自动限制在 Box 范围内，避免越界

            // Logo 部分：根据是否有 cards 决定位置和大小
            MovingImage(
                hasCards = multiCardState.cards.isNotEmpty(),
                modifier = Modifier.fillMaxWidth()
            )

            // Status text：移动的文本（有cards时在顶部，无cards时在 Logo 下方）
            MovingStatusText(
                aiState = uiState.aiState,
                connectionState = uiState.connectionState,
                toolActivity = uiState.toolActivity,
                hasCards = multiCardState.cards.isNotEmpty(),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The voice gradient shows only while the AI is listening and the web sheet is closed.
        if (uiState.aiState == AIState.LISTENING && !webViewState.isVisible) {
            // The outer box already stops at the navigation bar. Offsetting the gradient down by
            // that inset's height moves it past that edge, toward the bottom of the screen.
            val bottomPadding =
                with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }

            BottomVoiceGradientBox(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = bottomPadding)
            )
        }

        // Declared after the content, so the buttons draw over the cards. The sheet below is
        // declared later still and covers the buttons while visible.
        BottomButtons(
            muted = uiState.isMuted,
            onMuteClick = onMuteClick,
            onCreatePageClick = onCreatePageClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
        )


        //添加一个WebView 浮层
        AnimatedVisibility(
            visibleState = sheetVisibilityState,
            enter = fadeIn(animationSpec = tween(220)),
            exit = fadeOut(animationSpec = tween(160)),
        ) {
            // The sheet content receives the same transition state that drives the fade, plus the
            // web view state and the close callback.
            with(SheetVisibilityContent(sheetVisibilityState, webViewState, onWebViewClose)) { Content() }
        }
    }
}

/**
 * Only the back button is laid out here. The right-hand Row is empty, so SpaceBetween pins the
 * back button to the left edge.
 */
@Composable
private fun SimpleTitleBar(
    onBackClick: () -> Unit,
    onTestButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 读取调试配置中的实时服务提供方
    val providerValue = getGlobalKv()?.use { it.getString("appdebugger.realtime_provider") }
        ?: RealtimeProvider.OPENAI.value
    // Resolves the stored debug string to an enum entry. A missing key falls back to OPENAI's
    // value. A stored value that matches no entry gives a null provider, and the name then falls
    // back to GEMINI's displayName.
    val provider = RealtimeProvider.entries.firstOrNull { it.value == providerValue }
    val providerName = provider?.displayName ?: RealtimeProvider.GEMINI.displayName

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 28.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBackClick,
            modifier = Modifier.size(32.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
        }
    }
}

/**
 * When given an empty list it shows a single placeholder card with no click handling. Otherwise it
 * shows one pager page per note.
 */
@Composable
private fun CardPagerSection(
    modifier: Modifier = Modifier,
    list: List<NoteContent>,
    state: PagerState,
    onCardClick: (String) -> Unit = {},
    onUrlClick: (String) -> Unit = {},
) {
    if (list.isEmpty()) {
        // 如果没有卡片，显示一个空白卡片
        CardItem(
            card = null,
            onClick = null,
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 13.dp)
        )
    } else {
        // Each page is the pager width minus 26dp of side padding. With more than one card, the
        // -6dp spacing pulls neighbouring pages 6dp closer, so the edges of adjacent cards show
        // inside that padding. A single card gets 0dp spacing.
        HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 13.dp),
            pageSpacing = if (list.size > 1) (-6).dp else 0.dp,
            userScrollEnabled = true
        ) { page ->
            CardItem(
                card = list[page],
                onClick = {
                    onCardClick(list[page].content)
                },
                onUrlClick = onUrlClick,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Chooses between the web search layout and the plain note layout. It also wraps both in a shared
 * rounded, padded, tinted container.
 */
@Composable
internal fun CardItem(
    modifier: Modifier = Modifier,
    card: NoteContent?,
    onClick: (() -> Unit)?,
    onUrlClick: (String) -> Unit = {}
) {
    
    // Modifier order matters here. The clickable is applied before the clip, so the whole
    // unclipped bounds take taps. The background comes after the clip, so it is rounded.
    // animateContentSize smooths height changes as text grows, and the final 22dp padding insets
    // the content inside the tinted area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxSize()
            .then(
                if (card != null && onClick != null) {
                    // A null indication means no ripple on tap. The click handler is attached only
                    // when both a card and a callback exist, so the empty placeholder is inert.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() }
                    )
                } else {
                    Modifier
                }
            )
            .clip(RoundedCornerShape(24.dp))
            .background(colorResource(R.color.neutral_n00_60))
            .animateContentSize()
            .padding(22.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // 检测是否是 SearchResult 卡片且有 URL
        if (card != null && card.cardType == CardType.SearchResult && !card.url.isNullOrEmpty()) {
            // Used only for SearchResult cards with a non-empty url. The url callback is forwarded
            // unchanged, and the body lambda shows either the empty illustration or the markdown
            // text.
            WebNoteCard(
                card,
                { url ->
                    onUrlClick(url)
                },
                {
                    if (card.content.isEmpty()) {
                        EmptyContentDisplay(Modifier.fillMaxWidth())
                    } else {
                        MarkdownContentView(Modifier.fillMaxWidth(), card.content)
                    }
                }
            )
        } else {
            // 显示普通卡片内容
            DefaultNoteCardContent(card)
        }
    }
}

/**
 * 默认卡片内容（ICON + 标题 + 正文）
 */
@Composable
private fun DefaultNoteCardContent(card: NoteContent?) {
    // Used for null cards, non-search cards, and search cards without a url. It shows the icon and
    // title row, a 16dp gap, then either markdown or the empty state.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(HomeR.drawable.mino_icon_edit_outlined),
                contentDescription = "Note",
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.neutral_n600)
            )

            Spacer(modifier = Modifier.width(7.dp))

            // Falls back to "Note" when the card is null, its title is null, or its title is
            // empty.
            Text(
                text = card?.title?.takeIf { it.isNotEmpty() } ?: "Note",
                color = colorResource(R.color.neutral_n950),
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                lineHeight = TextUnit(34f, TextUnitType.Sp)
            )
        }

        // 标题与正文的间距
        Spacer(modifier = Modifier.height(16.dp))

        // 正文内容
        if (card != null && card.content.isNotEmpty()) {
            // Gets fillMaxSize, so the markdown area takes all height left under the title row.
            MarkdownContentView(
                modifier = Modifier.fillMaxSize(),
                content = card.content
            )
        } else {
            // 空状态显示
            EmptyContentDisplay(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * 空内容显示组件
 */
@Composable
private fun EmptyContentDisplay(
    modifier: Modifier = Modifier
) {
    // A vertical bias of -0.15 sits the content slightly above centre. With 400dp of free height,
    // centring would leave 200dp above it, while this leaves (1 − 0.15) / 2 × 400 = 170dp, which
    // is 30dp higher.
    Box(
        modifier = modifier,
        contentAlignment = BiasAlignment(0f, -0.15f) // 稍微往上偏移
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // 插图占位符 - 使用说明图片
            Image(
                painter = painterResource(HomeR.drawable.mino_icon_note), // 使用空状态提示图片

                contentDescription = "Empty Note",
                modifier = Modifier.size(120.dp)
            )

            // 间距 24dp
            Spacer(modifier = Modifier.height(24.dp))

            // 提示文本
            Text(
                text = "Key information from the\nconversation will be recorded here for\nyou.",
                color = colorResource(R.color.neutral_n400),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Markdown 内容显示组件
 * @param content Markdown 格式的文本内容
 * @param modifier 修饰符
 */
@Composable
private fun MarkdownContentView(
    modifier: Modifier = Modifier,
    content: String
) {
    // Holds the measured width in pixels. It is 100 until onGloballyPositioned reports the real
    // width, and the update block reads it when building markdown. Because AndroidView watches the
    // state read in update, the width change makes update run again with the real value.
    var layoutWidth by remember { mutableIntStateOf(100) }
    val context = LocalContext.current
    // Shared by the verticalScroll modifier and the effect below, so the effect can scroll the
    // native view's container.
    val scrollState = rememberScrollState()
    // 内容变化时滚动到底部
    LaunchedEffect(content) {
        // Runs on every content change. It animates to maxValue as known at that moment, keeping
        // the newest appended text in view. Empty content does not scroll.
        if (content.isNotEmpty()) {
            scrollState.animateScrollTo(scrollState.maxValue)

        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // 使用 MarkdownTextView 显示 Markdown 内容
        AndroidView(
            factory = { ctx ->
                FrameLayout(ctx).apply {
                    // The FrameLayout wrapper holds exactly one MarkdownTextView at index 0. The
                    // update block finds it there with a safe cast.
                    addView(MarkdownTextView(ctx).apply {
                        // The text view itself takes no clicks and no focus.
                        isClickable = false
                        isFocusable = false
                    })
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .onGloballyPositioned { coordinates ->
                    layoutWidth = coordinates.size.width
                },
            update = { frameLayout ->
                val markdownView = frameLayout.getChildAt(0) as? MarkdownTextView
                if (markdownView != null) {
                    // The view's current text is passed into content creation along with the new
                    // markdown source.
                    val text = markdownView.text
                    val markdown = try {
                        // Reuses a cached service when one exists. Otherwise it creates one once
                        // and stores it in the holder, so later updates skip the reflective
                        // creation.
                        var markdownService: MarkdownService? = MarkdownServiceHolder.service
                        if (markdownService == null) {
                            // 懒加载 MarkdownService 实现并缓存
                            synchronized("com.valreria.business.markdown.impl.MarkdownServiceImpl") {
                                markdownService = try {
                                    // The instance is built by reflection. Any throwable yields
                                    // null and nothing is cached, so the next update tries again.
                                    MarkdownServiceImpl::class.java.newInstance() as MarkdownService
                                } catch (t: Throwable) {
                                    null
                                }
                                if (markdownService != null) {
                                    MarkdownServiceHolder.service = markdownService
                                }
                            }
                        }
                        // With no service, markdown stays null and the view keeps whatever it
                        // showed before.
                        markdownService?.let {
                            LaunchUtils.createMarkdownContent(it, context, layoutWidth, content, CustomMarkdownInfo(0, -1), text)
                        }
                    } catch (e: Exception) {
                        null
                    }
                    if (markdown != null) {
                        // Reached only when content was built, so a failed attempt never blanks
                        // the view.
                        markdownView.setMarkdownSafely(markdown)
                    }
                }
            }

        )
    }

}


/**
 * Picks one status string by a fixed priority and positions it with an offset. The offset depends
 * on whether any card exists: near the top when cards exist, and just under the centred logo when
 * none do.
 */
@Composable
private fun MovingStatusText(
    aiState: io.mirozo.app.home.longconversation.viewmodel.AIState,
    connectionState: io.mirozo.app.home.longconversation.viewmodel.ConnectionState,
    toolActivity: io.mirozo.app.home.longconversation.viewmodel.ToolActivity,
    hasCards: Boolean, // 是否有 cards
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // 在 BoxWithConstraints 的作用域内获取约束信息
        val maxWidthDp = maxWidth
        val heightDp = maxHeight

        // 始终显示，根据 cards 为空还是有 cards 使用不同的逻辑

        // X 坐标：和 Logo 一样处理，先减去 BoxWithConstraints 的宽度的一半来抵消，然后再加固定值
        val targetX = LogoLayoutConstants.TITLE_BAR_TEXT_X - (maxWidthDp / 2)
        // The inner Box centres its child horizontally, so an offset of TITLE_BAR_TEXT_X − width/2
        // puts the text's centre TITLE_BAR_TEXT_X from the left edge. On a 400dp-wide box the
        // offset is TITLE_BAR_TEXT_X − 200dp. With no cards the offset is 0, so the text stays
        // centred.
        val finalX = if (hasCards) {
            // 有 cards 时使用左侧位置
            targetX
        } else {
            // 无 cards 时居中
            0.dp
        }

        // Y 坐标：计算目标位置（考虑 BoxWithConstraints 的父约束）
        val targetY = if (hasCards) {
            // 有 cards 时使用顶部位置
            LogoLayoutConstants.TITLE_BAR_TEXT_Y
        } else {
            // 无 cards 时：Layout 高度 + Logo 高度 + 间距
            (heightDp - LogoLayoutConstants.TITLE_BAR_HEIGHT - LogoLayoutConstants.BOTTOM_BUTTON_AREA_HEIGHT) *
                    LogoLayoutConstants.EMPTY_STATE_CONTENT_TOP_RATIO +
                    LogoLayoutConstants.TITLE_BAR_HEIGHT +
                    LogoLayoutConstants.EMPTY_STATE_LOGO_SIZE +
                    LogoLayoutConstants.EMPTY_STATE_TEXT_SPACING
        }

        // Status text 容器样式
        val statusTextModifier = Modifier.offset(x = finalX, y = targetY)

        // The Box wraps the text's height, so targetY is measured from the top of this area. It
        // matches the logo's layout in MovingImage, where the empty-state logo top is the same
        // ratio expression plus the title bar height.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The branches are checked in order, so connection state wins over tool activity,
            // which wins over AI state. For example, CONNECTING while SEARCHING shows the
            // connecting text. When nothing matches, no text is drawn.
            when {
                connectionState == ConnectionState.CONNECTING -> {
                    // Connecting: 带三点动画的文本
                    StatusTextWithDots(
                        text = stringResource(HomeR.string.Axon_MobileNewPage_Connecting_Text),
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        modifier = statusTextModifier
                    )
                }

                // Unlike the other states, this one is a plain text with no animated dots.
                connectionState == ConnectionState.DISCONNECTED -> {
                    Text(
                        text = stringResource(HomeR.string.Axon_Mobile_Chat_Disconnected_Desc),
                        modifier = statusTextModifier,
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = TextUnit(30f, TextUnitType.Sp),
                    )
                }

                // 工具执行状态优先显示
                toolActivity == ToolActivity.SEARCHING -> {
                    // Searching: 带三点动画的文本
                    StatusTextWithDots(
                        text = stringResource(HomeR.string.Axon_MobileNewPage_Searching_Text),
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        modifier = statusTextModifier
                    )
                }

                toolActivity == ToolActivity.BROWSING -> {
                    // Browsing: 带三点动画的文本
                    StatusTextWithDots(
                        text = stringResource(HomeR.string.Axon_MobileNewPage_Browsing_Text),
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        modifier = statusTextModifier
                    )
                }

                // Reached only when connected and no tool is searching or browsing.
                aiState == AIState.LISTENING -> {
                    // Listening: 带三点动画的文本
                    StatusTextWithDots(
                        text = stringResource(HomeR.string.Axon_MobileNewPage_Listening_Text),
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        modifier = statusTextModifier
                    )
                }

                aiState == AIState.SPEAKING -> {
                    // Speaking: 带三点动画的文本
                    StatusTextWithDots(
                        text = stringResource(HomeR.string.Axon_MobileNewPage_Speaking_Text),
                        color = colorResource(R.color.neutral_n600),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        modifier = statusTextModifier
                    )
                }

                else -> {
                    // Idle 状态不显示文本
                }
            }
        }
    }
}

/**
 * Places the logo using the same rules as MovingStatusText. It uses the compact title bar size and
 * position when cards exist, and the larger centred empty-state size otherwise.
 */
@Composable
private fun MovingImage(
    hasCards: Boolean, // 是否有 cards
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        // 在 BoxWithConstraints 的作用域内获取约束信息
        val maxWidthDp = maxWidth
        // The full available height is needed only for the empty-state vertical position.
        val heightDp = maxHeight

        // 始终显示 Logo，根据 cards 为空还是有 cards 使用不同的逻辑
        val (targetSize, finalX, finalY) = if (hasCards) {
            // 有 cards 时使用标题栏位置和大小
            // 因为 .offset() 只改变渲染位置不改变布局约束，所以这里要处理左边是靠左的
            // 找到和 BoxWithConstraints 的中轴线的距离
            val targetX = LogoLayoutConstants.TITLE_BAR_LOGO_X - (maxWidthDp / 2)
            // A fixed distance from the top, unlike the empty-state case, which scales with the
            // screen height.
            val targetY = LogoLayoutConstants.TITLE_BAR_LOGO_Y

            // Destructured in the order size, x, y, so both branches must build the Triple in that
            // order.
            Triple(LogoLayoutConstants.TITLE_BAR_LOGO_SIZE, targetX, targetY)
        } else {
            // 无 cards 时居中显示
            val targetSize = LogoLayoutConstants.EMPTY_STATE_LOGO_SIZE
            // X 坐标：居中（相对于零点，即 Box 的几何中心）
            val targetX = 0.dp
            // Y 坐标：内容区高度按比例下移，再加上标题栏高度
            val targetY =
                (heightDp - LogoLayoutConstants.TITLE_BAR_HEIGHT - LogoLayoutConstants.BOTTOM_BUTTON_AREA_HEIGHT) *
                        LogoLayoutConstants.EMPTY_STATE_CONTENT_TOP_RATIO +
                        LogoLayoutConstants.TITLE_BAR_HEIGHT

            // Example with an 800dp-high area: the logo top is (800 − TITLE_BAR_HEIGHT −
            // BOTTOM_BUTTON_AREA_HEIGHT) × EMPTY_STATE_CONTENT_TOP_RATIO + TITLE_BAR_HEIGHT from
            // the top.
            Triple(targetSize, targetX, targetY)
        }


        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The offset only moves drawing and leaves layout alone. The surrounding Box is sized
            // by the logo's own size, and the logo is then shifted to the computed spot.
            OptimizedLogo(
                modifier = Modifier
                    .offset(x = finalX, y = finalY)
                    .size(targetSize),
                targetSize = targetSize
            )
        }
    }
}

/**
 * The left button is the mute toggle and the right button is the create-page pill. The Row centres
 * both, separated by a 22dp gap.
 */
@Composable
private fun BottomButtons(
    muted: Boolean,
    onMuteClick: () -> Unit,
    onCreatePageClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(50) is 50 percent, which makes a circle at 60dp. Muted draws a red
        // fill only. Unmuted starts transparent and then adds the gradient fill and border.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(50))
                .background(if (muted) colorResource(R.color.red_r400) else Color.Transparent)
                .then(
                    if (!muted) {
                        // A start of POSITIVE_INFINITY stands for the right edge, so this gradient
                        // runs right to left. The first colour sits at the right edge and the last
                        // at the left.
                        Modifier.background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    colorResource(R.color.neutral_n00),
                                    colorResource(R.color.neutral_n50),
                                    colorResource(R.color.neutral_n150)
                                ),
                                startX = Float.POSITIVE_INFINITY,
                                endX = 0f
                            )
                        )
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (!muted) {
                        // A 30dp corner radius on a 60dp box traces the same circle as the clip.
                        Modifier.border(
                            width = 1.dp,
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    colorResource(R.color.neutral_n00_50),
                                    colorResource(R.color.neutral_n100)
                                )
                            ),
                            shape = RoundedCornerShape(30.dp)
                        )
                    } else {
                        Modifier
                    }
                )
                .clickable(onClick = onMuteClick),
            contentAlignment = Alignment.Center
        ) {
            // 使用条件判断切换图标
            Icon(
                painter = painterResource(
                    id = if (muted) {
                        HomeR.drawable.mino_icon_microphone_disabled_outlined
                    } else {
                        HomeR.drawable.mino_icon_microphone_outlined
                    }
                ),
                contentDescription = if (muted) "Unmute" else "Mute",
                modifier = Modifier.size(24.dp),
                tint = if (muted) {
                    colorResource(R.color.neutral_n00) // 白色图标（红色背景时）
                } else {
                    colorResource(R.color.neutral_n600) // 原有颜色（渐变背景时）
                }
            )
        }

        Spacer(modifier = Modifier.width(22.dp))

        // A dark pill whose width follows the icon and label. The 30dp radius on a 60dp height
        // gives fully rounded ends.
        Box(
            modifier = Modifier
                .height(60.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(colorResource(R.color.neutral_n950))
                .padding(horizontal = 14.dp)
                .clickable(onClick = onCreatePageClick),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = HomeR.drawable.mino_icon_page_outlined),
                    contentDescription = stringResource(HomeR.string.Axon_MobileNewPage_Create_Button),
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.neutral_n00)
                )

                Text(
                    text = stringResource(HomeR.string.Axon_MobileNewPage_Create_Button),
                    color = colorResource(R.color.neutral_n00),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                )
            }
        }
    }
}

/**
 * 带三点动画的状态文本
 */
@Composable
private fun StatusTextWithDots(
    text: String,
    color: Color,
    fontSize: androidx.compose.ui.unit.TextUnit,
    fontWeight: FontWeight,
    modifier: Modifier = Modifier
) {
    // Bottom alignment plus the 2dp padding on the loader seats the dots near the text's baseline
    // rather than its centre.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = TextUnit(30f, TextUnitType.Sp)
        )
        Box(
            modifier = Modifier.padding(bottom = 2.dp),
            contentAlignment = Alignment.TopStart

        ) {
            // The dots take the same colour as the text, so every status shares one tint.
            ThreeDotsBouncingLoader(
                dotSize = 16.dp,
                color = color,
                spacing = 1.5f.dp,
                count = 600,
                speed = 100
            )
        }

    }
}
