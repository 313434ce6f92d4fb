package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.bytedance.axon.axon_android.SkillContent
import com.bytedance.axon.axon_android.SkillContentCallback
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.setting.SettingTheme
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject

@AndroidEntryPoint
class SkillDetailActivity : Hilt_SkillDetailActivity() {

    companion object {
        /**
         * Keys are private, so createIntent is the only way to fill these extras.
         */
        private const val EXTRA_SKILL_ID = "extra_skill_id"
        private const val EXTRA_SKILL_NAME = "extra_skill_name"
        private const val EXTRA_SKILL_DESCRIPTION = "extra_skill_description"
        private const val EXTRA_SKILL_ENABLED = "extra_skill_enabled"
        private const val EXTRA_SKILL_VERSION = "extra_skill_version"
        private const val EXTRA_SKILL_LICENSE = "extra_skill_license"
        private const val EXTRA_SKILL_FILE_TOKEN = "extra_skill_file_token"
        private const val EXTRA_SHOW_TRY_BUTTON = "extra_show_try_button"

        fun createIntent(
            context: Context,
            skillId: String,
            skillName: String,
            skillDescription: String,
            skillEnabled: Boolean,
            skillVersion: String,
            skillLicense: String,
            skillFileToken: String,
            showTryButton: Boolean = true
        ): Intent {
            return Intent(context, SkillDetailActivity::class.java).apply {
                putExtra(EXTRA_SKILL_ID, skillId)
                putExtra(EXTRA_SKILL_NAME, skillName)
                putExtra(EXTRA_SKILL_DESCRIPTION, skillDescription)
                putExtra(EXTRA_SKILL_ENABLED, skillEnabled)
                putExtra(EXTRA_SKILL_VERSION, skillVersion)
                putExtra(EXTRA_SKILL_LICENSE, skillLicense)
                putExtra(EXTRA_SKILL_FILE_TOKEN, skillFileToken)
                putExtra(EXTRA_SHOW_TRY_BUTTON, showTryButton)
            }
        }
    }

    @Inject
    lateinit var rustViewModel: RustViewModel

    private var skillData: SkillDisplayData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()

        // Parse intent data
        skillData = SkillDisplayData(
            id = intent.getStringExtra(EXTRA_SKILL_ID) ?: "",
            name = intent.getStringExtra(EXTRA_SKILL_NAME) ?: "",
            description = intent.getStringExtra(EXTRA_SKILL_DESCRIPTION) ?: "",
            enabled = intent.getBooleanExtra(EXTRA_SKILL_ENABLED, false),
            version = intent.getStringExtra(EXTRA_SKILL_VERSION) ?: "",
            license = intent.getStringExtra(EXTRA_SKILL_LICENSE) ?: "",
            fileToken = intent.getStringExtra(EXTRA_SKILL_FILE_TOKEN) ?: ""
        )

        // Defaults to true, matching the createIntent default.
        val showTryButton = intent.getBooleanExtra(EXTRA_SHOW_TRY_BUTTON, true)

        setContent {
            SettingTheme {
                skillData?.let { skill ->
                    SkillDetailScreen(
                        skill,
                        showTryButton,
                        { finish() },
                        { trySkillInChat(skill) },
                        { callback -> loadSkillContent(skill, callback) },
                        { fileName, content -> openMarkdownViewer(fileName, content) }
                    )
                }
            }
        }
    }

    private fun loadSkillContent(skill: SkillDisplayData, callback: (SkillContent?, String?) -> Unit) {
        // A missing extra also arrives here as "", so loading fails fast without calling into the
        // skills VM.
        if (skill.fileToken.isEmpty()) {
            callback.invoke(null, "No file token available")
            return
        }

        val rustModel = rustViewModel.currentUserVM
        val skillsVm = rustModel?.getSkillsVm()
        // No current user or no skills VM is reported through the same error callback rather than
        // thrown.
        if (skillsVm == null) {
            callback.invoke(null, "Skills VM not available")
            return
        }

        skillsVm.getSkillContent(
            skill.id,
            skill.name,
            skill.fileToken,
            object : SkillContentCallback {
                override fun onSuccess(content: SkillContent) {
                    // The skills callback may arrive off the main thread, so results are posted to
                    // the UI thread before the screen sees them.
                    runOnUiThread {
                        callback.invoke(content, null)
                    }
                }

                override fun onFailed(error: String) {
                    runOnUiThread {
                        callback.invoke(null, error)
                    }
                }
            }
        )
    }

    private fun openMarkdownViewer(fileName: String, content: String) {
        startActivity(MarkdownViewerActivity.createIntent(this, fileName, content))
    }

    private fun trySkillInChat(skill: SkillDisplayData) {
        // Both keys are replaced everywhere they appear, skill first. For example, "Use {skill}
        // for {task}" with name "PDF" gives "Use PDF for [[text:<placeholder>]]".
        val taskPlaceholder = "[[text:${getString(R.string.Axon_Skills_TrySkill_Placeholder)}]]"
        val promptTemplate = getString(R.string.Axon_Skills_TrySkill_Prompt)
        val promptText = promptTemplate.replace("{skill}", skill.name).replace("{task}", taskPlaceholder)

        val intent = RecentListActivity.createIntent(this)
        intent.putExtra("shared_text", promptText)
        // If RecentListActivity is already in the stack, activities above it, including this one,
        // are cleared and that instance gets the intent in onNewIntent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }
}
