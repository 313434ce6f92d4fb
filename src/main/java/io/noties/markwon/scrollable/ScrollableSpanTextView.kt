/*
 * A text view that stops its parent from intercepting a gesture that starts on an underlined
 * clickable span, then lets the parent intercept again once the finger moves more vertically than
 * horizontally, so vertical scrolling still works. spanTouched and scrollStarted last for one
 * gesture and are reset on up or cancel. The last coordinates are updated after every event, and
 * every event is still passed to the superclass.
 */
package io.noties.markwon.scrollable

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.abs
import scroll.PhotoAlbum
import touch.getClickableSpans

open class ScrollableSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var spanTouched = false
    private var scrollStarted = false

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val spans: Array<PhotoAlbum>? = event.getClickableSpans(this)
                    if (spans != null) {
                        for (i in spans.indices) {
                            // Only underlined spans lock the parent, and the first one found is
                            // enough.
                            if (spans[i].isUnderlineText) {
                                parent?.requestDisallowInterceptTouchEvent(true)
                                spanTouched = true
                                break
                            }
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Deltas are taken from the previous event, not from the down point.
                    val deltaX = event.x - lastTouchX
                    val deltaY = event.y - lastTouchY

                    // Release happens at most once per gesture; for example, a move of 3 px right
                    // and 8 px down counts as vertical.
                    if (!scrollStarted && spanTouched) {
                        if (abs(deltaY) > abs(deltaX)) {
                            parent?.requestDisallowInterceptTouchEvent(false)
                            var parent = this.parent
                            while (parent is ViewGroup) {
                                parent = parent.parent
                            }
                            scrollStarted = true
                        }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    spanTouched = false
                    scrollStarted = false
                }
            }

            // Recorded for every action so that the next move compares against it.
            lastTouchX = event.x
            lastTouchY = event.y
        }

        return super.dispatchTouchEvent(event)
    }
}
