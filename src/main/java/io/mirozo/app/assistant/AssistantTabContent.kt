/*
 * Renders the assistant tab by reading the view model from a composition local and picking a
 * screen from uiState.pageState, with a crossfade between them. In the Main state it shows a top
 * bar over a two-page pager, and the pager and selectedMainTab are kept in step in both directions
 * by a pair of effects. Three effects collect the view model's one-shot event flows (toast,
 * onboarding and binding) and turn them into toasts, dialogs, browser intents or an OAuth activity
 * launch. Overlays drawn above the pages are a loading screen, a login sheet, a pending-approval
 * sheet and a bottom card. Their visibility comes from view model flows or from local flags that
 * the binding events set. A lifecycle listener is registered only while this composable stays in
 * composition.
 */
package io.mirozo.app.assistant

import android.content.Intent
import android.net.Uri
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import buildinfo.AppBuildConstants
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.AssistantMainTab
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.BindingEvent
import io.mirozo.app.assistant.data.ChannelType
import io.mirozo.app.assistant.data.ToastEvent
import io.mirozo.app.assistant.monitor.AssistantTracker
import io.mirozo.app.assistant.ui.OAuthWebViewActivity
import io.mirozo.app.assistant.ui.chat.AssistantChatScreen
import io.mirozo.app.assistant.ui.chat.SessionInfo
import io.mirozo.app.assistant.ui.components.AssistantTopBar
import io.mirozo.app.assistant.ui.components.LarkLoginSheet
import io.mirozo.app.assistant.ui.components.PendingApprovalSheet
import io.mirozo.app.assistant.ui.components.WhatsAppConnectSheetContent
import io.mirozo.app.assistant.ui.onboarding.MessengerBindingScreen
import io.mirozo.app.assistant.ui.onboarding.OnboardingLoadingScreen
import io.mirozo.app.assistant.ui.onboarding.OnboardingScreen
import io.mirozo.app.assistant.ui.profile.ProfileScreen
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.assistant.viewmodel.OnboardingEvent
import io.mirozo.app.common_ui.SimpleDraggableBottomSheetDialog
import io.mirozo.app.home.api.HomeServiceCompanion
import io.mirozo.app.universedesign.R as UdR
import kotlinx.coroutines.launch
import app.lifecycle.AppContext
import logging.Logger2
import assistant.tracking.AssistantEventReporter

/**
 * Assistant Tab 页面内容
 * 一级 Tab：Profile vs Chat（聊天列表+聊天窗口）
 */
@Composable
fun AssistantTabContent(
    modifier: Modifier = Modifier,
    onTopAction: (String) -> Unit = {},
    onOpenDrawer: () -> Unit = {},
    showSidebarBadge: Boolean = false,
    onProvideBottomOverlay: (@Composable () -> Unit) -> Unit = {}
) {
    // The view model must be provided by an ancestor through this composition local; every flow,
    // callback and the lifecycle listener below use this one instance.
    val viewModel = AssistantCompositionLocals.viewModelLocal.current
    val uiState by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Registered at composition so it exists before any OpenOAuthWebView event arrives; whatever
    // the launched activity returns goes straight to handleOAuthResult.
    val oauthLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> viewModel.handleOAuthResult(result) }
    )

    // Page index and AssistantMainTab ordinal are used interchangeably, so the enum's declaration
    // order fixes the page order and pageCount must equal entries.size.
    val pagerState = rememberPagerState(
        initialPage = uiState.selectedMainTab.ordinal,
        pageCount = { AssistantMainTab.entries.size }
    )

    // View model to pager: when selectedMainTab changes, animate to its page, but only if the
    // pager is not already there, which is the case when the change came from the pager effect
    // below.
    LaunchedEffect(uiState.selectedMainTab) {
        if (pagerState.currentPage != uiState.selectedMainTab.ordinal) {
            pagerState.animateScrollToPage(uiState.selectedMainTab.ordinal)
        }
    }
    // Pager to view model: the inequality check stops the two effects from feeding each other
    // endlessly. For example, a scroll to page 1 sets the tab whose ordinal is 1, and the effect
    // above then sees currentPage already equal and does nothing.
    LaunchedEffect(pagerState.currentPage) {
        val newTab = AssistantMainTab.entries[pagerState.currentPage]
        if (uiState.selectedMainTab != newTab) {
            viewModel.switchMainTab(newTab)
        }
    }

    // Keyed on Unit, so the collection starts once and lasts for the whole time in composition,
    // using the context captured at the first composition.
    LaunchedEffect(Unit) {
        viewModel.toastEvent.collect { event ->
            when (event) {
                is ToastEvent.Text -> showToast(context, event.message)
                is ToastEvent.Resource -> showToastRes(context, event.resId)
            }
        }
    }

    // 订阅 Onboarding 事件（如 PLAN_LIMIT 弹窗）
    LaunchedEffect(Unit) {
        viewModel.onboardingEvent.collect { event ->
            when (event) {
                is OnboardingEvent.ShowPlanLimitDialog -> {
                    // 用本地化资源构造弹窗文案
                    val desc = context.getString(R.string.Axon_LimitNotice_Assistantk_Upgrade_Desc)
                    // The description is run through ICU formatting with the app name; if
                    // icuFormat returns null the unformatted resource string is shown instead.
                    HomeServiceCompanion.instance().openLimitNoticeDialog(
                        context.getString(R.string.Axon_LimitNotice_Assistant_Upgrade_Title),
                        ICUUtils.icuFormat(context, desc, "appName", AppBuildConstants.appName) ?: desc,
                        "",
                        "",
                        100008005
                    )
                }
                is OnboardingEvent.ShowToast -> showToastRes(context, event.resId)
                is OnboardingEvent.ShowTracker -> AppLogEventSink.onEvent(
                    "axon_mobile_assistant_onboarding_error",
                    mapOf("error_type" to event.errorType.value, "step" to event.step.value),
                )
            }
        }
    }

    // WhatsApp 绑定相关 UI 状态
    val showPendingApprovalDialog = remember { mutableStateOf(false) }
    // These flags are local Compose state, not view model state: binding events set them to true,
    // and the sheet callbacks at the bottom and the effect below clear them.
    val showWhatsAppConnectSheet = remember { mutableStateOf(false) }

    // 订阅渠道绑定事件
    LaunchedEffect(Unit) {
        viewModel.bindingEvent.collect { event ->
            when (event) {
                is BindingEvent.OpenUrl -> {
                    // The primary URL is tried first; any exception from parsing or startActivity,
                    // for instance when no activity can handle the URI, falls through to the
                    // fallback path.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // 打开失败时降级到 fallbackUrl
                        Logger2.info("AssistantTabContent", "Failed to open URL, trying fallback", e)
                        // The error toast appears only when both URLs fail, or when the primary
                        // fails and fallbackUrl is null.
                        val fallback = event.fallbackUrl
                        if (fallback != null) {
                            try {
                                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fallback))
                                context.startActivity(fallbackIntent)
                            } catch (fallbackE: Exception) {
                                Logger2.error("AssistantTabContent", "Failed to open fallback URL", fallbackE)
                                showToastRes(context, R.string.Axon_Common_UnknownErrorRetry_Toast)
                            }
                        } else {
                            Logger2.error("AssistantTabContent", "No fallback URL available", null)
                            showToastRes(context, R.string.Axon_Common_UnknownErrorRetry_Toast)
                        }
                    }
                }
                is BindingEvent.ShowToast -> {
                    // 从事件中获取国际化字符串
                    var message = context.getString(event.messageResId)
                    // 替换占位符
                    event.formatArgs.forEach { (key, value) ->
                        message = message.replace("{$key}", value)
                    }
                    // message was built by replacing each literal {key} in the resource string
                    // with its value, so formatArgs of count to 3 turn "{count} left" into "3
                    // left"; keys that are absent from the string change nothing.
                    showToast(context, message)
                }
                is BindingEvent.ShowRawToast -> {
                    showToast(context, event.message)
                }
                is BindingEvent.OpenOAuthWebView -> {
                    logError(
                        "Opening OAuth WebView for ",
                        event.channelType,
                        "AssistantTabContent",
                        null
                    )
                    // The intent carries the callback prefix and channel type, and it is launched
                    // through oauthLauncher rather than startActivity so that the result reaches
                    // the view model.
                    val intent = OAuthWebViewActivity.createIntent(
                        context = context,
                        oauthUrl = event.oauthUrl,
                        callbackUrlPrefix = event.callbackUrlPrefix,
                        channelType = event.channelType
                    )
                    oauthLauncher.launch(intent)
                }
                is BindingEvent.ShowPendingApprovalDialog -> {
                    // This only raises the flag; PendingApprovalSheet at the bottom of the Box
                    // reads it.
                    showPendingApprovalDialog.value = true
                }
                is BindingEvent.ShowWhatsAppConnectSheet -> {
                    showWhatsAppConnectSheet.value = true
                }
            }
        }
    }

    // bindingChannelType 清空后自动关闭 WhatsApp 底部卡片
    val bindingChannelType by viewModel.bindingChannelType.collectAsState()
    // This effect only ever closes the card: once the binding channel is cleared, an open card is
    // dismissed without calling resetLoadingState.
    LaunchedEffect(bindingChannelType) {
        if (bindingChannelType == null && showWhatsAppConnectSheet.value) {
            showWhatsAppConnectSheet.value = false
        }
    }

    // Lark Login Bottom Sheet
    val showLarkLoginSheet by viewModel.showLarkLoginSheet.collectAsState()

    // larkLoading decides whether the loading overlay is drawn over the pages, and larkReady tells
    // that overlay when it may finish.
    val larkLoading by viewModel.larkBindingLoading.collectAsState()
    val larkReady by viewModel.larkBindingReady.collectAsState()

    // 应用回到前台时刷新状态
    DisposableEffect(Unit) {
        // Keyed on Unit, so the listener is added once and removed in onDispose, which keeps
        // recomposition from stacking up duplicate registrations.
        val lifecycleListener = AssistantTabContentLifecycleListener(viewModel)
        AppContext.addLifecycleListener(lifecycleListener)
        onDispose { AppContext.removeLifecycleListener(lifecycleListener) }
    }

    // Children are stacked in order: the page content first, then the loading overlay and the
    // sheets drawn above it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(UdR.color.token_bg_mobile_bg_base))
    ) {
        // contentKey uses the state's class, so the fade runs only when the page type changes, and
        // a new Main instance with different data recomposes in place without a transition.
        AnimatedContent(
            targetState = uiState.pageState,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = {
                fadeIn(animationSpec = tween(300)) togetherWith
                        fadeOut(animationSpec = tween(300))
            },
            label = "pageTransition",
            contentKey = { it::class }
        ) { targetState ->
            when (targetState) {
                is AssistantPageState.InitialLoading -> {
                    // InitialLoading and OnboardingLoading share the same loading screen; only the
                    // onboarding variant adds the retry button, driven by onboardingServerBusy.
                    val dataReady by viewModel.loadingDataReady.collectAsState()
                    OnboardingLoadingScreen(
                        isComplete = dataReady,
                        onTransitionComplete = { viewModel.commitLoadingTransition() },
                    )
                }
                is AssistantPageState.Onboarding -> {
                    OnboardingScreen(
                        onClick = { viewModel.startOnboarding() }
                    )
                }
                is AssistantPageState.OnboardingLoading -> {
                    val dataReady by viewModel.loadingDataReady.collectAsState()
                    val serverBusy by viewModel.onboardingServerBusy.collectAsState()
                    OnboardingLoadingScreen(
                        isComplete = dataReady,
                        showRetry = serverBusy,
                        onTransitionComplete = { viewModel.commitLoadingTransition() },
                        onRetry = { viewModel.retryOnboarding() },
                    )
                }
                is AssistantPageState.MessengerBinding -> {
                    // The same channel-type flow is collected here so that the binding screen can
                    // show which channel is currently being bound.
                    val bindingCT by viewModel.bindingChannelType.collectAsState()
                    MessengerBindingScreen(
                        channelValue = bindingCT,
                        onSelect = { channelType -> viewModel.binding.bindChannel(channelType) },
                    )
                }
                is AssistantPageState.Main -> {
                    val chatState by viewModel.chatState.collectAsState()
                    // A null session id or page token becomes an empty string before it is passed
                    // down.
                    val currentSessionId = chatState.currentSessionId ?: ""
                    val clawToken = chatState.currentPageToken ?: ""
                    var showSharePanel by remember { mutableStateOf(false) }

                    // Each session becomes a SessionInfo whose icon is chosen from its channel
                    // type; a channelType value that ChannelType.fromValue cannot match yields
                    // null and gets the default avatar.
                    val chatItems = chatState.sessions.map { session ->
                        SessionInfo(
                            id = session.chatId,
                            name = session.displayName,
                            displayPrefix = "",
                            iconRes = when (ChannelType.fromValue(session.channelType)) {
                                ChannelType.LARK -> R.drawable.logo_lark
                                ChannelType.TELEGRAM -> R.drawable.logo_telegram
                                ChannelType.LINE -> R.drawable.logo_line
                                ChannelType.SLACK -> R.drawable.logo_slack
                                ChannelType.DISCORD -> R.drawable.logo_discord
                                ChannelType.WHATSAPP -> R.drawable.logo_whatsapp
                                null -> R.drawable.assistant_avatar_default
                            }
                        )
                    }

                    // Remembered against its captured values so the top bar receives the same
                    // lambda across recompositions; it updates the view model and scrolls the
                    // pager directly, and the currentPage checks in the two sync effects keep them
                    // from fighting this scroll.
                    val onTabSelected: (AssistantMainTab) -> Unit = remember(viewModel, coroutineScope, pagerState) {
                        { tab: AssistantMainTab ->
                            viewModel.switchMainTab(tab)
                            coroutineScope.launch { pagerState.animateScrollToPage(tab.ordinal) }
                        }
                    }

                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The share callback reads uiState.value when it is clicked rather than
                        // using the captured uiState, so the token sent with the tracking event is
                        // the latest Main clawToken.
                        AssistantTopBar(
                            tab = uiState.selectedMainTab,
                            onTabSelected = onTabSelected,
                            onOpenDrawer = onOpenDrawer,
                            showBadge = showSidebarBadge,
                            onShare = {
                                val pageClawToken =
                                    (viewModel.uiState.value.pageState as? AssistantPageState.Main)?.clawToken
                                AssistantEventReporter.trackHomeClick(
                                    AssistantTracker.HomeClickType.SHARE,
                                    pageClawToken
                                )
                                showSharePanel = true
                            },
                            sessions = chatItems,
                            selectedSessionId = currentSessionId,
                            onSessionSelected = { sessionId -> viewModel.selectChatSession(sessionId) },
                        )

                        // User swiping is off, so pages change only through tab selection, and
                        // beyondViewportPageCount of 1 keeps the other page composed while it is
                        // off screen.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize(),
                            beyondViewportPageCount = 1,
                            userScrollEnabled = false,
                        ) { page ->
                            when (page) {
                                // Pages are matched by ordinal; a page index with no branch here
                                // would render nothing.
                                AssistantMainTab.Chat.ordinal -> {
                                    AssistantChatScreen(
                                        clawToken = clawToken,
                                        onProvideBottomOverlay = onProvideBottomOverlay,
                                    )
                                }
                                AssistantMainTab.Profile.ordinal -> {
                                    // showSharePanel is remembered inside the Main branch, so it
                                    // resets whenever the page state leaves Main; the top bar sets
                                    // it and ProfileScreen's onShare clears it.
                                    val selectedProfileTab = uiState.selectedProfileTab
                                    ProfileScreen(
                                        selectedTab = selectedProfileTab,
                                        onTabSelected = { viewModel.switchProfileTab(it) },
                                        showShare = showSharePanel,
                                        onShare = { showSharePanel = false },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Drawn above all page content while larkLoading is true; once larkReady is set and the
        // screen's transition finishes, finishLarkBindingLoading ends it.
        if (larkLoading) {
            OnboardingLoadingScreen(
                slogan = stringResource(R.string.Axon_Assistant_AlmostReady_Title),
                isComplete = larkReady,
                onTransitionComplete = { viewModel.finishLarkBindingLoading() },
            )
        }

        // Visibility and both actions belong to the view model; this composable only forwards the
        // calls.
        LarkLoginSheet(
            isVisible = showLarkLoginSheet,
            onDismiss = { viewModel.dismissLarkLoginSheet() },
            onStartLogin = { viewModel.startLarkServiceLogin() }
        )

        // Confirming closes the sheet and also clears the binding loading state, so the binding
        // flow does not stay in its loading state.
        PendingApprovalSheet(
            isOnline = showPendingApprovalDialog.value,
            onConfirm = {
                showPendingApprovalDialog.value = false
                viewModel.binding.resetLoadingState()
            }
        )

        // WhatsApp 底部卡片
        SimpleDraggableBottomSheetDialog(
            visible = showWhatsAppConnectSheet.value,
            onDismiss = {
                showWhatsAppConnectSheet.value = false
                // 用户主动关闭底部卡片时，同时停止 binding loading 状态
                viewModel.binding.resetLoadingState()
            }
        ) {
            // This button does the same as dismissing the card: it clears the flag and resets the
            // binding loading state.
            WhatsAppConnectSheetContent(
                onGotIt = {
                    showWhatsAppConnectSheet.value = false
                    viewModel.binding.resetLoadingState()
                }
            )
        }
    }
}
