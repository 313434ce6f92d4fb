/*
 * Builds the recent-pages tab of the home screen in Jetpack Compose: a top bar, a date-grouped
 * scrolling list of pages, and a floating new-task button. PagesTabContent reads the items, user,
 * update flag and unread count from the view model supplied by LocalRecentListViewModel. It shares
 * its LazyListState with GroupedPagesList, so scrolling past half the top padding fades the list's
 * title out and the top bar's title in. GroupedPagesList drops duplicate ids, buckets pages with
 * groupPagesByDate and getDateGroup, decides whether the referral banner shows, and asks the view
 * model for more data near the end of the list. Each tap is logged to AppLogEventSink before the
 * caller's callback runs.
 */
package io.mirozo.app.home.recent

import android.content.Intent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buildinfo.AppBuildConstants
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.credits.CreditsAndReferralConfig
import io.mirozo.app.business.shared.credits.GetSubscriptionConfigHandler
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.home.components.AvatarView
import io.mirozo.app.home.monitor.HomeBusinessMonitor.TaskListClickType
import io.mirozo.app.home.notification.NotificationCenterActivity
import io.mirozo.app.home.recent.data.DocumentSubType
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.universedesign.R
import io.mirozo.app.user.User
import io.mirozo.app.user.extension.kv
import io.mirozo.app.webcontainer.FilePreviewWebViewPool
import io.mirozo.app.webcontainer.PreloadConfig
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import logging.Logger2

/**
 * Log tag for every Logger2 call in this file.
 */
private const val TAG = "PagesTabContent"

/**
 * Draws a 40 dp circular avatar, with an optional 8 dp danger-colored dot whose visibility is
 * decided by the caller.
 */
@Composable
private fun AvatarButton(
    user: User?,
    onClick: () -> Unit,
    showBadge: Boolean = false
) {
    Box(modifier = Modifier) {
        // Takes the first character of the user's name and upper-cases it, so "mia" gives 'M'. A
        // null user, a null name or an empty name all fall back to 'U'.
        val avatarText = user?.name?.value?.firstOrNull()?.uppercaseChar() ?: 'U'

        // The clip comes before clickable, so the press ripple is drawn inside the circle rather
        // than the square bounds.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            AvatarView(
                avatarText.toString(),
                androidx.compose.ui.res.colorResource(id = R.color.neutral_n200),
                40.dp,
                user?.avatarUrl,
            )
        }

        // Red dot indicator
        if (showBadge) {
            // The dot is drawn after the avatar box, so it paints over the avatar. It is aligned
            // to the outer Box's top-right corner and inset 2 dp.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 2.dp, end = 2.dp)
                    .size(8.dp)
                    .background(
                        androidx.compose.ui.res.colorResource(id = R.color.token_function_danger),
                        CircleShape
                    )
            )
        }
    }
}

/**
 * Draws one full-width section header on the mobile base background with 20/8 dp padding. It takes
 * a title that is already localized, such as one returned by formatDateForGroup.
 */
@Composable
internal fun DateSectionHeader(
    title: String
) {
    Text(
        text = title,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        lineHeight = 20.sp,
        color = androidx.compose.ui.res.colorResource(id = R.color.token_text_placeholder),
        modifier = Modifier
            .fillMaxWidth()
            .background(androidx.compose.ui.res.colorResource(id = R.color.token_bg_mobile_bg_base))
            .padding(horizontal = 20.dp, vertical = 8.dp)
    )
}

/**
 * Draws a stroked ring with a sweep gradient in the given color and spins the whole canvas
 * continuously. The faded part of the ring therefore trails the opaque part.
 */
@Composable
private fun GradientCircularProgressIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 2.dp,
    color: Color
) {
    // 无限旋转动画
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // The angle runs from 0 to 360 and then restarts at 0. Both angles look the same, so the
    // restart shows no jump.
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            // 2000毫秒转一圈，LinearEasing 保证匀速转动
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotation"
    )

    // The angle is read inside the graphicsLayer block, so each animation frame only updates the
    // layer's rotation instead of recomposing this function.
    Canvas(
        modifier = modifier.graphicsLayer {
            rotationZ = rotationAngle
        }
    ) {
        // The stroke is centered on the circle's path, so its width is subtracted to keep it
        // inside the canvas. For a 32 dp canvas and a 1 dp stroke, radius = (32 − 1) / 2 = 15.5
        // dp, and the outer edge lands exactly at 16 dp.
        val strokeWidthPx = strokeWidth.toPx()
        val radius = (size.minDimension - strokeWidthPx) / 2f
        val center = Offset(size.width / 2, size.height / 2)

        // 使用 sweepGradient 画满一圈，颜色由完全透明过渡到不透明
        val gradientBrush = Brush.sweepGradient(
            0.0f to color.copy(alpha = 0f),
            0.5f to color.copy(alpha = 1f),
            1.0f to color.copy(alpha = 1f),
            center = center
        )

        // Stops 0.5 to 1.0 are both fully opaque, so half the ring is solid and only the other
        // half fades.
        drawCircle(
            brush = gradientBrush,
            radius = radius,
            center = center,
            style = Stroke(
                width = strokeWidthPx
            )
        )
    }
}

/**
 * Collects view-model state, removes duplicate pages and groups the rest, decides whether the
 * banner shows, preloads the referral page and triggers paging. It then passes all of this to
 * GroupedPagesListRefreshLambda, whose returned function runs in the BoxWithConstraints scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GroupedPagesList(
    pages: List<PageItem>,
    onViewPages: (PageItem, Int) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    alpha: Float = 1f
) {
    // This context is used both for the preload call and by the list body.
    val context = LocalContext.current

    // Access the ViewModel directly from the composable to get the current data state
    val viewModel = LocalRecentListViewModel.current
    // The isLoadingMore and hasMore flags from this state gate the load-more trigger below.
    val recentDataState by viewModel.dataState.collectAsState()
    // Collect sharedPageToken directly from the ViewModel
    val sharedPageToken = viewModel.selectedPageToken.collectAsState()

    // currentUser is the key for the banner's dismissed state, so the flag is read again when the
    // account changes.
    val currentUser by viewModel.user.collectAsState()
    
    // Remove duplicates by id while preserving first occurrence order
    val uniquePages = remember(pages) {
        // seen.add returns false for an id it already holds, so only the first page with each id
        // is kept and the input order is preserved. For example, ids [a, b, a, c] become [a, b,
        // c], and the warning reports 1 dropped.
        val seen = hashSetOf<String>()
        val unique = arrayListOf<PageItem>()
        for (page in pages) {
            if (seen.add(page.id)) {
                unique += page
            }
        }
        // The warning is logged only when at least one page was dropped.
        if (unique.size != pages.size) {
            Logger2.warn(
                TAG,
                "GroupedPagesList dropped ${pages.size - unique.size} duplicate id(s) before grouping",
                null
            )
        }
        unique
    }

    // Group pages by date
    val groupedPages = remember(uniquePages) {
        // Grouping reruns only when the deduplicated list changes. getDateGroup reads the current
        // clock, so the buckets reflect the time of that run.
        groupPagesByDate(uniquePages)
    }

    // Referral page configuration
    val creditsConfig = remember {
        // No keys are given to remember, so the setting stored under "credits_and_referral_config"
        // is read once while this composable stays in the composition. Later changes to the cache
        // are not picked up until it re-enters.
        AppSettingsCache.getSetting(
            CreditsAndReferralConfig::class.java,
            "credits_and_referral_config"
        )
    }
    // The URL and the entry flag gate both the banner and the preload. An empty URL turns off
    // both, even when the flag is on.
    val referralH5Url = creditsConfig.referralPageUrl
    val enableEntry = creditsConfig.enableRecentListEntry

    // Per-account banner dismiss state
    val bannerDismissedState = remember(currentUser) {
        // Reads "referral_banner_dismissed" from the user's kv store and defaults to false when
        // there is no user. The MutableState itself is passed to GroupedPagesListRefreshLambda, so
        // a write to it from there recomposes this function.
        mutableStateOf(currentUser?.kv?.getBoolean("referral_banner_dismissed") ?: false)
    }
    val isBannerDismissed = bannerDismissedState.value
    // All four conditions must hold. For example, a dismissed banner stays hidden even with a
    // valid URL and a signed-in user.
    val shouldShowBanner = enableEntry && referralH5Url.isNotEmpty() && !isBannerDismissed && currentUser != null

    // Preload referral H5 page and register JSBridge handlers immediately on page entry
    LaunchedEffect(enableEntry, referralH5Url) {
        // The effect reruns only when the flag or the URL changes; because the config is
        // remembered without keys, that is normally once per entry. This check ignores both
        // dismissal and the user, so the page is preloaded even when the banner is hidden.
        if (enableEntry && referralH5Url.isNotEmpty()) {
            // Maps the bridge method name "subscription.get_config" to a new
            // GetSubscriptionConfigHandler, which is sent to the pool together with the URL in
            // PreloadConfig.
            val customJSBridgeHandlerRegistry = mapOf(
                "subscription.get_config" to GetSubscriptionConfigHandler()
            )
            FilePreviewWebViewPool.preload(
                context,
                PreloadConfig(
                    referralH5Url,
                    customJSBridgeHandlerRegistry
                )
            )
            Logger2.info(TAG, "Preloading referral H5 page: $referralH5Url", null)
        }
    }

    // Observe the loading state
    val shouldLoadMore by remember(recentDataState) {
        // derivedStateOf reads listState.layoutInfo, so it is evaluated again as the list scrolls
        // but notifies readers only when the Boolean result flips. The remember key rebuilds it
        // whenever recentDataState changes, so the flags it captures stay current.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItemsNumber = layoutInfo.totalItemsCount
            // This is a count, not an index: the last visible index plus one, or 1 when nothing is
            // visible. With 20 items, a last visible index of 17 gives 18 > 17 and loads more,
            // while an index of 16 gives 17 > 17 and does not. Loading therefore starts once one
            // of the final three rows is visible.
            val lastVisibleItemIndex = (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1
            // This debug line is logged on every evaluation, which means on scroll-driven layout
            // changes.
            Logger2.debug(
                TAG,
                "PagesTabContent lastVisibleItemIndex: $lastVisibleItemIndex, totalItemsNumber: $totalItemsNumber",
                null
            )
            // The totalItemsNumber > 0 check stops an empty list from triggering paging, where the
            // fallback 1 > −3 would otherwise be true.
            !recentDataState.isLoadingMore && recentDataState.hasMore &&
                    lastVisibleItemIndex > totalItemsNumber - 3 && totalItemsNumber > 0
        }
    }

    // Trigger loadMore when scrolling near the end
    LaunchedEffect(shouldLoadMore) {
        // The effect restarts each time shouldLoadMore changes, but loadMoreData runs only when it
        // becomes true. While it stays true nothing fires again, so isLoadingMore or hasMore must
        // change before another page is requested.
        if (shouldLoadMore) {
            Logger2.info(TAG, "Triggering loadMoreData", null)
            viewModel.loadMoreData()
        }
    }

    // Remembered here so the pull-to-refresh state survives recomposition of the list body it is
    // passed to.
    val refreshState = rememberPullToRefreshState()

    // The list body, with pull to refresh, the fading title row that hands over to the top bar's
    // title, the skeleton and empty states and the invite card, is GroupedPagesListRefreshLambda.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The returned function is invoked at once with the BoxWithConstraints scope. It receives
        // the raw pages together with the deduplicated groupedPages, plus fresh collectAsState
        // results for the data state and the user.
        GroupedPagesListRefreshLambda(
            viewModel,
            refreshState,
            viewModel.dataState.collectAsState(),
            listState,
            pages,
            alpha,
            shouldShowBanner,
            referralH5Url,
            viewModel.user.collectAsState(),
            bannerDismissedState,
            context,
            groupedPages,
            sharedPageToken,
            onViewPages
        )(this)
    }
}

/**
 * Draws a 46 dp row with a document icon and a one-line title. In compact mode the outer padding
 * shrinks to 10 dp, a translucent rounded background is added, and 10 dp more padding goes inside
 * that background, so the content still sits 20 dp from the edge.
 */
@Composable
internal fun PageItemRow(
    item: PageItem,
    compact: Boolean = false,
    onClick: () -> Unit
) {
    // Because indication is null, a tap shows no ripple. This clickable overload needs an explicit
    // interaction source, so one is remembered here.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here: the outer padding sits outside the background, and clickable
    // comes after the background, so the whole tinted area is tappable but the outer margin is
    // not.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (compact) 10.dp else 20.dp)
            .height(46.dp)
            .then(
                if (compact) {
                    // The compact background is the primary text color at 10% alpha.
                    Modifier.background(
                        androidx.compose.ui.res.colorResource(id = R.color.neutral_n950).copy(alpha = 0.1f),
                        RoundedCornerShape(12.dp)
                    )
                } else {
                    Modifier
                }
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
            .padding(horizontal = if (compact) 10.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The sub type supplies both the icon resource and the content description used in both
        // branches below.
        val documentSubType = DocumentSubType.fromValue(item.subType)

        // Icon
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center
        ) {
            // While AI editing is in progress, a 22 dp icon sits inside the 32 dp spinner, which
            // leaves 5 dp on each side for the ring. Otherwise the icon fills the whole 32 dp box.
            if (item.isAIEditing) {
                GradientCircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    strokeWidth = 1.dp,
                    color = androidx.compose.ui.res.colorResource(id = R.color.neutral_n950)
                )
                Image(
                    painter = painterResource(id = documentSubType.iconRes),
                    contentDescription = documentSubType.label,
                    modifier = Modifier.size(22.dp)
                )
            } else {
                Image(
                    painter = painterResource(id = documentSubType.iconRes),
                    contentDescription = documentSubType.label,
                    modifier = Modifier.size(32.dp)
                )
            }

            // Task indicator dot at top-right of icon
            if (item.hasActiveTask) {
                // The dot is pulled 3 dp inward from the icon box's top-right corner, so it
                // overlaps the icon rather than the title.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset((-3).dp, 3.dp)
                        .size(8.dp)
                        .background(
                            androidx.compose.ui.res.colorResource(id = R.color.token_function_danger),
                            CircleShape
                        )
                )
            }
        }

        // Title
        Text(
            text = item.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 22.sp,
            color = androidx.compose.ui.res.colorResource(id = R.color.neutral_n950),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Public entry point for the tab. It stacks a column holding the top bar and the list under a
 * floating new-task button, and crossfades the title between the list and the top bar as the list
 * scrolls.
 */
@Composable
fun PagesTabContent(
    modifier: Modifier = Modifier,
    onAvatarClick: () -> Unit,
    onNavigateToTasks: (Boolean) -> Unit,
    onViewPages: (PageItem) -> Unit = {},
    onShowTeamModal: (Boolean) -> Unit = {}
) {
    // Access the ViewModel directly from the composable
    val viewModel = LocalRecentListViewModel.current
    val recentDataState by viewModel.dataState.collectAsState()
    // A pending update, or any unread notification, turns on the avatar's dot in PagesTopBar.
    val hasUpdateAvailable by viewModel.hasUpdateAvailable.collectAsState()

    // Collect user for avatar
    val currentUser by viewModel.user.collectAsState()

    // Collect notification unread count
    val notificationUnreadCount by viewModel.notificationUnreadCount.collectAsState()

    val density = LocalDensity.current
    val listState = rememberLazyListState()
    val topPadding = 52.dp
    // Half of the 52 dp top padding, in pixels. At density 3, 52 dp is 156 px, so the threshold is
    // 78 px.
    val thresholdPx = with(density) { topPadding.toPx() } / 2f

    // --- State for controlling the visibility of the top bar title ---
    val showTopBarTitle by remember {
        // The top-bar title shows once the first item has scrolled off, or once its offset passes
        // the threshold. At density 3, index 0 with an offset of 80 px shows it, and an offset of
        // 70 px does not.
        derivedStateOf {
            listState.firstVisibleItemIndex > 0 ||
                    (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset > thresholdPx)
        }
    }

    // This animation and listAlpha below run in opposite directions over the same 200 ms, so one
    // title fades in while the other fades out.
    val topBarTitleAlpha by animateFloatAsState(
        targetValue = if (showTopBarTitle) 1f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "topBarTitleAlpha"
    )

    val listAlpha by animateFloatAsState(
        targetValue = if (showTopBarTitle) 0f else 1f,
        animationSpec = tween(durationMillis = 200),
        label = "listTitleAlpha"
    )

    // Children are layered in order: the column with the bar and the list first, then the new-task
    // button drawn on top at the bottom.
    Box(modifier = modifier.fillMaxSize()) {
        // The status-bar inset keeps the top bar below the system bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            // Used to start NotificationCenterActivity. Each top-bar callback logs
            // "axon_mobile_task_list_page_click" with its own click type before acting. Search
            // also logs a page-view event and calls onShowTeamModal(true).
            val context = LocalContext.current

            // Top Bar
            PagesTopBar(
                currentUser = currentUser,
                onAvatarClick = {
                    val params = LinkedHashMap<String, Any>()
                    params["click"] = TaskListClickType.AVATAR.value
                    AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
                    onAvatarClick()
                },
                onNotificationClick = {
                    val params = LinkedHashMap<String, Any>()
                    params["click"] = TaskListClickType.NOTICE_CENTER.value
                    AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
                    context.startActivity(Intent(context, NotificationCenterActivity::class.java))
                },
                onSearchClick = {
                    val params = LinkedHashMap<String, Any>()
                    params["click"] = TaskListClickType.SEARCH.value
                    AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
                    AppLogEventSink.onEvent("axon_mobile_search_page_view")
                    onShowTeamModal(true)
                },
                hasUnread = hasUpdateAvailable,
                notificationCount = notificationUnreadCount,
                alpha = topBarTitleAlpha
            )

            // Main content is wrapped in Boxes for layering
            Box(modifier = Modifier.fillMaxSize()) {
                // The list ends 90 dp above the bottom. The gradient overlay, aligned to the
                // bottom of this padded box, fades the last 108 dp of rows toward the floating
                // button.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 90.dp)
                ) {
                    // Adds the position the list reports and, when present, the node token to the
                    // log event, and forwards only the item to the caller.
                    GroupedPagesList(
                        pages = recentDataState.items,
                        onViewPages = { item, index ->
                            val nodeToken = item.nodeToken
                            val params = LinkedHashMap<String, Any>()
                            params["click"] = TaskListClickType.TASK_ITEM.value
                            params["task_position"] = index
                            if (nodeToken != null) {
                                // The params map holds non-null Any values, so the token is added
                                // only when it exists.
                                params["task_token"] = nodeToken
                            }
                            AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
                            onViewPages(item)
                        },
                        listState = listState,
                        alpha = listAlpha
                    )

                    // Gradient overlay to fade content at the bottom, hinting that it's scrollable
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(108.dp)
                            .align(Alignment.BottomCenter)
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        androidx.compose.ui.res.colorResource(id = R.color.token_bg_mobile_bg_base).copy(
                                            alpha = 0f
                                        ),
                                        androidx.compose.ui.res.colorResource(id = R.color.token_bg_mobile_bg_base).copy(
                                            alpha = 1f
                                        )
                                    )
                                )
                            )
                    )
                }
            }
        }

        // New Task Button
        val interactionSource = remember { MutableInteractionSource() }
        // The outer padding comes before the clip, so the margins stay outside the pill. A 48 dp
        // corner radius on a 48 dp tall box gives fully rounded ends, and the 58 dp bottom padding
        // lifts the button off the screen edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(start = 13.dp, end = 13.dp, top = 13.dp, bottom = 58.dp)
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(48.dp))
                .background(
                    androidx.compose.ui.res.colorResource(id = R.color.neutral_n950)
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        val params = LinkedHashMap<String, Any>()
                        params["click"] = TaskListClickType.NEW_TASK.value
                        AppLogEventSink.onEvent("axon_mobile_task_list_page_click", params)
                        onNavigateToTasks(true)
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    painter = painterResource(id = drawable.mino_icon_add_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = androidx.compose.ui.res.colorResource(id = R.color.neutral_n00)
                )
                Text(
                    text = stringResource(id = string.Axon_TaskManager_NewTaskBtn_Button),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    color = androidx.compose.ui.res.colorResource(id = R.color.neutral_n00)
                )
            }
        }

    }
}

/**
 * Lays out the avatar, a weighted and centered title, and the notification and search buttons. The
 * title's alpha comes from the caller and defaults to 0, which hides it.
 */
@Composable
private fun PagesTopBar(
    currentUser: User?,
    onAvatarClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onSearchClick: () -> Unit,
    hasUnread: Boolean = false,
    notificationCount: Int = 0,
    alpha: Float = 0f
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 22.dp, top = 17.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // User Avatar - shows red dot if there are updates or unread notifications
        AvatarButton(
            user = currentUser,
            onClick = onAvatarClick,
            showBadge = (hasUnread || notificationCount > 0)
        )

        // Weight 1 makes the title take all the space between the side controls, so it stays
        // centered between them.
        Text(
            text = stringResource(id = string.Axon_Mobile_AllTasks_Title),
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            color = androidx.compose.ui.res.colorResource(id = R.color.neutral_n950),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .weight(1f)
                .graphicsLayer {
                    // Alpha is applied in the graphics layer, so the invisible title still keeps
                    // its layout space and the buttons never shift.
                    this.alpha = alpha
                },
        )

        // Notification and Search Icons
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Notification button with red dot
            NotificationButton(
                onClick = onNotificationClick,
                unreadCount = notificationCount
            )

            // Search button
            GradientIconButton(
                icon = painterResource(id = drawable.mino_icon_search_outlined),
                onClick = onSearchClick,
                contentDescription = "Search",
                tint = androidx.compose.ui.res.colorResource(id = R.color.neutral_n600),
                iconSize = 20.dp,
                height = 40.dp
            )
        }
    }
}

/**
 * Draws a notification icon button with a count badge. A count of 1–9 uses a 14 dp badge, 10–99
 * uses 16 dp, and anything above 99 uses 20 dp with "99+" at 8 sp. A count of zero or below shows
 * no badge.
 */
@Composable
private fun NotificationButton(
    onClick: () -> Unit,
    unreadCount: Int = 0
) {
    Box(modifier = Modifier) {
        GradientIconButton(
            icon = painterResource(id = drawable.mino_icon_notification_outlined),
            onClick = onClick,
            contentDescription = "Notifications",
            tint = androidx.compose.ui.res.colorResource(id = R.color.neutral_n600),
            iconSize = 20.dp,
            height = 40.dp
        )

        // Red badge with count
        if (unreadCount > 0) {
            // The badge is offset 4 dp right and 2 dp up, so it sits partly outside the button's
            // corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-2).dp)
                    .then(
                        if (unreadCount > 99) {
                            Modifier.size(20.dp)
                        } else if (unreadCount > 9) {
                            Modifier.size(16.dp)
                        } else {
                            Modifier.size(14.dp)
                        }
                    )
                    .background(
                        androidx.compose.ui.res.colorResource(id = R.color.token_function_danger),
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (unreadCount > 99) "99+" else unreadCount.toString(),
                    color = Color.White,
                    fontSize = if (unreadCount > 99) 8.sp else 10.sp,
                    fontWeight = FontWeight.W500,
                    lineHeight = 12.sp
                )
            }
        }
    }
}

/**
 * Draws a rounded card with a gift icon, a title and description that both have the app name
 * inserted, and a close icon. Tapping the card calls onClick, and the close icon's own clickable
 * calls onClose.
 */
@Composable
internal fun ReferralBanner(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The outer padding comes before the clip and clickable, so the tappable area is the rounded
    // background including its inner padding, but not the outer margin.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = androidx.compose.ui.res.colorResource(id = R.color.token_bg_mobile_bg_component)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(start = 14.dp, end = 14.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)
    ) {
        // Left: Gift icon
        Icon(
            painter = painterResource(id = drawable.mino_icon_gift_outlined),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = androidx.compose.ui.res.colorResource(id = R.color.token_icon_n1)
        )

        // Middle: Text content
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp)
        ) {
            // icuFormat receives the argument pair "appName" and AppBuildConstants.NAME to fill
            // the resource string. The description below is built the same way.
            androidx.compose.material3.Text(
                text = ICUUtils.icuFormat(
                    LocalContext.current,
                    stringResource(id = string.Axon_PointsReward_ShareWithFriends_Title),
                    "appName",
                    AppBuildConstants.NAME
                ),
                color = androidx.compose.ui.res.colorResource(id = R.color.token_text_body),
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            androidx.compose.material3.Text(
                text = ICUUtils.icuFormat(
                    LocalContext.current,
                    stringResource(id = string.Axon_PointsReward_ShareWithFriends_Desc),
                    "appName",
                    AppBuildConstants.NAME
                ),
                color = androidx.compose.ui.res.colorResource(id = R.color.token_text_placeholder),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Right: Close icon
        val closeInteractionSource = remember { MutableInteractionSource() }
        // The close target is only the 16 dp icon, with no ripple.
        Icon(
            painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
            contentDescription = "Close",
            modifier = Modifier
                .size(16.dp)
                .clickable(
                    interactionSource = closeInteractionSource,
                    indication = null,
                    onClick = onClose
                ),
            tint = androidx.compose.ui.res.colorResource(id = R.color.token_icon_n2)
        )
    }
}

/**
 * Maps the five keys that getDateGroup can return to localized headers. Any other key is returned
 * unchanged as the header text.
 */
@Composable
internal fun formatDateForGroup(dateKey: String): String {
    return when (dateKey) {
        "today" -> stringResource(id = string.Axon_HomePage_Today_Title)
        "yesterday" -> stringResource(id = string.Axon_HomePage_Yesterday_Title)
        "last7days" -> stringResource(id = string.Axon_HomePage_Last7Days_Title)
        "last30days" -> stringResource(id = string.Axon_HomePage_Last30Days_Title)
        "earlier" -> stringResource(id = string.Axon_HomePage_Earlier_Title)
        else -> dateKey
    }
}

// Buckets a date by whole days between its midnight and today's midnight
private fun getDateGroup(date: Date): String {
    // Both calendars use the device's default time zone. Setting each to midnight means a page at
    // 23:59 yesterday and one at 00:01 today end up one day apart, not two minutes.
    val today = Calendar.getInstance()
    val target = Calendar.getInstance()
    target.time = date
    today.set(Calendar.HOUR_OF_DAY, 0)
    today.set(Calendar.MINUTE, 0)
    today.set(Calendar.SECOND, 0)
    today.set(Calendar.MILLISECOND, 0)
    target.set(Calendar.HOUR_OF_DAY, 0)
    target.set(Calendar.MINUTE, 0)
    target.set(Calendar.SECOND, 0)
    target.set(Calendar.MILLISECOND, 0)
    // toDays truncates the millisecond difference between the two midnights to whole days.
    val days = TimeUnit.MILLISECONDS.toDays(today.timeInMillis - target.timeInMillis)
    // Days 2–6 count as last7days, 7–29 as last30days, and 30 or more as earlier. For example, 10
    // days gives last30days.
    return when {
        days == 0L -> "today"
        days == 1L -> "yesterday"
        days in 2L until 7L -> "last7days"
        days in 7L until 30L -> "last30days"
        else -> "earlier"
    }
}

/**
 * groupBy keeps keys in the order they are first seen, so the final sortedBy reorders the groups
 * into the fixed order of groupOrder. Groups with no pages never appear, and empty input gives an
 * empty list. Within a group, pages are sorted newest first. GroupedPage's date is taken from the
 * group's first page in input order, which is not necessarily the newest.
 */
private fun groupPagesByDate(pages: List<PageItem>): List<GroupedPage> {
    // These keys match exactly the strings getDateGroup returns, so indexOf always finds a
    // position for every group.
    val groupOrder = listOf("today", "yesterday", "last7days", "last30days", "earlier")
    return pages
        .groupBy { getDateGroup(it.date) }
        .map { (dateKey, groupPages) ->
            GroupedPage(dateKey, groupPages.first().date, groupPages.sortedByDescending { it.date })
        }
        .sortedBy { groupOrder.indexOf(it.dateKey) }
}
