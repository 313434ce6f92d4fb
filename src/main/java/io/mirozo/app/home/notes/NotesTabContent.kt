package io.mirozo.app.home.notes

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as DesignR

@Composable
fun EmptyMemoPlaceholder() {
  val illustration = if (isSystemInDarkTheme()) {
    R.drawable.illustration_light_dark
  } else {
    R.drawable.illustration_light
  }
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Image(
      painter = painterResource(illustration),
      contentDescription = "No memos illustration",
      modifier = Modifier.size(166.dp),
    )
    Text(
      text = stringResource(R.string.Axon_Mobile_Memos_First_Empty),
      color = colorResource(DesignR.color.token_text_placeholder),
      fontSize = 16.sp,
      fontWeight = FontWeight.W400,
      letterSpacing = 0.015.em,
      textAlign = TextAlign.Center,
      lineHeight = 26.sp,
    )
  }
}

@Composable
fun MemoIntroductionCard(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  onDismiss: () -> Unit,
) {
  val shape = RoundedCornerShape(18.dp)
  // Width fills the parent and height follows the ratio, so the card is about 1.33 times as tall
  // as it is wide; a 315dp wide card is about 419dp tall.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .aspectRatio(0.75238097f)
      .clip(shape)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
      ),
  ) {
    // Crop keeps the aspect ratio and cuts off any overflow, so the background always covers the
    // whole card.
    Image(
      painter = painterResource(R.drawable.memo_introduction_bg),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      contentScale = ContentScale.Crop,
    )
    // This is scaled to the card width and sits at the bottom, inset 12dp, above the background.
    Image(
      painter = painterResource(R.drawable.memo_introduction_content),
      contentDescription = null,
      modifier = Modifier
        .fillMaxWidth()
        .align(Alignment.BottomCenter)
        .padding(12.dp),
      contentScale = ContentScale.FillWidth,
    )
    Text(
      text = stringResource(R.string.Axon_Memo_CreateWithMemos_Title),
      modifier = Modifier
        .align(Alignment.TopStart)
        .padding(start = 12.dp, top = 20.dp, end = 36.dp),
      color = Color.White,
      fontSize = 14.sp,
      fontWeight = FontWeight.W500,
      lineHeight = 20.sp,
    )
    // Dismiss button in the top-end corner
    Box(
      modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(top = 5.dp, end = 5.dp)
        .size(38.dp)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = onDismiss,
        ),
      contentAlignment = Alignment.Center,
    ) {
      Icon(
        painter = painterResource(R.drawable.mino_icon_close_stroke_24),
        contentDescription = "Close",
        modifier = Modifier.size(24.dp),
        tint = Color.White.copy(alpha = 0.5f),
      )
    }
  }
}

private const val TAG = "NotesTabContent"
private const val MIN_NOTE_CARD_HEIGHT_RATIO = 1f
private const val MAX_NOTE_CARD_HEIGHT_RATIO = 1.5189873f
