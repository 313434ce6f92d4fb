/*
 * Holds two composable lambdas for the file share sheet, stored as top-level values. One wraps a
 * text field in a white, grey-bordered box with 8 dp corners and 12 dp side padding, centred
 * vertically at the start. The other draws the copy button's one-line label at 14 sp and medium
 * weight, with its text chosen by CopyButtonState. The AnimatedContentScope receiver lets the
 * label serve as AnimatedContent content for a changing state.
 */
package io.mirozo.app.home.filelist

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
import io.mirozo.app.home.R
import io.mirozo.app.home.page.CopyButtonState
import io.mirozo.app.universedesign.R as DesignR

/** Decoration box of the file share text field: a rounded, bordered box holding the input. */
internal val fileShareTextFieldDecoration: @Composable (@Composable () -> Unit) -> Unit =
  { innerTextField ->
    Box(
      Modifier
        .fillMaxSize()
        .background(colorResource(DesignR.color.neutral_n00), RoundedCornerShape(8.dp))
        .border(1.dp, colorResource(DesignR.color.neutral_n200), RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp),
      contentAlignment = Alignment.CenterStart,
    ) { innerTextField() }
  }

/** Label of the copy button, switching between "copy" and "copied". */
internal val copyButtonLabel: @Composable AnimatedContentScope.(CopyButtonState) -> Unit =
  { state ->
    Text(
      text =
        when (state) {
          // Because the when is used as an expression, it has to cover every CopyButtonState
          // value.
          CopyButtonState.COPY -> stringResource(R.string.Axon_MinoShare_Copy_Button)
          // The COPIED state reuses the copied toast string as the button text.
          CopyButtonState.COPIED -> stringResource(R.string.Axon_Mobile_Copied_Toast)
        },
      maxLines = 1,
      style =
        TextStyle(
          color = colorResource(DesignR.color.neutral_n00),
          fontSize = 14.sp,
          fontWeight = FontWeight(500),
        ),
    )
  }
