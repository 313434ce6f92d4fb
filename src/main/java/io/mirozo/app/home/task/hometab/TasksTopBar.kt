/*
 * Draws the top bar of the tasks home tab, with a sidebar button on the left and a credits control
 * on the right. TasksTopBar reads credits and plan state from the credits view model found through
 * LocalCreditsViewModel, and credits settings from AppSettingsCache. From these it decides whether
 * to show a daily-reward hint or an upgrade entry, then renders either a plain GradientTextButton
 * or the segmented HomeCreditsButton. It also preloads the credits H5 page into
 * FilePreviewWebViewPool once, and reloads it when the plan type changes, keeping the last seen
 * plan type in remembered state across recompositions.
 */
package io.mirozo.app.home.task.hometab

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.GetPlansResponse
import com.bytedance.axon.axon_android.PlanType
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.business.shared.credits.CreditsAndReferralConfig
import io.mirozo.app.business.shared.credits.GetSubscriptionConfigHandler
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.home.recent.LocalCreditsViewModel
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R
import io.mirozo.app.webcontainer.FilePreviewWebViewPool
import io.mirozo.app.webcontainer.InvalidateAndReloadTask
import io.mirozo.app.webcontainer.PreloadConfig
import logging.Logger2

/**
 * The text argument is not displayed here; it is only passed on to openCreditsPage and
 * openSubscriptionPage. showRedDot only adds the badge over the sidebar button.
 */
@Composable
fun TasksTopBar(
    modifier: Modifier = Modifier,
    text: String = "",
    onOpenDrawer: () -> Unit,
    showRedDot: Boolean = false
) {
    // Captured during composition so the preload effect and the credits click lambda can use it
    // later, outside composable scope.
    val context = LocalContext.current
    val neutral600 = colorResource(R.color.neutral_n600)
    val menuIconPainter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_sidebar_outlined)

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween together with the weighted Spacer keeps the sidebar button at the start and
        // the credits control at the end, whatever their widths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart)
                .padding(start = 22.dp, top = 17.dp, end = 22.dp, bottom = 13.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A wrapping Box lets the red dot be aligned to the button's top-end corner as an
            // overlay.
            Box {
                // Sidebar button
                GradientIconButton(
                    icon = menuIconPainter,
                    onClick = { onOpenDrawer() },
                    contentDescription = "Open Drawer",
                    tint = neutral600,
                    height = 40.dp,
                    iconSize = 20.dp
                )
                // Declared after the button so it draws on top of it: an 8dp circle inset 2dp from
                // the corner.
                if (showRedDot) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 2.dp, end = 2.dp)
                            .size(8.dp)
                            .background(colorResource(R.color.token_function_danger), CircleShape)
                    )
                }
            }
            Spacer(Modifier.weight(1f))

            // The view model may be absent, so each state falls back to a remembered local state
            // of the same type. Without a view model there are 0 credits and a null plan, so
            // neither the daily reward nor the upgrade entry can show.
            val creditsViewModel = LocalCreditsViewModel.current
            val totalCredits by (creditsViewModel?.totalCredits?.collectAsState()
                ?: remember { mutableStateOf(0L) })
            val planInfo by (creditsViewModel?.planInfo?.collectAsState()
                ?: remember { mutableStateOf<GetPlansResponse?>(null) })
            // With a null plan the comparison is false, so the upgrade entry stays hidden until
            // plan info arrives.
            val isFreePlan = planInfo?.currentPlan?.planType == PlanType.Free

            // Remembered without keys, so the setting is read once while this composable stays in
            // composition; later changes in the cache are not picked up until it re-enters.
            val config = remember {
                AppSettingsCache.getSetting(CreditsAndReferralConfig::class.java, "credits_and_referral_config")
            }
            val enableCreditsH5Landpage = config.enableCreditsH5Landpage
            val creditsPageUrl = config.creditsPageUrl
            val enableSubscriptionEntry = config.enableSubscriptionEntry

            // Comparing with true turns a missing plan or flag into false.
            val needCheckinClaim = planInfo?.needCheckinClaim == true
            val checkinClaimedToday = planInfo?.checkinClaimedToday == true
            val checkinRewardToday = planInfo?.checkinRewardToday ?: 0
            // All five conditions must hold. For example, needCheckinClaim true, not yet claimed,
            // reward 20, landpage enabled and a non-empty URL shows the hint; a reward of 0 or an
            // empty URL hides it.
            val showDailyReward = needCheckinClaim && !checkinClaimedToday && checkinRewardToday > 0 &&
                enableCreditsH5Landpage && creditsPageUrl.isNotEmpty()

            // Keyed on the URL, so a new URL builds a new config, which registers
            // GetSubscriptionConfigHandler under "subscription.get_config".
            val creditsPreloadConfig = remember(creditsPageUrl) {
                PreloadConfig(creditsPageUrl, mapOf("subscription.get_config" to GetSubscriptionConfigHandler()))
            }
            // These two flags survive recomposition but reset if the bar leaves composition, which
            // leads to a fresh preload when it returns.
            val hasPreloaded = remember { mutableStateOf(false) }
            val previousPlanType = remember { mutableStateOf<PlanType?>(null) }

            // Preload the credits H5 page once, then reload it whenever the plan type changes
            LaunchedEffect(enableCreditsH5Landpage, creditsPageUrl, planInfo) {
                // The effect restarts whenever planInfo changes as a whole, but a reload happens
                // only when the plan type itself differs from the recorded one.
                if (enableCreditsH5Landpage && creditsPageUrl.isNotEmpty()) {
                    // The first run only preloads, records the plan type and returns, so it never
                    // triggers a reload. If planInfo is still null then, null is recorded, and the
                    // plan's first arrival (for example Free) counts as a change and reloads once.
                    if (!hasPreloaded.value) {
                        FilePreviewWebViewPool.preload(context, creditsPreloadConfig)
                        Logger2.info("TasksTabContent", "Preloading credits H5 page: $creditsPageUrl", null)
                        hasPreloaded.value = true
                        previousPlanType.value = planInfo?.currentPlan?.planType
                        return@LaunchedEffect
                    }
                    val planType = planInfo?.currentPlan?.planType
                    // A null plan type is ignored, so losing plan info neither reloads nor
                    // overwrites the recorded type.
                    if (planType != null && planType != previousPlanType.value) {
                        val url = creditsPreloadConfig.url
                        // The isNotEmpty check above still admits a whitespace-only URL; this
                        // branch skips the reload for it.
                        if (url.isBlank()) {
                            Logger2.warn("FilePreviewWebViewPool", "invalidateAndReload: URL is blank, skipping", null)
                        } else {
                            // The invalidate task is posted to the pool's handler and runs later
                            // on it, while preload is called right away on the effect's coroutine.
                            FilePreviewWebViewPool.mainHandler.post(InvalidateAndReloadTask(url))
                            FilePreviewWebViewPool.preload(context, creditsPreloadConfig)
                        }
                        Logger2.info(
                            "TasksTabContent",
                            "Plan changed (${previousPlanType.value} -> $planType), refreshing credits H5 page",
                            null
                        )
                        // Recorded even when the URL was blank, so the same plan type does not log
                        // a change again.
                        previousPlanType.value = planType
                    }
                }
            }

            // The credits segment and the daily-reward segment both open this same page.
            val onCreditsClick: () -> Unit = {
                openCreditsPage(context, enableCreditsH5Landpage, text, creditsPageUrl)
            }
            // The daily reward takes precedence, so the upgrade entry and the reward hint never
            // show together.
            val showUpgrade = isFreePlan && enableSubscriptionEntry && !showDailyReward
            val onDailyRewardClick: () -> Unit = { onCreditsClick() }

            if (showDailyReward) {
                // Keyed on Unit inside the if, so it logs once each time the hint enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    Logger2.info("TasksTabContent", "Daily reward gift hint exposed (today=$checkinRewardToday)", null)
                }
            }

            // With neither extra segment to show, the simpler single-action button is enough.
            if (!showUpgrade && !showDailyReward) {
                GradientTextButton(
                    modifier = Modifier.height(36.dp),
                    text = creditsViewModel?.formatNumber(totalCredits) ?: "0",
                    iconRes = drawable.mino_icon_aifeature_outlined,
                    onClick = onCreditsClick
                )
            } else {
                // Exactly one of showDailyReward and showUpgrade is true on this branch. The
                // reward dot follows the same flag as the reward segment.
                HomeCreditsButton(
                    modifier = Modifier.height(36.dp),
                    creditsText = creditsViewModel?.formatNumber(totalCredits) ?: "0",
                    onCreditsClick = onCreditsClick,
                    showDailyReward = showDailyReward,
                    dailyRewardText = creditsViewModel?.formatNumber(checkinRewardToday.toLong())
                        ?: checkinRewardToday.toString(),
                    showDailyRewardDot = showDailyReward,
                    onDailyRewardClick = onDailyRewardClick,
                    showUpgrade = showUpgrade,
                    onUpgradeClick = { openSubscriptionPage(text) }
                )
            }
        }
    }
}

/**
 * A stateless pill that shows the credits segment and, depending on its flags, a daily-reward
 * segment and an upgrade segment, each separated by a thin divider. Each segment forwards its taps
 * to its own callback.
 */
@Composable
private fun HomeCreditsButton(
    modifier: Modifier = Modifier,
    creditsText: String,
    onCreditsClick: () -> Unit,
    showDailyReward: Boolean = false,
    dailyRewardText: String? = null,
    showDailyRewardDot: Boolean = false,
    onDailyRewardClick: () -> Unit = {},
    showUpgrade: Boolean = false,
    onUpgradeClick: () -> Unit = {}
) {
    // Also drives the corner radius: half of 36dp gives fully rounded 18dp ends.
    val buttonHeight = 36.dp
    val neutral150 = colorResource(R.color.neutral_n150)
    val neutral100 = colorResource(R.color.neutral_n100)
    val neutral200 = colorResource(R.color.neutral_n200)
    val borderColor = colorResource(R.color.token_bg_mobile_bg_component)
    val contentColor = colorResource(R.color.neutral_n600)
    val upgradeColor = colorResource(R.color.token_text_selected)
    val dividerColor = colorResource(R.color.neutral_n950).copy(alpha = 0.1f)

    // The border comes before clip, so it is not clipped. The gradient drawBehind comes after
    // clip, so the gradient fill is clipped to the rounded shape.
    Box(
        modifier = modifier
            .height(buttonHeight)
            .drawBehind { }
            .border(1.dp, borderColor, RoundedCornerShape(buttonHeight / 2))
            .clip(RoundedCornerShape(buttonHeight / 2))
            .drawBehind {
                // A three-stop top-to-bottom gradient over the whole pill.
                drawRect(Brush.verticalGradient(listOf(neutral150, neutral100, neutral200)))
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A remembered interaction source with a null indication makes the segment clickable
            // without a ripple; the other segments use the same pattern.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCreditsClick
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(drawable.mino_icon_aifeature_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = contentColor
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = creditsText,
                    color = contentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
            }
            // Divider layout: 8dp gap, a 1dp by 14dp line, then another 8dp gap.
            if (showDailyReward) {
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(14.dp)
                        .background(dividerColor)
                )
                Spacer(Modifier.width(8.dp))
                Box {
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDailyRewardClick
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(drawable.mino_icon_gift_outlined),
                            contentDescription = "Daily Reward",
                            modifier = Modifier.size(18.dp),
                            tint = contentColor
                        )
                        // A null or empty reward text leaves only the gift icon, without the extra
                        // spacer.
                        if (!dailyRewardText.isNullOrEmpty()) {
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = dailyRewardText,
                                color = contentColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W500
                            )
                        }
                    }
                    // Offset 2dp right and 2dp up, so the dot sits partly outside the gift icon's
                    // top-end corner.
                    if (showDailyRewardDot) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .align(Alignment.TopEnd)
                                .offset(2.dp, (-2).dp)
                                .background(colorResource(R.color.token_function_danger), CircleShape)
                        )
                    }
                }
            }
            // Uses the same divider layout as the daily-reward segment.
            if (showUpgrade) {
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(14.dp)
                        .background(dividerColor)
                )
                Spacer(Modifier.width(8.dp))
                // The label itself is the tap target for the upgrade action.
                Text(
                    text = stringResource(string.Axon_MobileSubscription_Upgrade_Button),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onUpgradeClick
                    ),
                    color = upgradeColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500
                )
            }
        }
    }
}
