package io.mirozo.app.home.recommendation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import io.mirozo.app.home.R

// 链接 Chip 的尾部内容
private val linkChipContent: @Composable () -> Unit = {}

// 语音模式 Chip 的尾部内容
private val voiceChipContent: @Composable () -> Unit = {}

@Composable
fun QuickActionChip(
    modifier: Modifier = Modifier,
    type: QuickActionType,
    onClick: () -> Unit,
) {
    // Each type maps to a label and an icon. OPEN_CLAW uses fixed text and a null painter, so BaseChip
    // draws no icon.
    val (text, painter) = with(type) {
        when (this) {
            QuickActionType.TRANSCRIBE -> {
                stringResource(R.string.Axon_Mobile_RecordTranscribe_Menu) to painterResource(
                    id = R.drawable.mino_icon_microphone_outlined
                )
            }

            QuickActionType.MEETING_NOTE -> {
                stringResource(R.string.Axon_Mobile_MeetingNotes_Menu) to painterResource(
                    id = R.drawable.mino_icon_meetingnote_outlined
                )
            }

            QuickActionType.SUMMARIZE_LINK -> {
                stringResource(R.string.Axon_Mobile_Memos_AddLink_Button) to painterResource(
                    id = R.drawable.mino_icon_public_getpublicsources_outlined
                )
            }

            QuickActionType.VOICE_MODE -> {
                stringResource(R.string.Axon_HomePage_VoiceMode_Button) to painterResource(
                    id = R.drawable.mino_icon_viocemode_outlined
                )
            }

            QuickActionType.OPEN_CLAW -> {
                "🦞 OpenClaw" to null
            }
        }
    }
    // Only SUMMARIZE_LINK and VOICE_MODE pass a trailing content slot. The others pass null, so BaseChip adds
    // nothing after the text.
    val content: (@Composable () -> Unit)? = when (type) {
        QuickActionType.SUMMARIZE_LINK -> linkChipContent
        QuickActionType.VOICE_MODE -> voiceChipContent
        else -> null
    }
    // BaseChip defaults apply here: 40dp height, one line of text, 16dp icon.
    BaseChip(
        modifier = modifier,
        painter = painter,
        text = text,
        onClick = onClick,
        content = content,
    )
}
