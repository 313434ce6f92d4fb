/*
 * Holds a progress value, stroke width, main color and track color; when invoked with a Compose
 * DrawScope it passes all four plus the scope to MiroZoCircularProgressDialogKt's drawing method
 * and returns that method's result.
 */
package io.mirozo.app.common_ui.dialog;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
    public final long color;
    /**
     * Stored exactly as given, with no clamping or range check here.
     */
    public final float progress;
    public final long trackColor;
    public final float strokeWidth;

    public CircularProgressDrawer(long color, float progress, float strokeWidth, long trackColor) {
        this.progress = progress;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        long trackColor = this.trackColor;
        float strokeWidth = this.strokeWidth;
        return MiroZoCircularProgressDialogKt.MiroZoCircularProgressDialog$lambda$2$lambda$0(this.progress, this.color, strokeWidth, trackColor, (DrawScope) drawScope);
    }
}
