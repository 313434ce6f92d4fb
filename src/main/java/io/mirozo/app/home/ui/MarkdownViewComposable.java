/*
 * Holds the arguments of a composable call so it can run later as a two-argument function
 * receiving a Composer and an Integer. Variants 0 to 2 go through SelectableMarkdownViewKt with a
 * MarkdownTextView and a MarkdownSelectionState. Variant 3 calls NavigationBarKt.g with a Modifier
 * and WindowInsets instead. The fields are typed loosely so that both shapes fit, and invoke casts
 * them back per variant, so the constructor chosen decides which casts succeed.
 */
package io.mirozo.app.home.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.valreria.business.markdown.impl.markwon.MarkdownTextView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.Function;

public final class MarkdownViewComposable implements Function2 {
    public final int variant;
    // MarkdownTextView for variants 0-2, Modifier for variant 3
    public final Object primary;
    // MarkdownSelectionState for variants 0-2, WindowInsets for variant 3
    public final Object secondary;
    public final long firstColor;
    public final long secondColor;
    public final float dimension;
    public final int flags;
    // Function1 for variants 0-2, Function3 for variant 3
    public final Function content;
    public final int changed;

    /**
     * With this constructor, variant must be 0, 1 or 2. Passing 3 or more sends a MarkdownTextView
     * to the default branch, whose cast to Modifier throws ClassCastException.
     */
    public MarkdownViewComposable(MarkdownTextView markdownTextView, MarkdownSelectionState markdownSelectionState, long firstColor, long secondColor, float dimension, int flags, Function1 valueCallback2, int changed, int variant) {
        this.variant = variant;
        this.primary = markdownTextView;
        this.secondary = markdownSelectionState;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.dimension = dimension;
        this.flags = flags;
        this.content = valueCallback2;
        this.changed = changed;
    }

    /**
     * p2 is unboxed, so a null Integer throws NullPointerException. changed is the captured value
     * and is forwarded alongside the incoming int, not replaced by it.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Object SelectableMarkdownView$lambda$98;
        Object selectionOverlay$lambda$95;
        Object selectionOverlayFromView$lambda$78;
        Object navigationBar;
        switch (this.variant) {
            case 0:
                // Branches 0 to 2 pass identical arguments in the same order and differ only in
                // the target function.
                SelectableMarkdownView$lambda$98 = SelectableMarkdownViewKt.SelectableMarkdownView$lambda$98((MarkdownTextView) this.primary, (MarkdownSelectionState) this.secondary, this.firstColor, this.secondColor, this.dimension, this.flags, (Function1) this.content, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return SelectableMarkdownView$lambda$98;
            case 1:
                selectionOverlay$lambda$95 = SelectableMarkdownViewKt.selectionOverlay$lambda$95((MarkdownTextView) this.primary, (MarkdownSelectionState) this.secondary, this.firstColor, this.secondColor, this.dimension, this.flags, (Function1) this.content, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return selectionOverlay$lambda$95;
            case 2:
                selectionOverlayFromView$lambda$78 = SelectableMarkdownViewKt.selectionOverlayFromView$lambda$78((MarkdownTextView) this.primary, (MarkdownSelectionState) this.secondary, this.firstColor, this.secondColor, this.dimension, this.flags, (Function1) this.content, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return selectionOverlayFromView$lambda$78;
            default:
                // For variant 3, flags is forwarded after the Function3 content, not right after
                // dimension as in variants 0 to 2.
                navigationBar = NavigationBarKt.g((Modifier) this.primary, this.firstColor, this.secondColor, this.dimension, (WindowInsets) this.secondary, (Function3) this.content, this.flags, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return navigationBar;
        }
    }

    /**
     * Fixes variant 3, so invoke always takes the default branch, and its casts to Modifier,
     * WindowInsets and Function3 match what this constructor stored.
     */
    public MarkdownViewComposable(Modifier modifier, long firstColor, long secondColor, float dimension, WindowInsets windowInsets, Function3 action3, int flags, int changed) {
        this.variant = 3;
        this.primary = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.dimension = dimension;
        this.secondary = windowInsets;
        this.content = action3;
        this.flags = flags;
        this.changed = changed;
    }
}
