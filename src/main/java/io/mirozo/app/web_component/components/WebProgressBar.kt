/*
 * A LaunchedEffect keyed on `isLoading` drives a remembered fake counter. The bar aims at the
 * larger of that counter and the real progress, animated through `animateFloatAsState`. Once
 * loading stops, the target becomes 100 and the indicator is no longer composed.
 */
package io.mirozo.app.web_component.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.delay

/**
 * A thin bar along the top of a web page while it loads. It shows the WebView's [progress]
 * (0..100), and while that lags it creeps ahead on its own up to [FakeProgressConfig.maxProgress],
 * in smaller steps the further it gets. It disappears once [isLoading] is false.
 */
@Composable
fun WebProgressBar(
    progress: Int,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    config: FakeProgressConfig = FakeProgressConfig(),
) {
    val fakeProgress = remember { mutableIntStateOf(0) }
    LaunchedEffect(isLoading) {
        // Every restart of the effect resets the counter, so each new load starts again from 0.
        fakeProgress.intValue = 0
        if (!isLoading) return@LaunchedEffect
        delay(config.startDelayMs)
        while (fakeProgress.intValue < config.maxProgress) {
            val current = fakeProgress.intValue
            // The bands use integer division. For example, with `maxProgress` 90 they split at 30
            // and 60: a current value of 28 grows by `stepSmall`, 45 by `stepMedium`, and 70 by
            // `stepLarge`.
            val step = when {
                current < config.maxProgress / 3 -> config.stepSmall
                current < config.maxProgress * 2 / 3 -> config.stepMedium
                else -> config.stepLarge
            }
            // The step is capped so the counter lands exactly on `maxProgress` and never passes
            // it.
            fakeProgress.intValue = (current + step).coerceAtMost(config.maxProgress)
            // On reaching `maxProgress` the effect waits `idleDelayMs`, then the loop condition
            // fails and the counter stays there.
            delay(if (fakeProgress.intValue >= config.maxProgress) config.idleDelayMs else config.stepDelayMs)
        }
    }
    // For example, real progress 20 with a fake value of 35 targets 35. `coerceIn` keeps the
    // target within 0..100 even if `maxProgress` is set above 100.
    val target = if (isLoading) maxOf(progress, fakeProgress.intValue).coerceIn(0, 100) else 100
    // A target of 100 animates over `finishAnimationMs`, and any other change over
    // `baseAnimationMs`.
    val shown by animateFloatAsState(
        targetValue = target / 100f,
        animationSpec = tween(if (target >= 100) config.finishAnimationMs else config.baseAnimationMs),
        label = "webProgress",
    )
    if (isLoading) {
        LinearProgressIndicator(
            progress = { shown },
            modifier = modifier.fillMaxWidth().height(2.dp),
            color = colorResource(R.color.neutral_n950),
            trackColor = Color.Transparent,
        )
    }
}
