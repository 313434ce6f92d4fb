/*
 * Collects a skill's name, description and instructions in a Compose form, turns them into a
 * Markdown file with a front-matter header, writes it to the cache directory and passes its path
 * on for upload. SkillWriteActivity reads uiState from SkillsViewModel and hands SkillWriteScreen
 * the isUploading flag plus two callbacks: one for back and one for a finished file path.
 * SkillWriteScreen keeps each field's text and error in local state. The onXChange helpers filter
 * typed input, and the Create click validates the fields and builds the file. Upload errors come
 * back through uiState.error; each one is shown as a toast and then cleared.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.universedesign.R as UiR
import java.io.File

@AndroidEntryPoint
class SkillWriteActivity : Hilt_SkillWriteActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * while the upload runs.
     */
    private val viewModel: SkillsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SettingTheme {
                // Each new uiState emission recomposes the screen, so isUploading disables the
                // fields and swaps the button label for a spinner.
                val uiState by viewModel.uiState.collectAsState()
                SkillWriteScreen(
                    uiState.isUploading,
                    {
                        // Back finishes without calling setResult, so the caller sees the
                        // activity's default result.
                        finish()
                    },
                    { filePath ->
                        viewModel.uploadSkill(filePath) {
                            // This block is the callback handed to uploadSkill; when the view
                            // model invokes it, the activity confirms with a toast, reports
                            // RESULT_OK and closes.
                            Toast.makeText(
                                this,
                                getString(R.string.Axon_Skills_SkillCreated_Toast),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Lets the screen that launched this one tell a created skill apart
                            // from a plain back press.
                            setResult(RESULT_OK)
                            finish()
                        }
                    },
                )
                // Keyed on the error value, so the effect reruns only when it changes. clearError
                // sets it back to null, and that null run does nothing. A later identical message
                // is then a change from null again, so it is shown again.
                LaunchedEffect(uiState.error) {
                    uiState.error?.let { errorMessage ->
                        Toast.makeText(
                            this@SkillWriteActivity,
                            errorMessage ,
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.clearError()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns an explicit intent for starting this screen.
         */
        fun createIntent(context: Context) = Intent(context, SkillWriteActivity::class.java)
    }
}

@Composable
fun SkillWriteScreen(
    isUploading: Boolean,
    onBack: () -> Unit,
    onCreateSkill: (String) -> Unit,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Held with remember rather than rememberSaveable, so typed text does not survive activity
    // recreation.
    var skillName by remember { mutableStateOf("") }
    // Null means no error; non-null text is shown under the field and turns its border red.
    var skillNameError by remember { mutableStateOf<String?>(null) }
    var description by remember { mutableStateOf("") }
    var descriptionError by remember { mutableStateOf<String?>(null) }
    var instructions by remember { mutableStateOf("") }
    var instructionsError by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(UiR.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.systemBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty title; the trailing slot is the Create button, which is clickable only while all
        // three fields are non-blank and no upload is running.
        TitleBar(
            title = "",
            onBackClick = onBack,
            trailingContent = {
                val isEnabled = skillName.isNotBlank() && description.isNotBlank() && instructions.isNotBlank()
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            indication = null,
                            interactionSource = interactionSource,
                            enabled = !isUploading && isEnabled,
                            onClick = {
                                var hasError = false

                                if (skillName.isBlank()) {
                                    // Each field is checked on its own rather than stopping at the
                                    // first failure, so one click marks every blank field.
                                    skillNameError = "Required"
                                    hasError = true
                                } else {
                                    // A field that passes has its earlier error cleared in the
                                    // same click.
                                    skillNameError = null
                                }

                                if (description.isBlank()) {
                                    descriptionError = "Required"
                                    hasError = true
                                } else {
                                    descriptionError = null
                                }

                                if (instructions.isBlank()) {
                                    instructionsError = "Required"
                                    hasError = true
                                } else {
                                    instructionsError = null
                                }

                                if (!hasError) {
                                    // Escape backslashes and quotes for the double-quoted front matter values
                                    val escapedName = skillName.trim().replace("\\", "\\\\").replace("\"", "\\\"")
                                    // Escaped in the same order as the name: backslashes first, so
                                    // the backslashes added before quotes are not doubled again.
                                    val escapedDescription = description.trim().replace("\\", "\\\\").replace("\"", "\\\"")
                                    val nameField = "name: \"$escapedName\""
                                    val descField = "description: \"$escapedDescription\""
                                    // Example: name my-skill, description He said "hi",
                                    // instructions Do X give a first --- line, name: "my-skill",
                                    // description: "He said \"hi\"", a second --- line, a blank
                                    // line, then Do X. Instructions are trimmed but not escaped
                                    // because they sit below the header.
                                    val uploadContent = "---\n$nameField\n$descField\n---\n\n${instructions.trim()}"

                                    try {
                                        // createTempFile inserts a generated part between the
                                        // SKILL prefix and the .md suffix, so each attempt writes
                                        // a file with a new name.
                                        val tempFile = File.createTempFile("SKILL", ".md", context.cacheDir)
                                        tempFile.writeText(uploadContent)
                                        // Only the absolute path leaves this screen; reading and
                                        // uploading the file happens in the callback.
                                        onCreateSkill(tempFile.absolutePath)
                                    } catch (e: Exception) {
                                        // Catches failures from creating or writing the file and
                                        // anything onCreateSkill throws synchronously; the form
                                        // keeps its text, so the user can press Create again.
                                        Toast.makeText(context, "Failed to create skill: ${e.message}", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner takes the label's place during upload; the click is already
                    // disabled by isUploading.
                    if (isUploading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            strokeWidth = 2.dp,
                            color = colorResource(UiR.color.primary_pri500),
                        )
                    } else {
                        // Grey until all three fields are non-blank, matching the enabled
                        // condition of the click.
                        Text(
                            text = stringResource(R.string.Axon_WriteSkill_Create_Button),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            color = if (isEnabled) colorResource(UiR.color.primary_pri500)
                            else colorResource(UiR.color.neutral_n400),
                        )
                    }
                }
            }
        )
        // weight(1f) gives the form all height below the title bar, and verticalScroll lets long
        // instructions scroll inside it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Single-line field with a 64-character counter; the same limit is enforced in
            // onSkillNameChange.
            FormField(
                label = stringResource(R.string.Axon_WriteSkill_SkillName_Title),
                value = skillName,
                onValueChange = { newValue -> onSkillNameChange(
                    { skillName = it },
                    { skillNameError = it },
                    newValue,
                ) },
                placeholder = stringResource(R.string.Axon_WriteSkill_SkillName_Placeholder),
                error = skillNameError,
                maxLength = 64,
                currentLength = skillName.length,
                singleLine = true,
                minLines = 1,
                maxLines = Int.MAX_VALUE,
                enabled = !isUploading,
            )

            // Three to five visible lines, counter against 400, the cap applied in
            // onDescriptionChange.
            FormField(
                label = stringResource(R.string.Axon_WriteSkill_Description_Title),
                value = description,
                onValueChange = { newValue -> onDescriptionChange(
                    { description = it },
                    { descriptionError = it },
                    newValue,
                ) },
                placeholder = stringResource(R.string.Axon_WriteSkill_Description_Placeholder),
                error = descriptionError,
                maxLength = 400,
                currentLength = description.length,
                singleLine = false,
                minLines = 3,
                maxLines = 5,
                enabled = !isUploading,
            )

            // Null maxLength and currentLength hide the counter, and no length cap is applied.
            FormField(
                label = stringResource(R.string.Axon_WriteSkill_Instructions_Title),
                value = instructions,
                onValueChange = { newValue -> onInstructionsChange(
                    { instructions = it },
                    { instructionsError = it },
                    newValue,
                ) },
                placeholder = stringResource(R.string.Axon_WriteSkill_Instructions_Placeholder),
                error = instructionsError,
                maxLength = null,
                currentLength = null,
                singleLine = false,
                minLines = 8,
                maxLines = 20,
                enabled = !isUploading,
            )
        }
    }
}

/**
 * Shared layout for one labelled, required input: header row, text field, optional error line.
 */
@Composable
private fun FormField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    error: String? = null,
    maxLength: Int? = null,
    currentLength: Int? = null,
    singleLine: Boolean = false,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = label,
                    fontSize = 14.sp,
                    color = colorResource(UiR.color.neutral_n900),
                )
                // Red asterisk on every field, since all three are required.
                Text(
                    text = " *",
                    fontSize = 14.sp,
                    color = colorResource(UiR.color.red_r500),
                )
            }
            // Shown only when both numbers are given, e.g. 12/64.
            if (maxLength != null && currentLength != null) {
                Text(
                    text = "$currentLength/$maxLength",
                    fontSize = 12.sp,
                    color = colorResource(UiR.color.neutral_n400),
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // For single-line fields, minLines and maxLines are forced to 1 whatever the caller
        // passed.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            singleLine = singleLine,
            minLines = if (singleLine) 1 else minLines,
            maxLines = if (singleLine) 1 else maxLines,
            placeholder = {
                Text(
                    text = placeholder,
                    color = colorResource(UiR.color.neutral_n400),
                )
            },
            isError = error != null,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colorResource(UiR.color.primary_pri500),
                unfocusedBorderColor = colorResource(UiR.color.neutral_n200),
                errorBorderColor = colorResource(UiR.color.red_r500),
                focusedContainerColor = colorResource(UiR.color.neutral_n00),
                unfocusedContainerColor = colorResource(UiR.color.neutral_n00),
                disabledContainerColor = colorResource(UiR.color.neutral_n100),
            ),
        )

        // Error text appears only after a Create click has set it, and the field's change handler
        // clears it once the input is non-blank.
        if (error != null) {
            Text(
                text = error,
                fontSize = 12.sp,
                color = colorResource(UiR.color.red_r500),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

// Turns whitespace and underscores into hyphens and keeps only letters, digits and hyphens
private fun onSkillNameChange(
    setName: (String) -> Unit,
    setError: (String?) -> Unit,
    newValue: String,
) {
    // Order matters: runs of whitespace and underscores become one hyphen before other characters
    // are stripped, or spaces would simply vanish. Example: My skill_v2! becomes My-skill-v2! and
    // then My-skill-v2. \p{L} and \p{N} keep letters and digits from any script. The result is cut
    // to 64 characters.
    val filtered = newValue
        .replace("[\\s_]+".toRegex(), "-")
        .replace("[^\\p{L}\\p{N}-]".toRegex(), "")
        .take(64)
    setName(filtered)
    // Input that is blank after filtering never sets an error here; Required appears only after a
    // Create click.
    if (filtered.isNotBlank()) {
        setError(null)
    }
}

private fun onDescriptionChange(
    setValue: (String) -> Unit,
    setError: (String?) -> Unit,
    newValue: String,
) {
    // Text pasted past 400 characters is cut off at 400.
    setValue(newValue.take(400))
    if (newValue.isNotBlank()) {
        setError(null)
    }
}

private fun onInstructionsChange(
    setValue: (String) -> Unit,
    setError: (String?) -> Unit,
    newValue: String,
) {
    // Stored unchanged; trimming happens only when the file content is built.
    setValue(newValue)
    if (newValue.isNotBlank()) {
        setError(null)
    }
}
