/*
 * Bundles nine tuning values with defaults; callers override any subset through named constructor
 * arguments or copy().
 */
package io.mirozo.app.web_component.components

data class FakeProgressConfig(
    val maxProgress: Int = 90,
    val startDelayMs: Long = 120,
    val stepDelayMs: Long = 80,
    val idleDelayMs: Long = 160,
    val stepSmall: Int = 3,
    val stepMedium: Int = 2,
    val stepLarge: Int = 1,
    val baseAnimationMs: Int = 180,
    val finishAnimationMs: Int = 220
)
