/*
 * Static one-line wrappers that forward their arguments unchanged to Android framework
 * text-layout, text-classification and window-layout calls.
 */
package androidx.activity;

import android.text.StaticLayout;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class i {
    /**
     * Mutates the passed builder in place and returns nothing, so it has to be applied before
     * build() is called.
     */
    public static void r(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }

    public static TextClassificationContext.Builder h(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    /**
     * Returns a new, unbuilt request builder for the span from start to end of text; the caller
     * still has to call build().
     */
    public static TextClassification.Request.Builder e(CharSequence text, int start, int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }

    public static TextSelection.Request.Builder l(CharSequence text, int start, int end) {
        return new TextSelection.Request.Builder(text, start, end);
    }

    public static void B(WindowManager.LayoutParams layoutParams) {
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS needs API 30.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    /**
     * SHORT_EDGES lets the window extend into cutouts only on the short screen edges, whereas B
     * asks for every edge.
     */
    public static void v(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    // No-op.
    public static void C() {}

    // No-op.
    public static void p() {}

    // No-op.
    public static void z() {}
}
