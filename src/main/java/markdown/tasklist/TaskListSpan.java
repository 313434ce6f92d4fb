/*
 * Draws a checkbox drawable in a paragraph's leading margin, checked or unchecked. The margin
 * width comes from the theme, and the drawable is scaled to three quarters of that width and of
 * the text line height, then centred in both directions.
 */
package markdown.tasklist;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import app.common.CommonUtils;

import io.noties.markwon.ext.tasklist.TaskListDrawable;

import theme.MarkdownTheme;

/**
 * Span responsible for rendering TaskList drawables
 *
 */
public final class TaskListSpan implements LeadingMarginSpan {

    public static final int[] EMPTY_STATE = new int[0];
    public static final int[] CHECKED_STATE = new int[]{
            android.R.attr.state_checked
    };

    public final MarkdownTheme theme;
    public final TaskListDrawable drawable;
    public final boolean checked;

    public TaskListSpan(MarkdownTheme theme, TaskListDrawable drawable, boolean checked) {
        this.theme = theme;
        this.drawable = drawable;
        this.checked = checked;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return theme.blockMargin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

        final TaskListDrawable drawable = this.drawable;

        // Only the first line where the span begins gets the box; wrapped lines still reserve the
        // margin but stay blank.
        if (!first || !CommonUtils.isSpanStartAt(start, text, this)) {
            // we do not check for the end. If the span start is the same -- it is fine
            return;
        }

        final float descent = p.descent();
        final float ascent = p.ascent();

        // save with restoreToCount in finally keeps the translation from leaking into later
        // drawing, even if draw throws.
        final int save = c.save();
        try {

            final int w = theme.blockMargin;
            final int h = (int) (descent - ascent + .5F);

            // Example: margin 40 with ascent -28 and descent 8 gives h 36, dW 30, dH 27 and dy 4;
            // left to right dX is x + 5, right to left x - 35.
            final int dW = (int) ((w * .75F) + .5F);
            final int dH = (int) ((h * .75F) + .5F);

            drawable.setBounds(0, 0, dW, dH);
            drawable.setState(checked ? CHECKED_STATE : EMPTY_STATE);

            int dy = (h - dH) / 2;

            // center the drawable inside the margin, depending on the direction
            int dX;
            if (dir > 0) {
                final int delta = (w - dW) / 2;
                dX = x + delta;
            } else {
                final int delta = (w - dW) / 2;
                dX = x - delta - dW;
            }

            c.translate(dX, (int) (baseline + ascent + .5F) + dy);
            drawable.draw(c);

        } finally {
            c.restoreToCount(save);
        }
    }
}
