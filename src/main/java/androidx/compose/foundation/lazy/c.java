/*
 * Holds the arguments of one of four composable calls, LazyDslKt.e, LazyDslKt.c, IconButtonKt.l
 * and TagsBottomSheetEntry, and replays the chosen one from invoke(composer, int). Three
 * constructors share nine value slots plus two flag words, and every branch forwards both flag
 * words, the Composer and p1's int and returns the callee's result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.components.NoteTagsComponentsKt;

import java.util.List;

public final class c implements Function2 {
    // Selects which wrapped composable call invoke() performs.
    public final int kind;
    public final Modifier modifier;
    /**
     * Object because it holds a LazyListState for kinds 0 and 1, a Shape for kind 2 and a List for
     * kind 3.
     */
    public final Object shape;
    public final Object colors;
    public final boolean enabled;
    public final Object border;
    public final Object interactionSource;
    public final Object content;
    /**
     * Second boolean slot: p7 for kinds 0 and 1, z2 for kinds 2 and 3, while enabled holds the
     * first boolean in every layout.
     */
    public final boolean selected;
    public final Function1 body;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Read only by kinds 0 and 1; p4 and p5 are Object so one constructor can hold kind 0's
     * vertical arrangement with horizontal alignment or kind 1's horizontal arrangement with
     * vertical alignment.
     */
    public c(Modifier p0, LazyListState p1, PaddingValues p2, boolean p3, Object p4, Object p5, FlingBehavior p6, boolean p7, Function1 p8, int p9, int p10, int id) {
        this.kind = id;
        this.modifier = p0;
        this.shape = p1;
        this.colors = p2;
        this.enabled = p3;
        this.border = p4;
        this.interactionSource = p5;
        this.content = p6;
        this.selected = p7;
        this.body = p8;
        this.changedFlags = p9;
        this.defaultFlags = p10;
    }

    /**
     * Always kind 2; IconButtonKt.l receives the values in this parameter order, the Function1 in
     * body going second, right after the first boolean.
     */
    public c(boolean z, Function1 valueCallback2, Modifier modifier, boolean z2, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 action2, int i, int i2) {
        this.kind = 2;
        this.enabled = z;
        this.body = valueCallback2;
        this.modifier = modifier;
        this.selected = z2;
        this.shape = shape;
        this.colors = iconToggleButtonColors;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.content = action2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 3, served by the default branch; the three Function1 callbacks sit in body,
     * border and interactionSource, and the Function0 sits in content.
     */
    public c(Modifier modifier, boolean z, List list, List list2, boolean z2, Function1 valueCallback2, Function1 valueCallback22, Function1 valueCallback23, Function0 actionCallback, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.enabled = z;
        this.shape = list;
        this.colors = list2;
        this.selected = z2;
        this.body = valueCallback2;
        this.border = valueCallback22;
        this.interactionSource = valueCallback23;
        this.content = actionCallback;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return LazyDslKt.e(this.modifier, (LazyListState) this.shape, (PaddingValues) this.colors, this.enabled, (Arrangement.Vertical) this.border, (Alignment.Horizontal) this.interactionSource, (FlingBehavior) this.content, this.selected, (Function1) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return LazyDslKt.c(this.modifier, (LazyListState) this.shape, (PaddingValues) this.colors, this.enabled, (Arrangement.Horizontal) this.border, (Alignment.Vertical) this.interactionSource, (FlingBehavior) this.content, this.selected, (Function1) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return IconButtonKt.l(this.enabled, (Function1) this.body, this.modifier, this.selected, (Shape) this.shape, (IconToggleButtonColors) this.colors, (BorderStroke) this.border, (MutableInteractionSource) this.interactionSource, (Function2) this.content, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            // Any kind other than 0, 1 or 2 lands here and casts shape and colors to List, so only
            // the third constructor's layout fits.
            default:
                return NoteTagsComponentsKt.TagsBottomSheetEntry(this.modifier, this.enabled, (List) this.shape, (List) this.colors, this.selected, (Function1) this.body, (Function1) this.border, (Function1) this.interactionSource, (Function0) this.content, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
