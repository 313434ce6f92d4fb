/*
 * Draws a logo at a requested Dp size. It takes a drawable from LogoSize.findBestMatch, and when
 * that drawable's nominal size differs from the request, it decodes the drawable unscaled and
 * shrinks it with multiStepScale to a square of targetPx pixels. ThemedOptimizedLogo can decode
 * through a context whose night bit is forced on or off, and DarkModeOnlyLogo and
 * LightModeOnlyLogo are fixed-mode wrappers around it. Decoded bitmaps are held in remember, keyed
 * on the inputs that change the pixels. When decoding or scaling yields null,
 * HighQualityScaledLogo and ThemedOptimizedLogo fall back to painterResource on the same drawable.
 */
package io.mirozo.app.common_ui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.core.graphics.createBitmap

/**
 * Logo that always uses the dark-theme resources, independent of the system theme.
 *
 * @param modifier Modifier for layout constraints.
 * @param targetSize The target size for the logo (height/width).
 * @param scale Content scaling mode (default is Fit).
 */
@Composable
fun DarkModeOnlyLogo(
    modifier: Modifier = Modifier,
    targetSize: Dp,
    scale: ContentScale = ContentScale.Fit,
) {
    // No filter is passed, so ThemedOptimizedLogo's null default applies.
    ThemedOptimizedLogo(
        modifier = modifier,
        targetSize = targetSize,
        themeMode = LogoThemeMode.DARK,
        scale = scale
    )
}

/**
 * Used by OptimizedLogo when the requested Dp differs from the matched drawable's size; it decodes
 * resId at native pixels and scales it to a targetPx square.
 */
@Composable
private fun HighQualityScaledLogo(
    modifier: Modifier,
    resId: Int,
    targetSize: Dp,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // roundToPx applies the screen density, so 48.dp at density 2.0 gives 96 px.
    val targetPx = with(density) { targetSize.roundToPx() }

    // Only resId and targetPx are keys, so a new filter or scale reuses the cached bitmap; both
    // are applied by Image at draw time.
    val processedBitmap = remember(resId, targetPx) {
        // With inScaled false, BitmapFactory does not rescale for the resource's density bucket,
        // so multiStepScale sees the file's real pixel dimensions.
        val options = BitmapFactory.Options().apply { this.inScaled = false }
        val original = BitmapFactory.decodeResource(context.resources, resId, options)
        // decodeResource returns null when the resource cannot be decoded as a bitmap, and
        // multiStepScale can also return null; either case leads to the painter fallback.
        original?.let { multiStepScale(it, targetPx) }
    }

    if (processedBitmap != null) {
        Image(
            bitmap = processedBitmap.asImageBitmap(),
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = scale,
            colorFilter = filter
        )
    } else {
        // Here the drawable is sized only by modifier and scale, not by targetPx.
        Image(
            painter = painterResource(id = resId),
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = scale,
            colorFilter = filter
        )
    }
}

/**
 * Mirrors DarkModeOnlyLogo but forces the non-night resources.
 */
@Composable
fun LightModeOnlyLogo(
    modifier: Modifier = Modifier,
    targetSize: Dp,
    scale: ContentScale = ContentScale.Fit,
) {
    ThemedOptimizedLogo(
        modifier = modifier,
        targetSize = targetSize,
        themeMode = LogoThemeMode.LIGHT,
        scale = scale
    )
}

@Composable
fun OptimizedLogo(
    modifier: Modifier = Modifier,
    targetSize: Dp,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
) {
    val optimalSize = LogoSize.findBestMatch(targetSize)

    // Dp values are compared exactly, so 47.9.dp against a 48.dp match takes the scaling path.
    if (optimalSize.dp == targetSize) {
        Image(
            painter = painterResource(id = optimalSize.drawableRes),
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = scale,
            colorFilter = filter
        )
    } else {
        HighQualityScaledLogo(
            modifier = modifier,
            resId = optimalSize.drawableRes,
            targetSize = targetSize,
            filter = filter,
            scale = scale
        )
    }
}

/**
 * Draws the given LogoSize's drawable directly, with no decode or resize; final size comes from
 * modifier and scale.
 */
@Composable
fun SimpleOptimizedLogo(
    modifier: Modifier = Modifier,
    logoSize: LogoSize,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
) {
    Image(
        painter = painterResource(id = logoSize.drawableRes),
        contentDescription = "Logo",
        modifier = modifier,
        contentScale = scale,
        colorFilter = filter
    )
}

/**
 * Enhanced Logo component that supports explicit theme overriding.
 *
 * @param themeMode Control whether to use Auto, Dark, or Light resources.
 *                  Default is LogoThemeMode.AUTO.
 * @param targetSize The required size in Dp.
 * @param filter Optional color filter (e.g. for tinting).
 * @param scale The scaling mode for the image content.
 * @param modifier The modifier to apply to the container.
 */
@Composable
fun ThemedOptimizedLogo(
    modifier: Modifier = Modifier,
    targetSize: Dp,
    themeMode: LogoThemeMode = LogoThemeMode.AUTO,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val targetPx = with(density) { targetSize.roundToPx() }
    val optimalSize = LogoSize.findBestMatch(targetSize)

    // Read so it can key the remember below; a system theme change invalidates the cached bitmap.
    val isSystemDark = isSystemInDarkTheme()

    // Forced modes copy the current configuration and replace only its night bits, so resource
    // lookups resolve night or non-night qualified drawables regardless of the system setting.
    val localContext = when (themeMode) {
        LogoThemeMode.DARK -> {
            val config = Configuration(context.resources.configuration)
            // Clearing UI_MODE_NIGHT_MASK keeps the UI-type bits of uiMode, then the OR sets the
            // night value.
            config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    Configuration.UI_MODE_NIGHT_YES
            context.createConfigurationContext(config)
        }
        LogoThemeMode.LIGHT -> {
            val config = Configuration(context.resources.configuration)
            config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    Configuration.UI_MODE_NIGHT_NO
            context.createConfigurationContext(config)
        }
        LogoThemeMode.AUTO -> context
    }

    // Cache key includes themeMode to ensure we re-decode if the forced theme changes
    val processedBitmap = remember(optimalSize, themeMode, targetPx, isSystemDark) {
        val options = BitmapFactory.Options().apply { this.inScaled = false }
        val original = BitmapFactory.decodeResource(localContext.resources, optimalSize.drawableRes, options)

        // On an exact Dp match the unscaled decode is shown at the file's native pixel size.
        if (targetSize != optimalSize.dp) {
            original?.let { multiStepScale(it, targetPx) }
        } else {
            original
        }
    }

    if (processedBitmap != null) {
        Image(
            bitmap = processedBitmap.asImageBitmap(),
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = scale,
            colorFilter = filter
        )
    } else {
        Image(
            painter = painterResource(id = optimalSize.drawableRes),
            contentDescription = "Logo",
            modifier = modifier,
            contentScale = scale,
            colorFilter = filter
        )
    }
}

/**
 * Scales [source] to a [target] x [target] square by halving repeatedly while it is more than
 * twice the target, then resizing once to the exact size. Returns null on failure.
 */
private fun multiStepScale(source: Bitmap, target: Int): Bitmap? {
    // Guards against an empty bitmap before any dimensions are used.
    if (source.width <= 0 || source.height <= 0) return null

    var current = source
    var width = source.width
    val height = source.height
    // width tracks the shorter side and drives the halving count; every bitmap created here is
    // square.
    if (width > height) width = height

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        this.isAntiAlias = true
        this.isFilterBitmap = true
        this.isDither = true
    }

    try {
        // Filtered drawBitmap samples only nearby pixels, so shrinking by at most half per pass
        // lets every source pixel contribute. For a 1024 px source and target 100:
        // 1024→512→256→128, then the final draw gives 100. With target 0 the loop reaches
        // createBitmap(0, 0), which throws, so the method returns null.
        while (width > target * 2) {
            val nextWidth = width / 2
            val next = createBitmap(nextWidth, nextWidth)
            val canvas = Canvas(next)
            canvas.drawBitmap(current, null, Rect(0, 0, nextWidth, nextWidth), paint)

            // Intermediates are freed once drawn from; the source is left alone because the caller
            // holds it.
            if (!current.equals(source)) {
                current.recycle()
            }

            current = next
            width = nextWidth
        }

        // After the loop width is at most twice the target; one filtered draw brings it to exactly
        // target.
        if (width != target) {
            val result = createBitmap(target, target)
            val canvas = Canvas(result)
            canvas.drawBitmap(current, null, Rect(0, 0, target, target), paint)

            if (!current.equals(source)) {
                current.recycle()
            }
            return result
        }

        // Reached only when the loop never ran and the shorter side already equals target; the
        // copy keeps the source's own dimensions, which may be non-square.
        return if (current.equals(source)) {
            // Falls back to ARGB_8888 when source reports no config; false makes the copy
            // immutable.
            source.copy(source.config ?: Bitmap.Config.ARGB_8888, false)
        } else {
            current
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}
