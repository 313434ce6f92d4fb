/*
 * Supplies a composable lambda that draws a loading indicator inside a lazy list item, using small
 * gray dots centered in a padded, full-width row.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import io.mirozo.app.common_ui.loading.LoadingDotsAnimation

/**
 * As a Kotlin object, it creates the lambda once, and every reference shares that instance.
 */
object `ComposableSingletons$MessageListKt` {
  /**
   * The LazyItemScope receiver means it can only be invoked as a lazy list item.
   */
  internal val `lambda$-1981095478`:
      @Composable LazyItemScope.() -> Unit = {
    // Full-width row with the loading dots centered in it
    Box(
      modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
      contentAlignment = Alignment.Center
    ) {
      // Sizes are fixed in dp, and the dot color is an opaque gray literal.
      LoadingDotsAnimation(
        dotSize = 5.dp,
        dotSpacing = 4.dp,
        dotColor = Color(0xFF999999),
        bounceHeight = 3.dp
      )
    }
  }
}
