/*
 * Shows the skills menu header inside a lazy list item: a centered message over two action rows,
 * one to create a skill through chat and one to upload a skill. Each row's click goes to a public
 * companion function, which hands off to a private one that logs a click event on the shared
 * skills-page event name and then acts. The chat path dismisses the menu and opens the recent list
 * screen with a ready-made prompt. The upload path calls the manage-skills callback.
 */
package io.mirozo.app.home.page.attachment

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.applogapi.MiroZoAppLog as AppLog
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor.SkillsClickType
import io.mirozo.app.home.recent.RecentListActivity

/**
 * Holds the colors and callbacks supplied by the caller; `context` is used later to read strings
 * and start the activity.
 */
class SkillsHeaderContent(
    private val iconColor: Color,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val openManageSkills: () -> Unit,
    private val headerTextColor: Color
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The Box fills the width, pads the message and centers it above the action rows.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.Axon_Skills_SlashMenu_NoSkills_Empty),
                    style = TextStyle(
                        color = headerTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                )
            }
            // The click lambda passes the stored `onDismiss` and `context` so the companion
            // function can close the menu and launch the chat screen.
            skillActionItem(
                iconRes = R.drawable.mino_icon_taskchat_outlined,
                label = stringResource(R.string.Axon_Skills_CreateViaChat_Option),
                iconColor = iconColor,
                onClick = { openCreateViaChat(onDismiss, context) }
            )
            skillActionItem(
                iconRes = R.drawable.mino_icon_upload_outlined,
                label = stringResource(R.string.Axon_Skills_UploadSkill_Option),
                iconColor = iconColor,
                onClick = { openUploadSkill(openManageSkills) }
            )
        }
    }

    companion object {
        /**
         * The order is fixed: log the event, dismiss the menu, build the prompt, then start the
         * activity.
         */
        private fun logCreateViaChat(dismiss: () -> Unit, context: Context) {
            AppLog.onEvent(
                "axon_mobile_input_skills_page_click",
                mutableMapOf("click" to SkillsClickType.CREATE_VIA_CHAT.value)
            )
            dismiss.invoke()

            val promptTemplate = context.getString(R.string.Axon_Skills_CreateViaChat_Prompt)
            // Every "{description}" token in the template is replaced with the placeholder string
            // wrapped in "[[text:" and "]]". For example, the template "Make a skill:
            // {description}" with the placeholder "what it does" becomes "Make a skill:
            // [[text:what it does]]". A template without the token is sent unchanged.
            val prompt = promptTemplate.replace(
                "{description}",
                "[[text:" + context.getString(R.string.Axon_Skills_CreateViaChat_Placeholder) + "]]"
            )

            val intent = RecentListActivity.createIntent(context)
            // The prompt reaches the activity as the "shared_text" extra.
            intent.putExtra("shared_text", prompt)
            // CLEAR_TOP with SINGLE_TOP means that if RecentListActivity is already in the task,
            // the activities above it are removed and the existing instance receives this intent
            // through onNewIntent.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        /**
         * Unlike the chat path, this path does not call a dismiss callback.
         */
        private fun logUploadSkill(openManageSkills: () -> Unit) {
            AppLog.onEvent(
                "axon_mobile_input_skills_page_click",
                mutableMapOf("click" to SkillsClickType.UPLOAD_SKILL.value)
            )
            openManageSkills.invoke()
        }

        /**
         * Public entry point used by the row's click lambda.
         */
        fun openCreateViaChat(dismiss: () -> Unit, context: Context) {
            logCreateViaChat(dismiss, context)
        }

        fun openUploadSkill(openManageSkills: () -> Unit) {
            logUploadSkill(openManageSkills)
        }
    }
}
