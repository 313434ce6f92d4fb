package io.mirozo.app.home.setting.personalization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.home.R
import io.mirozo.app.home.setting.SettingTheme

@AndroidEntryPoint
class SkillWriteActivity : Hilt_SkillWriteActivity() {

    private val viewModel: SkillsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingTheme {
                val uiState by viewModel.uiState.collectAsState()
                SkillWriteScreen(
                    uiState.isUploading,
                    {
                        finish()
                    },
                    { filePath ->
                        viewModel.uploadSkill(filePath) {
                            Toast.makeText(
                                this,
                                getString(R.string.Axon_Skills_SkillCreated_Toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Set before finish() so the launching screen receives RESULT_OK after
                            // the upload callback runs.
                            setResult(RESULT_OK)
                            finish()
                        }
                    },
                )
                // Keyed on the error, so each new message shows one toast and recompositions with
                // the same error do not repeat it.
                LaunchedEffect(uiState.error) {
                    uiState.error?.let { errorMessage ->
                        Toast.makeText(
                            this@SkillWriteActivity,
                            errorMessage ,
                            Toast.LENGTH_SHORT
                        ).show()
                        // Resetting the error lets an identical message raised later fire the
                        // effect again, since an unchanged key would not restart it.
                        viewModel.clearError()
                    }
                }
            }
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SkillWriteActivity::class.java)
    }
}
