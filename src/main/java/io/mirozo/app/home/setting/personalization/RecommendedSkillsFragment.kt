/*
 * Fragment that hosts a Compose screen of recommended skills and routes each of its actions to
 * SkillsViewModel or to another screen. On first composition it asks the view model to load both
 * skill lists. Three effects watch one-shot fields of uiState, show a toast and clear the field.
 * "Try" opens RecentListActivity with a prefilled prompt, and "share" copies a link that the view
 * model returns.
 */
package io.mirozo.app.home.setting.personalization

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.showToast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bytedance.axon.axon_android.RecommendedSkill
import dagger.hilt.android.AndroidEntryPoint
import eventbus.AppEventBus
import io.mirozo.app.common.event.AppEvent
import io.mirozo.app.home.R
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.setting.SettingTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecommendedSkillsFragment : Hilt_RecommendedSkillsFragment() {

    companion object {
        fun newInstance() = RecommendedSkillsFragment()
    }

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes but not removal of the fragment.
     */
    val viewModel: SkillsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so the whole UI lives in the setContent
        // block.
        return ComposeView(requireContext()).apply {
            setContent {
                SettingTheme {
                    // collectAsState recomposes the content on every new uiState emission.
                    val uiState by viewModel.uiState.collectAsState()

                    // Load data when the screen is shown
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, this effect runs once each time the composition is
                        // created, not on recomposition. A recreated view therefore loads both
                        // lists again.
                        viewModel.loadSkills()
                        viewModel.loadRecommendedSkills()
                    }

                    // Show error toast
                    LaunchedEffect(uiState.error) {
                        uiState.error?.let { error ->
                            showToast(context, error)
                            // Clearing resets the key to null, so a later error with the same text
                            // still changes the key and shows again.
                            viewModel.clearError()
                        }
                    }

                    // Show success toast
                    LaunchedEffect(uiState.successMessage) {
                        uiState.successMessage?.let { message ->
                            showToast(context, message)
                            viewModel.clearSuccessMessage()
                        }
                    }

                    // Show "added to skills" toast
                    LaunchedEffect(uiState.addedSkillName) {
                        uiState.addedSkillName?.let { skillName ->
                            val template = context.getString(R.string.Axon_Skills_Recommended_AddedToSkills_Toast)
                            // For a template like "{name} added" and the skill "Notes", the toast
                            // reads "Notes added".
                            showToast(context, template.replace("{name}", skillName))
                            viewModel.clearAddedSkillName()
                        }
                    }

                    // The callbacks are positional and must stay in the screen's parameter order:
                    // back, add, try, share, delete.
                    RecommendedSkillsScreen(
                        uiState.recommendedSkills,
                        uiState.isLoadingRecommended,
                        uiState.addingRecommendedIds,
                        { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        { skill ->
                            viewModel.addRecommendedSkill(skill.id, skill.name)
                        },
                        { skill -> tryRecommendedSkillInChat(skill) },
                        { skill -> shareRecommendedSkill(skill) },
                        { skill -> viewModel.deleteRecommendedInstalledSkill(skill.name, skill.id) }
                    )
                }
            }
        }
    }

    fun tryRecommendedSkillInChat(skill: RecommendedSkill) {
        SkillsTracker.recommendedSkillTry(skill.id)
        // In the prompt, {skill} becomes the skill's name and {task} becomes this bracketed
        // placeholder.
        val placeholder = "[[text:${getString(R.string.Axon_Skills_TrySkill_Placeholder)}]]"
        val prompt = getString(R.string.Axon_Skills_TrySkill_Prompt)
            .replace("{skill}", skill.name)
            .replace("{task}", placeholder)
        // The event is published in a coroutine, so it may finish after startActivity below.
        lifecycleScope.launch {
            AppEventBus.publish(AppEvent.DismissAttachmentSheet)
        }
        val intent = RecentListActivity.createIntent(requireContext()).apply {
            putExtra("shared_text", prompt)
            // If RecentListActivity is already in the task, the activities above it are closed.
            // The existing instance then receives this intent instead of a new one being created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(intent)
    }

    fun shareRecommendedSkill(skill: RecommendedSkill) {
        SkillsTracker.recommendedSkillShare(skill.id)
        // A null link means nothing is copied and no toast appears.
        viewModel.shareSkill(skill.id, skill.name) { shareLink: String? ->
            if (shareLink != null) {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("skill_share_url", shareLink)
                clipboard.setPrimaryClip(clip)
                // requireContext throws if the fragment is detached by the time the callback runs.
                showToast(requireContext(), getString(R.string.Axon_Mobile_Copied_Toast))
            }
        }
    }
}
