/*
 * Extension functions on Compose's PathBuilder append fixed runs of horizontal, vertical,
 * straight-line and close commands to a path being built. The create* functions start a new
 * PathBuilder with moveTo and add the first segments, and the result can be extended with the
 * append* and close* helpers. The close* variants that return a List<PathNode> hand back the
 * builder's accumulated nodes. Absolute commands (horizontalLineTo, verticalLineTo, lineTo) set
 * coordinates, while *Relative ones offset from the current pen position, so call order changes
 * the shape. A few unrelated helpers wrap reflection lookups and resource release.
 */
package app.graphics

import android.content.ContentProviderClient
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Traces an axis-aligned staircase using only absolute coordinates; from (0,0) with (4,2,6,5) the
 * pen visits (4,0), (4,2), (6,2), (6,5).
 */
fun PathBuilder.appendAbsoluteStep(x1: Float, y1: Float, x2: Float, y2: Float) {
    horizontalLineTo(x1)
    verticalLineTo(y1)
    horizontalLineTo(x2)
    verticalLineTo(y2)
}

/**
 * The first two moves are offsets, the third jumps to absolute x2 and the last offsets again; from
 * (1,1) with (2,3,10,4) the pen visits (3,1), (3,4), (10,4), (10,8).
 */
fun PathBuilder.appendRelativeMixStep(x1: Float, y1: Float, x2: Float, y2: Float) {
    horizontalLineToRelative(x1)
    verticalLineToRelative(y1)
    horizontalLineTo(x2)
    verticalLineToRelative(y2)
}

/**
 * close() ends the current subpath at its start before moveTo opens a new one, so the relative
 * vertical step that follows is measured from (moveX, moveY).
 */
fun PathBuilder.appendClosedMoveStep(moveX: Float, moveY: Float, y1: Float, x1: Float) {
    close()
    moveTo(moveX, moveY)
    verticalLineToRelative(y1)
    horizontalLineTo(x1)
}

fun PathBuilder.appendVerticalRelativeStep(y1: Float, x1: Float, y2: Float, dx: Float) {
    verticalLineToRelative(y1)
    horizontalLineTo(x1)
    verticalLineToRelative(y2)
    horizontalLineToRelative(dx)
}

/**
 * Draws an open L from the start: along the row to endX, then along the column to endY.
 */
fun createHorizontalVerticalPath(startX: Float, startY: Float, endX: Float, endY: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineTo(endX)
        verticalLineTo(endY)
    }
}

/**
 * The closing edge runs back to the current subpath's start, so the shape is a triangle only if
 * that start is the pen position when this is called.
 */
fun PathBuilder.appendClosedDiagonal(dx1: Float, dy1: Float, dx2: Float) {
    lineToRelative(dx1, dy1)
    horizontalLineToRelative(dx2)
    close()
}

/**
 * vStart is passed to horizontalLineToRelative and hEnd to verticalLineTo, so hEnd is an absolute
 * y.
 */
fun PathBuilder.appendLineSegment(vStart: Float, hEnd: Float, dx: Float, dy: Float) {
    horizontalLineToRelative(vStart)
    verticalLineTo(hEnd)
    lineToRelative(dx, dy)
}

/**
 * x1 and x2 go to verticalLineTo, so they act as absolute y values; only dx is relative.
 */
fun createVerticalRelativePath(startX: Float, startY: Float, x1: Float, dx: Float, x2: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineTo(x1)
        horizontalLineToRelative(dx)
        verticalLineTo(x2)
    }
}

/**
 * Builds a closed outline in a builder nobody else holds and returns just its nodes; start (0,0)
 * with x1=3, y1=2, x2=0 gives (3,0), (3,2), (0,2), then back to (0,0).
 */
fun createClosedPolygon(startX: Float, startY: Float, x1: Float, y1: Float, x2: Float): List<PathNode> {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineToRelative(x1)
        verticalLineToRelative(y1)
        horizontalLineTo(x2)
        close()
    }.nodes
}

/**
 * Returns the receiver's whole node list, including nodes added before this call, not only the
 * three appended here.
 */
fun PathBuilder.closeVerticalPath(dx2: Float, dx: Float): List<PathNode> {
    verticalLineToRelative(dx2)
    horizontalLineTo(dx)
    close()

    return nodes
}

fun PathBuilder.closeDiagonalPath(dx2: Float, dx: Float, dy2: Float): List<PathNode> {
    horizontalLineToRelative(dx2)
    lineToRelative(dx, dy2)
    close()
    return nodes
}

/**
 * lineTo is absolute, so the closing edge runs from (lineX, lineY) to the subpath start.
 */
fun PathBuilder.closeLinePath(dy2: Float, dx2: Float, lineX: Float, lineY: Float): List<PathNode> {
    verticalLineToRelative(dy2)
    horizontalLineToRelative(dx2)
    lineTo(lineX, lineY)
    close()
    return nodes
}

/**
 * All four sides are relative; with dx2 = -dx1 and dy2 = -dy1 the pen is back at its start before
 * close(), so (5,3,-5,-3) outlines a 5 by 3 rectangle.
 */
fun PathBuilder.closeRelativeRectangle(dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy1)
    horizontalLineToRelative(dx2)
    verticalLineToRelative(dy2)
    close()
    return nodes
}

fun PathBuilder.closeVerticalLine(dy2: Float, lineX1: Float, lineY1: Float) {
    verticalLineToRelative(dy2)
    lineTo(lineX1, lineY1)
    close()
}

fun PathBuilder.closeStep(dx: Float, vDelta: Float, hEnd: Float) {
    horizontalLineToRelative(dx)
    verticalLineToRelative(vDelta)
    horizontalLineTo(hEnd)
    close()
}

/**
 * Same commands as closeRelativeRectangle, but without returning the node list.
 */
fun PathBuilder.appendRelativeRectangle(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy1)
    horizontalLineToRelative(dx2)
    verticalLineToRelative(dy2)
    close()
}

/**
 * Vertical-first variant; (2,4,-2,-4) goes down 2, right 4, up 2, left 4, outlining a 4 wide, 2
 * tall rectangle.
 */
fun PathBuilder.appendVerticalRelativeRectangle(dy1: Float, dx1: Float, dy2: Float, dx2: Float) {
    verticalLineToRelative(dy1)
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy2)
    horizontalLineToRelative(dx2)
    close()
}

fun createLinePath(startX: Float, startY: Float, hlX: Float, lineX: Float, lineY: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineTo(hlX)
        lineTo(lineX, lineY)
    }
}

fun PathBuilder.appendZigzagMixed(hStart: Float, vStart: Float, hEnd: Float, vEnd: Float) {
    horizontalLineTo(hStart)
    verticalLineToRelative(vStart)
    horizontalLineToRelative(hEnd)
    verticalLineTo(vEnd)
}

fun createRelativeStepPath(
    startX: Float,
    startY: Float,
    vStart: Float,
    hMid: Float,
    vEnd: Float
): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineToRelative(vStart)
        horizontalLineToRelative(hMid)
        verticalLineToRelative(vEnd)
    }
}

fun createVerticalMixedPath(startX: Float, startY: Float, y1: Float, dx: Float, dy: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineTo(y1)
        horizontalLineToRelative(dx)
        verticalLineToRelative(dy)
    }
}

/**
 * Only the middle step is absolute: vDelta is a y coordinate, not an offset.
 */
fun PathBuilder.appendZigzag(hDelta1: Float, vDelta: Float, hDelta2: Float) {
    horizontalLineToRelative(hDelta1)
    verticalLineTo(vDelta)
    horizontalLineToRelative(hDelta2)
}

fun closeQuietly(closeable: AutoCloseable?) {
    when (closeable) {
        is AutoCloseable -> closeable.close()
        is ExecutorService -> closeable.close()
        is TypedArray -> closeable.recycle()
        is MediaMetadataRetriever -> closeable.release()
        is MediaDrm -> closeable.release()
        is DrmManagerClient -> closeable.release()
        is ContentProviderClient -> closeable.release()
        else -> throw IllegalArgumentException()
    }
}

/**
 * Three offsets, then an absolute y; from (0,0) with (2,1,3,0) the pen visits (2,0), (2,1), (5,1),
 * (5,0).
 */
fun PathBuilder.appendRelativeZigzag(dx1: Float, dy: Float, dx2: Float, yEnd: Float) {
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx2)
    verticalLineTo(yEnd)
}

/**
 * Builds a PropertyReference1Impl from owner, name, JVM signature and flags and passes it through
 * the given ReflectionFactory, returning a KProperty1 whose receiver and value types are
 * star-projected.
 */
fun createProperty1(owner: Class<*>, name: String, signature: String, flags: Int, reflection: ReflectionFactory): KProperty1<*, *> {
    return reflection.property1(
        PropertyReference1Impl(
            owner,
            name,
            signature,
            flags
        )
    )
}

fun createVerticalLinePath(startX: Float, startY: Float, dx: Float, x1: Float, y1: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineTo(dx)
        lineTo(x1, y1)
    }
}

/**
 * dx is an offset, while y2 and dx2 are absolute; dx2 goes to horizontalLineTo, so it is an x
 * coordinate.
 */
fun createStepPath(startX: Float, startY: Float, dx: Float, y2: Float, dx2: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineToRelative(dx)
        verticalLineTo(y2)
        horizontalLineTo(dx2)
    }
}

fun PathBuilder.appendMixedPath(
    horizontalStart: Float,
    verticalStart: Float,
    horizontalDelta: Float,
    verticalDelta: Float
) {
    horizontalLineTo(horizontalStart)
    verticalLineTo(verticalStart)
    horizontalLineToRelative(horizontalDelta)
    verticalLineToRelative(verticalDelta)
}

/**
 * close() runs after the horizontal move, so the closing edge starts at x = dx; the new subpath
 * then begins at (moveX, moveY).
 */
fun PathBuilder.appendCloseMoveVertical(dx: Float, moveX: Float, moveY: Float, y2: Float) {
    horizontalLineTo(dx)
    close()
    moveTo(moveX, moveY)
    verticalLineTo(y2)
}

/**
 * Appends name as one identifier segment under parent, so parent a.b with name c gives a.b.c.
 */
fun childFqName(
    name: String,
    nullCheckMessage: String,
    parent: FqName
): FqName {
    return parent.child(Name.identifier(name))
}
