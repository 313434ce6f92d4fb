package io.mirozo.app.home.notes.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Translucent black scrim covering the whole container.
internal val swipeScrim: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.1f)))
}
