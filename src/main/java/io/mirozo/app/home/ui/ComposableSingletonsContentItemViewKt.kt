package io.mirozo.app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import io.mirozo.app.universedesign.R

object `ComposableSingletons$ContentItemViewKt` {
  /**
   * Shared lambda that renders the text; the color is chosen here and passed to ShinyThinkingText
   * separately from the style.
   */
  internal val `lambda$-1604348458`: @Composable (String, TextStyle, Boolean, Modifier) -> Unit =
    {
      text, baseStyle, showShine, modifier ->
      // Falls back to the title token color when the style leaves the color unspecified
      val tc = if (baseStyle.color != Color.Unspecified)
      baseStyle.color
      else
      colorResource(R.color.token_text_title)
      ShinyThinkingText(text, modifier, baseStyle,showShine, tc)
    }
}
