/*
 * Renders a dialog body where the user picks one voice model from a dropdown, with a description
 * panel below it. The caller owns both MutableState values: the expansion flag and the selected
 * model. This composable reads them to draw and writes them from callbacks, so the caller sees
 * each change. Opening and closing go through the box's onExpandedChange. Choosing an item stores
 * the model and closes the menu, while dismissing only closes it.
 */
package io.mirozo.app.appdebugger.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.appdebugger.api.VoiceModel
import io.mirozo.app.universedesign.R

/**
 * 语音模型配置对话框的内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceModelConfigDialogContent(
    voiceModelDropdownExpanded: MutableState<Boolean>,
    selectedVoiceModel: MutableState<VoiceModel>,
) {
    // spacedBy adds 16.dp between each pair of children, so with the 8.dp Spacer the gap above the
    // description panel is 16 + 8 + 16 = 40.dp.
    Column (
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "选择语音模型",
                color = colorResource(R.color.neutral_n700),
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // When the anchor is tapped, the box passes the toggled value to onExpandedChange, and
            // writing it back makes the next recomposition show or hide the menu.
            ExposedDropdownMenuBox(
                expanded = voiceModelDropdownExpanded.value,
                onExpandedChange = { voiceModelDropdownExpanded.value = it },
                modifier = Modifier.fillMaxWidth()
            ) {
                // Typing is ignored, so the text changes only when selectedVoiceModel changes.
                // menuAnchor ties the menu's position to this field.
                OutlinedTextField(
                    value = selectedVoiceModel.value.displayName,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .menuAnchor(),
                    readOnly = true,
                    trailingIcon = { VoiceModelDropdownTrailingIcon(voiceModelDropdownExpanded) },
                    singleLine = true
                )
                // Dismissing by tapping outside or pressing back clears the flag but keeps the
                // current selection.
                ExposedDropdownMenu(
                    expanded = voiceModelDropdownExpanded.value,
                    onDismissRequest = { voiceModelDropdownExpanded.value = false },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // There is one item per enum constant, in declaration order, so a new
                    // VoiceModel constant appears here with no change to this code.
                    VoiceModel.entries.forEach { model ->
                        DropdownMenuItem(
                            text = {
                                VoiceModelItemLabel(model)
                            },
                            onClick = {
                                selectedVoiceModel.value = model
                                voiceModelDropdownExpanded.value = false
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.neutral_n100),
            shape = RoundedCornerShape(8.dp)
        ) {
            // It is called with no arguments, so the selection is not passed to it.
            VoiceModelDescription()
        }
    }
}
