/*
 * Composes the home recommendation card inside a ConstraintLayout scope and snapshots the scope's
 * constraints after each composition. Each pass resets the scope, pins one card reference below a
 * guideline at 40% of the height, and renders HomeRecommendationContent, whose card clicks log an
 * event and call the matching entrance callback. A SideEffect then seeds start and end with the
 * first snapshot. After that, it sends each later snapshot through channel.
 */
package io.mirozo.app.home.task.hometab

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import io.mirozo.app.home.recommendation.components.HomeRecommendationContent
import io.mirozo.app.home.recommendation.data.HomeRecommendationState
import kotlinx.coroutines.channels.g_2

class TaskPendingConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: g_2<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val recommendationViewModel: HomeRecommendationViewModel,
    private val onRecordingSummaryClick: () -> Unit,
    private val onMeetingNoteClick: () -> Unit,
    private val onVoiceModeClick: () -> Unit,
    private val context: Context,
    private val recommendationState: State<HomeRecommendationState?>,
    private val contentAlpha: State<Float>,
    private val hasInputText: MutableState<Boolean>,
    private val showClipWebSiteOverlay: androidx.compose.runtime.MutableState<Boolean>
) {
    /**
     * This must run in composition because it calls composables and registers a SideEffect, and it
     * changes the passed-in scope on every recomposition.
     */
    @Composable
    operator fun invoke() {
        // Track content recompositions
        contentTracker.value = Unit
        // Ensure CompositionSource is set when content is composed.
        // Only set when Unknown.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope first stops references and guidelines from piling up, because
        // createRefs and createGuidelineFromTop add to the same scope on each recomposition.
        scope.reset()
        // Only the first created reference is destructured, and it is used for the card.
        val (cardRef) = scope.createRefs()
        // guideline at 40% from the top
        val guideline = scope.createGuidelineFromTop(0.4f)

        val cardModifier = with(scope) {
            Modifier.constrainAs(cardRef) {
                top.linkTo(guideline)
            }
        }

        val state = recommendationState.value
        // Actions stay enabled unless input text exists and the content is fully transparent. With
        // hasInputText true, an alpha of 0 gives false and an alpha of 0.3 gives true.
        HomeRecommendationContent(
            modifier = cardModifier,
            response = state?.response,
            contentAlpha = contentAlpha.value,
            allowActionsInteraction = !hasInputText.value || contentAlpha.value > 0f,
            onRefresh = { recommendationViewModel.refreshRecommendations() },
            onCardClick = { item ->
                when (item) {
                    is RecommendationItem.VoiceSummary -> {
                        logRecommendationCardClick(EntranceCardType.SUMMARY.name)
                        onRecordingSummaryClick()
                    }

                    is RecommendationItem.MeetingNote -> {
                        logRecommendationCardClick(EntranceCardType.MEETING.name)
                        onMeetingNoteClick()
                    }

                    is RecommendationItem.VoiceMode -> {
                        logRecommendationCardClick(EntranceCardType.CHAT.name)
                        onVoiceModeClick()
                    }

                    is RecommendationItem.ClipWeb -> {
                        CommonLog.track(
                            ClipLogDict.HOME_CLIP, ClipLogDict.KeySource to ClipLogDict.SourceHomeEntrance
                        )
                        // If the accessibility service is off, the card only raises the
                        // showClipWebSiteOverlay flag. The overlay with the subscription URL opens
                        // directly only when the service is on.
                        if (!context.isAccessibilityServiceEnabled()) {
                            showClipWebSiteOverlay.value = true
                        } else {
                            com.magicassistant.flipclip.helpers.overlay.OverlayController.show(context, ClipOverlayLauncher.SUBSCRIPTION_URL)
                        }
                    }

                    else -> { /* 其他类型暂无操作 */ }
                }
            },
            onLoadMoreCommunityFeeds = {
                recommendationViewModel.loadMoreCommunityFeeds()
            }
        )
        SideEffect {
            // Cloning gives a snapshot separate from the container that the next composition
            // resets and fills again.
            val current = RawConstraintSet(scope.containerObject.clone())

            // start 和 end 都有值时才发送
            if (start.value != null && end.value != null) {
                // Once both sides are seeded, each later snapshot goes to channel and start and
                // end stay as they are.
                channel.trySend(current)
            } else {
                // 否则，直接更新 start，end
                start.value = current
                // This reads start after the assignment above, so end receives the same snapshot
                // object and both are non-null at the next commit.
                end.value = start.value
            }
        }

    }
}
