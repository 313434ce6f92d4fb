package io.mirozo.app.home.notes

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import compat.LocaleCompat
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.home.notes.appsetting.MemoOnboardingConfig
import io.mirozo.app.home.recent.LocalNotesViewModel
import io.mirozo.app.home.recent.LocalRecentListViewModel
import io.mirozo.app.home.recent.NotesInputArea
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locals.AgeGateLocal

@Composable
fun NotesTabContent(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onNoteClick: (Note, Int) -> Unit,
    onAddClick: () -> Unit = {},
    onEmptyClick: () -> Unit = {},
    onUploadClick: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onItemsChanged: (List<Note>) -> Unit = {},
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val notesViewModel = LocalNotesViewModel.current
    val recentListViewModel = LocalRecentListViewModel.current
    val notesDataState by notesViewModel.dataState.collectAsState()
    val recentDataState by recentListViewModel.dataState.collectAsState()
    val density = LocalDensity.current
    val isSelectionMode by notesViewModel.isSelectionMode.collectAsState()
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()

    val recentItems = recentDataState.items
    // The red dot shows when any recent item has an active task or the unread count is above zero.
    val hasActiveTask = recentItems.any { it.hasActiveTask }
    val notificationUnreadCount by recentListViewModel.notificationUnreadCount.collectAsState()
    val hasTaskCenterRedDot = hasActiveTask || notificationUnreadCount > 0

    val rustViewModel = AgeGateLocal.current
    val memoOnboardingConfig = remember {
        AppSettingsCache.getCurrentSetting<MemoOnboardingConfig>(MemoOnboardingConfig::class.java, "memo_onboarding_config")
    }

    // 初始值：true（先不显示入口，等事实明确后再决定）
    val isIntroductionDismissedState = remember { mutableStateOf(true) }
    // The entry starts hidden (dismissed = true) until the stored flag is read, so it never
    // flashes on screen before that. The state holder itself is kept so the dismiss action can
    // write to it.
    var isIntroductionDismissed by isIntroductionDismissedState

    LaunchedEffect(Unit) {
        // Reads the dismissed flag off the main thread once, when this composable first enters
        // composition, then pushes the result into the state.
        withContext(Dispatchers.IO) {
            checkIntroductionDismissed(rustViewModel, showIntroductionEntrance = { isIntroductionDismissed = it })
        }
    }

    // The key is notes.isNotEmpty() rather than the list, so this recomputes only when emptiness
    // flips. The entry needs all four of these: not dismissed, enabled in config, at least one
    // note, and not in selection mode.
    val showIntroductionEntry = remember(
        isIntroductionDismissed,
        memoOnboardingConfig,
        notesDataState.notes.isNotEmpty(),
        isSelectionMode,
    ) {
        !isIntroductionDismissed &&
        memoOnboardingConfig.enableIntroductionEntry &&
        notesDataState.notes.isNotEmpty() &&
        !isSelectionMode
    }

    val introductionUrl = remember(memoOnboardingConfig) {
        // On API 24+ the first locale of the list is used, falling back to the single locale if
        // the list is empty. Older APIs only have the deprecated field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locales = context.resources.configuration.locales
            if (locales.isEmpty) context.resources.configuration.locale
            else LocaleCompat.primaryLocale(locales)
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
        // The tag is language and country joined by "-", e.g. "en" and "US" give "en-US". An empty
        // country gives "en-".
        memoOnboardingConfig.getIntroductionUrl(locale.language + "-" + locale.country)
    }

    // Logs a view each time the entry turns visible, including on first composition and again
    // after re-entering composition.
    LaunchedEffect(showIntroductionEntry) {
        if (showIntroductionEntry) {
            AppLogEventSink.onEvent("axon_mobile_memo_list_onboarding_view")
        }
    }

    val onShowGuide = remember(introductionUrl, context) {
        onNotesTabTokenAction(context, introductionUrl)
    }

    // Receives the state holder, not its value, so dismissing can hide the entry directly.
    val onDismissGuide = remember(scope, rustViewModel) {
        NoteDetailDeferredAction(scope, isIntroductionDismissedState, rustViewModel)
    }

    val introductionPageOnResult = remember(context) {
        ContextResultLambda(context)
    }

    // This launcher is shared by PhotoContent and the input area's launcher action. Results go to
    // introductionPageOnResult.
    val introductionPageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = introductionPageOnResult,
    )

    val photoPickerActionCallback = remember(scope, context, notesViewModel) {
        NoteFlashEffectLambda(scope, context, notesViewModel)
    }

    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = photoPickerActionCallback,
    )

    // Back is only intercepted while selecting. Otherwise it passes through to the enclosing
    // handler.
    BackHandler(enabled = isSelectionMode) {
        notesViewModel.exitSelectionMode()
    }

    // Threshold is half the 52dp top bar. At density 3.0 that is 156px, so the threshold is 78px.
    val topBarHeightPx = with(density) { 52.dp.toPx() }
    val threshold = topBarHeightPx / 2f
    val listState = rememberLazyStaggeredGridState()
    // derivedStateOf triggers recomposition only when the boolean flips, not on every scrolled
    // pixel.
    val topBarVisible by remember {
        derivedStateOf { listState.scrolledPastTop(threshold) }
    }

    // 子内容：标题透明度动画
    val topBarTitleAlpha by animateFloatAsState(
        targetValue = if (topBarVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "topBarTitleAlpha"
    )
    // The two alphas are complementary, so the list title and the top bar title cross-fade over
    // the same 200ms.
    val listTitleAlpha by animateFloatAsState(
        targetValue = if (topBarVisible) 0f else 1f,
        animationSpec = tween(durationMillis = 200),
        label = "listTitleAlpha"
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 顶部导航栏
        NotesTopBar(
            noteCount = notesDataState.notes.size,
            isSelectionMode = isSelectionMode,
            onBackClick = onBackClick,
            hasTeamCloudSpaceListRedDot = hasTaskCenterRedDot,
            onExitSelectionClick = { notesViewModel.exitSelectionMode() },
            onAddToAiPaperClick = { notesViewModel.addToAiPaper() },
            titleAlpha = topBarTitleAlpha,
        )

        Box(modifier = Modifier.fillMaxSize()) {
            // 笔记列表
            NotesListContent(
                modifier = Modifier.fillMaxSize(),
                onNoteClick = onNoteClick,
                onUploadClick = onAddClick,
                listState = listState,
                enablePullToRefresh = true,
                titleAlpha = listTitleAlpha,
                refreshHeaderSlot3 = {
                    PhotoContent(
                        modifier = Modifier.fillMaxSize(),
                        onEmptyClick = onEmptyClick,
                        onLinkClick = onLinkClick,
                        imagePickerLauncher = introductionPageLauncher,
                        context = context,
                    )
                },
                showIntroductionEntrance = showIntroductionEntry,
                onShowGuide = onShowGuide,
                onDismissGuide = onDismissGuide,
            )

            // 阴影渐变 — 渐变到背景色
            val bgBase = colorResource(R.color.token_bg_mobile_bg_base)
            // A 120dp fade from transparent to the base background sits over the list bottom, so
            // items scroll out softly beneath the overlaid input area.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(120.dp)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(bgBase.copy(alpha = 0f), bgBase),
                        )
                    )
            )

            // 底部输入框 / 多选工具栏（在 Box 内 overlay，列表延伸到底部可滑动）
            NotesInputArea(
                modifier = Modifier.align(Alignment.BottomCenter),
                isMultipleSelect = isSelectionMode,
                selectedItems = selectedNotes,
                onAddClick = onEmptyClick,
                onEmptyClick = onUploadClick,
                onLauncherClick = remember(introductionPageLauncher, context) {
                    NoteLauncherContextThunk(introductionPageLauncher, context)
                },
                onImageClick = onLinkClick,
                onAgentClick = remember(context) { NoteContextThunk(context) },
                onPhotoClick = remember(photoPickerLauncher) { NotesLauncherThunk(photoPickerLauncher) },
                onDeleteClick = onDeleteClick,
                onItemsChanged = onItemsChanged,
            )
        }
    }
}
