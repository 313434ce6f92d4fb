package com.norriren.component.universe_design.shadow

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import radius.FixedShadowRadius
import radius.ShadowRadius

/**
 * Lays out one content view and draws a soft shadow behind it: a [ShadowView] sits under the
 * content (child 0) and paints a rounded rectangle of the content's bounds with [shadowPaint].
 */
class UDShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The content's bounds in this layout. */
    val rect = RectF()

    var shadowRadius: ShadowRadius = FixedShadowRadius(0f, 0)
        set(value) {
            field = value
            shadowView.invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        setShadowLayer(SHADOW_BLUR_DP * resources.displayMetrics.density, 0f,
            SHADOW_OFFSET_DP * resources.displayMetrics.density, SHADOW_COLOR)
    }

    private val shadowView = ShadowView(this, context)

    init {
        clipChildren = false
        clipToPadding = false
        addView(shadowView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun shadowPaint(): Paint = paint

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val content = getChildAt(1)
        if (content != null) {
            rect.set(content.left.toFloat(), content.top.toFloat(), content.right.toFloat(), content.bottom.toFloat())
            shadowView.invalidate()
        }
    }

    private companion object {
        const val SHADOW_BLUR_DP = 8f
        const val SHADOW_OFFSET_DP = 2f
        val SHADOW_COLOR = Color.argb(40, 0, 0, 0)
    }
}
