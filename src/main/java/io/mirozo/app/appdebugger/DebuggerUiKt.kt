/*
 * Collects small top-level helpers: PathBuilder segment sequences for vector shapes, Compose
 * Spacer and Modifier shortcuts, raw Composer group calls, a strict map builder, and Logger2
 * wrappers. Path helpers either create a PathBuilder starting with moveTo, or append to one passed
 * in and so depend on a current point already set. The "closed" variants end the subpath back at
 * its start. Composer helpers open or close groups and leave the balancing to the caller. No state
 * is shared between the functions.
 */
@file:JvmName("DebuggerUiKt")

package io.mirozo.app.appdebugger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Collections
import java.util.Objects
import kotlin.jvm.internal.ReflectionFactory
import logging.Logger2

/**
 * The result is the builder's entire contents, including anything it already held, followed by the
 * KClass's string form.
 */
fun appendKotlinClassName(
    factory: ReflectionFactory,
    clazz: Class<*>,
    builder: StringBuilder
): String {
    builder.append(factory.getOrCreateKotlinClass(clazz))
    return builder.toString()
}

/**
 * Starts at (startX, startY), draws to the absolute point (midX, midY), then moves endDx along x
 * from there; for example (0,0), (4,4), 2 ends at (6,4).
 */
fun buildLinePath(
    startX: Float,
    startY: Float,
    midX: Float,
    midY: Float,
    endDx: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.lineTo(midX, midY)
    builder.horizontalLineToRelative(endDx)
    return builder
}

/**
 * From the current point at (2,2), firstX=10, secondY=8, secondDx=-8 and firstY=2 trace (10,2),
 * (10,8), (2,8), (2,2), then close.
 */
fun appendClosedStepPath(
    builder: PathBuilder,
    firstX: Float,
    secondY: Float,
    secondDx: Float,
    firstY: Float
) {
    builder.horizontalLineTo(firstX)
    builder.verticalLineTo(secondY)
    builder.horizontalLineToRelative(secondDx)
    builder.verticalLineTo(firstY)
    builder.close()
}

/**
 * The middle point is relative: from (1,1), midDx=3 and midDy=2 reach (4,3), then the line runs
 * horizontally to the absolute endX.
 */
fun buildRelativeLinePath(
    startX: Float,
    startY: Float,
    midDx: Float,
    midDy: Float,
    endX: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.lineToRelative(midDx, midDy)
    builder.horizontalLineTo(endX)
    return builder
}

/**
 * Only the first segment is relative; close draws back to the subpath's start.
 */
fun appendRelativeClosedPath(
    builder: PathBuilder,
    firstDx: Float,
    firstDy: Float,
    secondY: Float,
    secondX: Float
) {
    builder.lineToRelative(firstDx, firstDy)
    builder.verticalLineTo(secondY)
    builder.horizontalLineTo(secondX)
    builder.close()
}

@Composable
fun spacerDp(height: Float, modifier: Modifier.Companion) {
    // The Float is taken as dp; taking Modifier.Companion means each call starts a fresh chain.
    Spacer(modifier = modifier.height(height.dp))
}

@Composable
fun spacerSp(height: Float, modifier: Modifier.Companion, fontSize: Int): TextUnit {
    // The returned sp value comes only from fontSize and has no link to the spacer's height.
    Spacer(modifier = modifier.height(height.dp))
    return fontSize.sp
}

fun isApplierPresent(applier: Applier<*>?): Boolean {
    return applier != null
}

// Closes the current replace group and two nodes, then reports whether tracing is active.
fun endGroupAndNodes(composer: Composer): Boolean {
    // The calls close in reverse order of opening, so the caller must have opened two nodes and
    // then a replace group inside them.
    composer.endReplaceGroup()
    composer.endNode()
    composer.endNode()
    return isTraceInProgress()
}

// Ends the current replace group, starts a new one with the given key and checks the value for changes.
fun restartGroupAndCheckChanged(value: androidx.compose.runtime.State<*>, composer: Composer, key: Int): Boolean {
    // A replace group must already be open; the new group with key stays open for the caller to
    // end. changed compares value with the one stored in this slot in the last composition.
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changed(value)
}

fun appendStepPathOpen(
    builder: PathBuilder,
    x1: Float,
    y1: Float,
    x2: Float,
    dy: Float
) {
    // Ends with a relative vertical step and no close: x1=2, y1=5, x2=8 and dy=-3 end at (8,2).
    builder.horizontalLineTo(x1)
    builder.verticalLineTo(y1)
    builder.horizontalLineTo(x2)
    builder.verticalLineToRelative(dy)
}

fun appendZigzagPath(
    builder: PathBuilder,
    x1: Float,
    dy1: Float,
    x2: Float,
    dy2: Float
) {
    // Alternates absolute x moves with relative y moves; the path stays open.
    builder.horizontalLineTo(x1)
    builder.verticalLineToRelative(dy1)
    builder.horizontalLineTo(x2)
    builder.verticalLineToRelative(dy2)
}

fun buildCornerPath(
    startX: Float,
    startY: Float,
    midY: Float,
    endX: Float,
    endDy: Float
): PathBuilder {
    val builder = PathBuilder()
    // From (1,1), midY=5, endX=4 and endDy=-2 pass through (1,5) and (4,5) and end at (4,3).
    builder.moveTo(startX, startY)
    builder.verticalLineTo(midY)
    builder.horizontalLineTo(endX)
    builder.verticalLineToRelative(endDy)
    return builder
}

fun appendTriplePath(
    builder: PathBuilder,
    firstDy: Float,
    firstX: Float,
    secondY: Float
) {
    // The first step is relative and the last is absolute, so the final y is secondY whatever
    // firstDy was.
    builder.verticalLineToRelative(firstDy)
    builder.horizontalLineTo(firstX)
    builder.verticalLineTo(secondY)
}

fun sizedModifier(size: Float, modifier: Modifier.Companion, composer: Composer, key: Int): Modifier {
    // The size is applied before the group opens; the caller must later end the replace group
    // started with key.
    val sized = modifier.size(size.dp)
    composer.startReplaceGroup(key)
    return sized
}

fun appendVerticalStepPath(
    builder: PathBuilder,
    firstY: Float,
    dx: Float,
    secondY: Float,
    secondX: Float
) {
    builder.verticalLineTo(firstY)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineTo(secondY)
    builder.horizontalLineTo(secondX)
}

fun roundedBackground(radius: Float, modifier: Modifier, value: Long): Modifier {
    // Color's ULong constructor takes its packed internal form, so value's bits must already be in
    // that encoding.
    val color = Color(value = value.toULong())
    return modifier.background(color = color, shape = RoundedCornerShape(radius.dp))
}

fun roundedClip(modifier: Modifier, radius: Float, composer: Composer, key: Int): Modifier {
    // As in sizedModifier, the group stays open after return.
    val clipped = modifier.clip(shape = RoundedCornerShape(radius.dp))
    composer.startReplaceGroup(key)
    return clipped
}

fun appendRelativeVerticalPath(
    builder: PathBuilder,
    firstDy: Float,
    x: Float,
    secondDy: Float
) {
    builder.verticalLineToRelative(firstDy)
    builder.horizontalLineTo(x)
    builder.verticalLineToRelative(secondDy)
}

fun closedPathNodes(
    builder: PathBuilder,
    firstX: Float,
    firstDy: Float,
    secondDx: Float,
    secondY: Float
): List<PathNode> {
    // The returned list holds every node in the builder, including nodes added before this call.
    builder.horizontalLineTo(firstX)
    builder.verticalLineToRelative(firstDy)
    builder.horizontalLineToRelative(secondDx)
    builder.verticalLineTo(secondY)
    builder.close()
    return builder.nodes
}

fun appendRelativeHorizontalPath(
    builder: PathBuilder,
    firstDx: Float,
    y: Float,
    secondX: Float,
    secondDy: Float
) {
    // Mixes relative and absolute steps: the second and third are absolute, the first and last are
    // offsets.
    builder.horizontalLineToRelative(firstDx)
    builder.verticalLineTo(y)
    builder.horizontalLineTo(secondX)
    builder.verticalLineToRelative(secondDy)
}

fun appendRelativeSteps(
    builder: PathBuilder,
    firstDx: Float,
    secondY: Float,
    dx1: Float,
    dy1: Float
) {
    // Only the second step is absolute; the others are offsets from the previous point.
    builder.horizontalLineToRelative(firstDx)
    builder.verticalLineTo(secondY)
    builder.horizontalLineToRelative(dx1)
    builder.verticalLineToRelative(dy1)
}

fun addDp(left: Float, right: Float): Dp {
    // The Floats are added before conversion: 4f and 8f give 12.dp.
    return (left + right).dp
}

fun hashLong(value: Long): Int {
    // Folds the high 32 bits into the low 32, as Long.hashCode does: 0x1_0000_0001 gives 1 xor 1,
    // which is 0.
    return (value xor (value ushr 32)).toInt()
}

fun singletonStringMap(key: String, value: String): Map<String, String> {
    return mapOf(key to value)
}

fun mapOfEntriesUnique(vararg entries: Map.Entry<Any, Any>): Map<Any, Any> {
    // Presized to the entry count. A null key or value throws NullPointerException, and a repeated
    // key throws IllegalArgumentException.
    val map = HashMap<Any, Any>(entries.size)
    for (entry in entries) {
        val key = entry.key
        Objects.requireNonNull(key)
        val value = entry.value
        Objects.requireNonNull(value)
        if (map.put(key, value) != null) {
            throw IllegalArgumentException("duplicate key: $key")
        }
    }
    // Callers get a read-only view, so writes through it throw.
    return Collections.unmodifiableMap(map)
}

fun logError(prefix: String, message: String?, tag: String, throwable: Throwable?) {
    // A null message is appended as the text "null" after prefix.
    Logger2.error(tag, kotlin.text.StringBuilder(prefix).append(message).toString(), throwable)
}

fun logInfo(prefix: String, message: String?, tag: String, throwable: Throwable?) {
    Logger2.info(tag, kotlin.text.StringBuilder(prefix).append(message).toString(), throwable)
}

fun logWarn(prefix: String, message: String?, tag: String, throwable: Throwable?) {
    Logger2.warn(tag, kotlin.text.StringBuilder(prefix).append(message).toString(), throwable)
}

fun logDebug(prefix: String, message: String?, tag: String, throwable: Throwable?) {
    Logger2.debug(tag, kotlin.text.StringBuilder(prefix).append(message).toString(), throwable)
}

fun logErrorWithFlag(prefix: String, flag: Boolean, tag: String, throwable: Throwable?) {
    // The flag appears as "true" or "false" after the prefix.
    Logger2.error(tag, kotlin.text.StringBuilder(prefix).append(flag).toString(), throwable)
}
