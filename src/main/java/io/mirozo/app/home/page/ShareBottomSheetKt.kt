package io.mirozo.app.home.page

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

object ShareBottomSheetKt {
/**
 * This draws the rounded background and border around the field and keeps the text vertically
 * centred at the start.
 */
internal val lambda1333045413: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    // Text field decoration box
    // 输入框装饰
    val searchFieldModifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.neutral_n00), RoundedCornerShape(8.dp))
        .border(1.dp, colorResource(R.color.neutral_n200), RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp)

    Box(
        modifier = searchFieldModifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // A text field decoration box must call innerTextField exactly once, or the editable text
        // is missing or duplicated.
        innerTextField()
    }
}

internal val lambda802350163: @Composable AnimatedContentScope.(CopyButtonState) -> Unit = { state ->
    Text(
        text = when (state) {
            // The when covers every CopyButtonState with no else branch, so a new state fails to
            // compile until it gets a label here.
            CopyButtonState.COPY -> stringResource(string.Axon_MinoShare_Copy_Button)
            CopyButtonState.COPIED -> stringResource(string.Axon_Mobile_Copied_Toast)
        },
        maxLines = 1,
        style = TextStyle(
            color = colorResource(R.color.neutral_n00),
            fontSize = 14.sp,
            fontWeight = FontWeight(500)
        )
    )
}
}
