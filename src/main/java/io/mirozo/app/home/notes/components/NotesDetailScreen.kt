/*
 * Renders two pieces of the notes detail screen: a centred caption that shows a name and a
 * localized count, and the edit button. The caption is built in two ICU formatting passes, and the
 * formatted count is then found again inside the finished sentence so that only that span is drawn
 * in the darker, heavier style. The edit button works out one selected flag from its arguments,
 * and that flag sets both its primary style and its done icon.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R
import logging.Logger2

private const val TAG = "NotsDetailScreen"

/**
 * The count is formatted first and passed as the "count" argument of the full sentence, so the
 * same text should appear inside the full sentence, where the highlight can find it.
 */
@Composable
internal fun BottomMemoInfo(
    memoName: String,
    memoCount: Int,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val textCaptionColor = colorResource(R.color.token_text_caption)
    val textNeutralPrimaryColor = colorResource(R.color.neutral_n950)

    // Format the count text
    val countStr = ICUUtils.icuFormat(
        context,
        stringResource(string.Axon_Mobile_Memos_Count_Text),
        ICUUtils.FormatArgsBuilder()
            .addInt("count", memoCount)
            .build()
    )

    // Format the complete text
    val fullText = ICUUtils.icuFormat(
        context,
        stringResource(string.Axon_Mobile_Memos_CountMemo_Text),
        ICUUtils.FormatArgsBuilder()
            .addString("name", memoName)
            .addString("count", countStr)
            .build()
    )
    Logger2.log("BottomMemoInfo", "countString: $countStr, fullString: $fullText", null)

    // Find the position of the count string in the full text
    val countIndex = fullText.indexOf(countStr)
    // If the count text is not found, the composable returns before building or emitting anything,
    // so no caption is shown at all.
    if (countIndex == -1) return

    val annotatedString = buildAnnotatedString {
        // For example, with fullText "Work: 3 memos" and countStr "3 memos", countIndex is 6,
        // prefix is "Work: ", highlight is "3 memos" and suffix is empty.
        val prefix = fullText.substring(0, countIndex)
        val highlightText = fullText.substring(countIndex, countIndex + countStr.length)
        val suffix = fullText.substring(countIndex + countStr.length)

        // Prefix part
        withStyle(
            SpanStyle(
                color = textCaptionColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        ) {
            append(prefix)
        }

        // Highlight part (the count text)
        withStyle(
            SpanStyle(
                color = textNeutralPrimaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W600
            )
        ) {
            append(highlightText)
        }

        // Suffix part
        withStyle(
            SpanStyle(
                color = textCaptionColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400
            )
        ) {
            append(suffix)
        }
    }

    // Center the Text with padding at the bottom
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = annotatedString)
    }
}

@Composable
internal fun EditModeButton(
    isEditing: Boolean,
    isNewNote: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    labelRes: Int? = null,
    textColor: Color? = null,
    isDone: Boolean = false
) {
    // With a custom label the done state is hidden once isDone is set
    val isSelected = if (labelRes != null) isEditing && !isDone else isEditing
    // A custom label always wins; otherwise the label is the save text while editing and the edit
    // text when not.
    val buttonText = labelRes?.let { stringResource(it) } ?: if (isEditing) {
        stringResource(string.Axon_Mobile_Memos_EditSave_Button)
    } else {
        stringResource(string.Axon_Mobile_Memos_Edit_Button)
    }

    // With labelRes set, isEditing true and isDone true, isSelected is false, so the button is not
    // primary and shows no done icon.
    GradientTextButton(
        text = buttonText,
        isPrimary = isSelected,
        enabled = isEnabled,
        contentColor = textColor,
        iconRes = if (isSelected) drawable.mino_icon_done_outlined else null,
        onClick = onClick
    )
}
