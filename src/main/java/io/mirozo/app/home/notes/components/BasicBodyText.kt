package io.mirozo.app.home.notes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

/**
 * The note's body item in [RichTextNoteContent]: the title (when there is one) over the body
 * text, edited in a [BodyEditText]. A double tap on the item calls [onDoubleTap].
 */
@Composable
internal fun BasicBodyText(
    title: String,
    text: String,
    onTextChange: (String) -> Unit,
    controller: BodyEditTextController?,
    onDoubleTap: () -> Unit,
    onCursorScreenYChange: (Float) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 9.dp)
            .pointerInput(Unit) { detectTapGestures(onDoubleTap = { onDoubleTap() }) }
    ) {
        if (title.isNotBlank()) {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = colorResource(R.color.token_text_title),
            )
            Spacer(Modifier.height(8.dp))
        }
        BodyEditText(
            value = text,
            onValueChange = onTextChange,
            modifier = Modifier.fillMaxWidth(),
            onCursorPositionChange = onCursorScreenYChange,
            controller = controller,
        )
    }
}

/** Grey placeholder card shown while a link's preview is being fetched. */
@Composable
fun WebLinkCardSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.neutral_n100), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Spacer(
            Modifier.fillMaxWidth(0.6f).height(14.dp)
                .background(colorResource(R.color.neutral_n200), RoundedCornerShape(4.dp))
        )
        Spacer(Modifier.height(8.dp))
        Spacer(
            Modifier.fillMaxWidth().height(12.dp)
                .background(colorResource(R.color.neutral_n200), RoundedCornerShape(4.dp))
        )
    }
}
