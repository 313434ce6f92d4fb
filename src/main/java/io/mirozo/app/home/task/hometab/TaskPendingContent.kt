/*
 * Lays out the home task tab: a full-screen top bar, a recommendation area sized from where the
 * input bar sits, the page creation input bar, a one-time templates tip and a link-clip overlay.
 * Size callbacks from the input bar keep topSize current. topSize is copied into oldKeyboardHeight
 * only while the keyboard is closed, so the recommendation area keeps its closed-keyboard height
 * and fades out rather than shrinking when the keyboard opens. Click events from the
 * recommendation view model are collected in effects and handed to collectors that hold the input
 * controller and the page and notes view models. Confirming the clip overlay starts an activity
 * that saves the link.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LifecycleResumeEffect
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.notes.components.ClipWebSiteOverlay
import io.mirozo.app.home.page.components.PageCreationInputBar
import io.mirozo.app.home.recent.LocalHomeRecommendationViewModel
import io.mirozo.app.home.recent.LocalNotesViewModel
import io.mirozo.app.home.recent.LocalPageViewModel
import io.mirozo.app.home.recent.LocalRecentListViewModel
import io.mirozo.app.home.recent.rememberHomeKeyboardOffsetBase
import io.mirozo.app.home.recommendation.components.HomeRecommendationContent
import io.mirozo.app.home.recommendation.data.HomeRecommendationState
import io.mirozo.app.universedesign.R
import android.content.Context
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import io.mirozo.app.home.components.TemplatesHereTip
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.home.notes.LinkSaveLoadingActivity
import io.mirozo.app.home.recent.LocalRustViewModel

/**
 * 主页 Task Tab 内部布局：背景 + [TasksTopBar] 顶栏 + 推荐内容 + [PageCreationInputBar]。
 */
@Composable
fun TaskPendingContent(modifier: Modifier = Modifier,
                       onOpenDrawer: () -> Unit,
                       onPageCreated: (pageToken: String, pageUrl: String?) -> Unit,
                       onRecordingSummaryClick: () -> Unit,
                       onMeetingNoteClick: () -> Unit,
                       onVoiceModeClick: () -> Unit,
                       inputController: InputTextController,
                       type: CreatePageSourceType? = null,)
{
    val ctx = LocalContext.current
    val focusManager = LocalFocusManager.current

    val keyboardOffsetBase = rememberHomeKeyboardOffsetBase()

    val recentVm = LocalRecentListViewModel.current
    // Reading the collected value here recomposes the tab on each list update, and the red dot
    // turns on as soon as any item reports an active task.
    val items = recentVm.dataState.collectAsState().value.items
    val hasAnyActiveTask = items.any { it.hasActiveTask }
    val notificationUnreadCount by recentVm.notificationUnreadCount.collectAsState()

    val recommendationVm = LocalHomeRecommendationViewModel.current
    // When no recommendation view model is provided, a remembered state holding null is used
    // instead, so the response later passed to HomeRecommendationContent is null.
    val recommendationUiState = recommendationVm?.state?.collectAsState() ?: remember { mutableStateOf(null) }

    // Calls onResume on the recommendation view model each time the lifecycle reaches resumed, not
    // only on first composition; nothing is done on pause or dispose.
    LifecycleResumeEffect(Unit) {
        recommendationVm?.onResume()
        onPauseOrDispose { }
    }

    val pageVm = LocalPageViewModel.current
    // 选中分类后隐藏推荐内容
    val selectedCategory = pageVm?.selectedCategory?.collectAsState() ?: remember { mutableStateOf(null) }
    val notesVm = LocalNotesViewModel.current

    val rustVm = LocalRustViewModel.current

    // 上传文件提示相关
    val showUploadFileTip = pageVm?.showUploadFileTip?.collectAsState() ?: remember { mutableStateOf(false) }
    val uploadFileTipType = pageVm?.uploadFileTipType?.collectAsState() ?: remember { mutableStateOf(null) }

    var showTemplatesHereTip by remember { mutableStateOf(false) }

    // Runs once while this composable stays in composition. A missing key reads as false, so the
    // tip shows until the stored flag is true, and use closes the store after the read.
    LaunchedEffect(Unit) {
        // 检查 KV 存储状态
        rustVm.currentUserVM?.getDefaultKvStore()?.use { store ->
            val isShown = store.getBool("templates_here_tip_shown") ?: false
            if (!isShown) {
                showTemplatesHereTip = true
            }
        }
    }

    // Keyed on the view model, so collection restarts if a different instance is provided and is
    // cancelled when this leaves composition.
    LaunchedEffect(recommendationVm) {
        // 监听服务端下发的场景项点击事件
        recommendationVm?.serverQuickActionClickEvent?.collect(
            ServerQuickActionCollector(inputController, pageVm, notesVm)
        )
    }
    // A separate effect gives this flow its own coroutine, so it is collected alongside the one
    // above rather than after it.
    LaunchedEffect(recommendationVm) {
        recommendationVm?.activityClickEvent?.collect(
            ActivityClickCollector(pageVm, inputController, notesVm)
        )
    }

    // This MutableState object itself is passed to QuickActionClickHandler, so the handler and the
    // overlay below work on one shared flag.
    val showClipDialog = remember { mutableStateOf(false) }
    var hasText by remember { mutableStateOf(false) }

    // topSize is the height between the status bar and the top of the input bar, while
    // containerBottom and barHeight are the values both size callbacks use to compute it.
    var topSize by remember { mutableStateOf(0.dp) }
    var containerBottom by remember { mutableStateOf(0.dp) }
    var barHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val keyboardHeight = with(density) {
        WindowInsets.ime.getBottom(this).toDp()
    }
    // An IME inset of 20dp or less counts as no keyboard for the fade.
    val keyboardVisible = keyboardHeight > 20.dp
    var oldKeyboardHeight by remember { mutableStateOf(0.dp) }
    // 键盘收起时记录推荐区域可用高度
    if ((keyboardHeight == 0.dp) && (topSize > 0.dp)) {
        // Updated only while the keyboard is fully closed, so while it is open the last
        // closed-keyboard height is kept whatever topSize becomes. For example, a topSize of 656dp
        // recorded before the keyboard opens stays 656dp here.
        oldKeyboardHeight = topSize
    }

    // Subtracted in both size callbacks so topSize starts below the status bar.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so later children of the Box are layered above it, and only taps that reach
        // this full-screen area clear focus.
        TasksTopBar(
            modifier = Modifier
                .fillMaxSize()
                // 点击屏幕空白处自动隐藏键盘
                .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
            onOpenDrawer = onOpenDrawer,
            showRedDot = hasAnyActiveTask || notificationUnreadCount > 0
        )

        // homeContentAlpha 控制整个本地推荐的显示透明度
        if (oldKeyboardHeight > 0.dp && selectedCategory.value == null) {
            // Recommendations appear only after a closed-keyboard height has been recorded and no
            // category is selected. This value moves between 1 and 0 over 150ms as the keyboard
            // shows or hides, and it is passed as the spacing argument.
            val homeContentAlpha by animateFloatAsState(
                targetValue = if (keyboardVisible) 0f else 1f,
                animationSpec = tween(durationMillis = 150),
                label = "contentAlpha"
            )

            // 推荐内容通过 Guideline(0.4f) 锚点定位
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(oldKeyboardHeight),
            ) {
                // Guideline 在 fraction=0.4 处
                val (action) = createRefs()
                // For example, with oldKeyboardHeight at 600dp the guideline, and so the content's
                // top, sit 240dp below the area's top.
                val topGuideline = createGuidelineFromTop(0.4f)

                // Null when the state is not a HomeRecommendationState, including when the view
                // model is absent.
                val recommendationData = (recommendationUiState.value as? HomeRecommendationState)?.response
                HomeRecommendationContent(
                    modifier = Modifier
                        .constrainAs(action) {
                            top.linkTo(topGuideline)
                        },
                    response = recommendationData,
                    spacing = homeContentAlpha,
                    onActivityClick = ActivityClickHandler(recommendationVm),
                    onQuickActionClick = QuickActionClickHandler(
                        onRecordingSummaryClick = onRecordingSummaryClick,
                        onMeetingNoteClick = onMeetingNoteClick,
                        onVoiceModeClick = onVoiceModeClick,
                        context = ctx,
                        showClipWebSiteOverlay = showClipDialog,
                    ),
                    onServerQuickActionClick = ServerQuickActionHandler(recommendationVm),
                )
            }
        }

        // 聊天工具栏底部衔接 bar
        PageCreationInputBar(
            modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    containerBottom = with(density) {
                        (coordinates.positionInWindow().y + coordinates.size.height).toDp()
                    }
                    // Both this callback and onSizeChanged compute containerBottom minus barHeight
                    // minus statusBarHeight, so whichever runs last uses the latest values. For
                    // example, 800dp - 120dp - 24dp gives 656dp. The barHeight check skips the
                    // calculation until the bar has reported a height.
                    if (barHeight > 0.dp) topSize = containerBottom - barHeight - statusBarHeight
                },
            inputController = inputController,
            // The bar reports the height of its visible input area, so its top is the container's
            // bottom minus that height.
            onSizeChanged = { size ->
                barHeight = with(density) { size.height.toDp() }
                val top = containerBottom - with(density) { size.height.toDp() }
                topSize = top - statusBarHeight
            },
            sourceType = type,
            onPageCreated = onPageCreated,
            onInputTextChanged = { text ->
                hasText = text.isNotEmpty()
            },
        )
        // Aligned to the bottom over the input bar; dismissing it only clears this local flag.
        if (showTemplatesHereTip) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                TemplatesHereTip(onDismiss = { showTemplatesHereTip = false })
            }
        }

        // onConfirm hides the overlay before starting the save activity.
        if (showClipDialog.value) {
            ClipWebSiteOverlay(
                onCancel = { showClipDialog.value = false },
                onConfirm = { url ->
                    showClipDialog.value = false
                    addClipWebSiteToPending(ctx, url)
                })
        }
    }
}

/**
 * Saves a link from the "summarize link" quick action: LinkSaveLoadingActivity fetches the page
 * and stores it as a note with its summary.
 */
private fun addClipWebSiteToPending(context: Context, url: String) {
    // Starts from the composition's context, with the intent tagged ADD_LINK as its memo source
    // type.
    context.startActivity(
        LinkSaveLoadingActivity.createIntent(context, url, CreateMemoSourceType.ADD_LINK)
    )
}
