/*
 * Fills a lazy list with home entrance cards in a fixed order: recording summary, then the
 * in-house meeting recording card on the two in-house flavors only, then chat, ask, camera, clip
 * and upload. Each card's click goes to the matching constructor callback, and titles and
 * descriptions come from string resources as each item composes.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.res.stringResource
import buildinfo.AppBuildConstants
import io.mirozo.app.R

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed straight to a lazy list as its
 * content; the list holds six cards, or seven on the in-house flavors.
 */
class QuickActionsRowContent(
    val onRecordingSummaryClick: () -> Unit,
    val onMeetingNoteClick: () -> Unit,
    val showInhouseActions: Boolean,
    val onVoiceModeClick: () -> Unit,
    val onAskClick: () -> Unit,
    val onScanClick: () -> Unit,
    val onClipClick: () -> Unit,
    val onUploadClick: () -> Unit,
    val onImageClick: () -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each scope.item adds one list entry, so the order of these calls is the on-screen order of
     * the cards.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            HomeEntranceCard(
                title = stringResource(R.string.home_entrance_recording_summary_title),
                description = stringResource(R.string.home_entrance_recording_summary_desc),
                iconRes = R.mipmap.ic_luyinzong_biannqian,
                onEntranceClick = onRecordingSummaryClick,
                tips = stringResource(R.string.home_entrance_recording_summary_legend)
            )
        }
        // The flavor must equal one of these two exact strings. Any other flavor never adds the
        // card at all, so the cards below move up by one slot.
        if (AppBuildConstants.FLAVOR == "inhouse" || AppBuildConstants.FLAVOR == "inhouse-public") {
            scope.item {
                // showInhouseActions only turns this card's legend on or off; the flavor check
                // above decides whether the card exists.
                HomeEntranceCard(
                    title = stringResource(R.string.inhouse_meeting_recording),
                    description = stringResource(R.string.inhouse_meeting_recording_description),
                    iconRes = R.drawable.ic_meeting_recording,
                    onEntranceClick = {
                        onMeetingNoteClick()
                    },
                    showLegendCard = showInhouseActions
                )
            }
        }
        scope.item {
            HomeEntranceCard(
                title = stringResource(R.string.chat_entrance_text_chat_title),
                description = stringResource(R.string.chat_entrance_text_chat_desc),
                iconRes = R.mipmap.ic_new_chat,
                onEntranceClick = { onVoiceModeClick() }
            )
        }
        scope.item {
            HomeEntranceCard(
                title = stringResource(R.string.chat_entrance_ask_title),
                description = stringResource(R.string.chat_entrance_ask_desc),
                iconRes = R.mipmap.ic_new_ask,
                onEntranceClick = { onAskClick() }
            )
        }
        // Only the camera card passes isRedPoint = false explicitly; the other cards leave
        // HomeEntranceCard's default.
        scope.item {
            HomeEntranceCard(
                title = stringResource(R.string.chat_entrance_camera_title),
                description = stringResource(R.string.chat_entrance_camera_desc),
                iconRes = R.mipmap.ic_new_search,
                onEntranceClick = { onScanClick() },
                isRedPoint = false
            )
        }
        scope.item {
            HomeEntranceCard(
                title = stringResource(R.string.chat_entrance_clip_title),
                description = stringResource(R.string.chat_entrance_clip_desc),
                iconRes = R.mipmap.ic_new_clip,
                onEntranceClick = { onClipClick() }
            )
        }
        scope.item {
            HomeEntranceCard(
                title = stringResource(R.string.chat_entrance_file_upload_title),
                description = stringResource(R.string.chat_entrance_file_upload_desc),
                iconRes = R.mipmap.ic_new_upload,
                onEntranceClick = { onUploadClick() }
            )
        }
    }
}
