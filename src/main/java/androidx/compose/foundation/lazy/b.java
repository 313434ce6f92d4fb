/*
 * Stores the arguments of one of eleven composable calls and replays the chosen one when
 * invoke(composer, int) runs, with targets in LazyDslKt, CardKt, CheckboxKt, DatePickerKt,
 * DateRangePickerKt, IconButtonKt and several app screens. Seven constructors fill the same eight
 * value slots and two flag words in different layouts, and each kind's branch casts the slots back
 * to the types its constructor stored. Kinds 7, 8 and 9 return b0_2.a, while the other branches
 * return whatever the called function returns.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.page.ReportIssueBottomSheetKt;
import io.mirozo.app.home.page.attachment.AttachmentBottomSheetKt;
import io.mirozo.app.home.page.attachment.ThirdPartyConnectorState;
import io.mirozo.app.home.search.SearchInputBarKt;
import io.mirozo.app.home.setting.FeedbackBottomSheetKt;
import io.mirozo.app.home.setting.FeedbackType;

import java.util.Set;

import kotlin.b0_2;

public final class b implements Function2 {
    // Selects which wrapped composable call invoke() performs.
    public final int kind;
    public final Modifier modifier;
    /**
     * Object because each constructor stores a different type here: a LazyListState, a Function0,
     * a ToggleableState, a date picker state, a Function2, a Set or FeedbackType, or a String.
     */
    public final Object state;
    public final Object contentPadding;
    /**
     * The only boolean slot, and each constructor takes exactly one boolean, so that value lands
     * here and reaches its call unchanged.
     */
    public final boolean enabled;
    public final Object verticalArrangement;
    public final Object horizontalAlignment;
    public final Object flingBehavior;
    public final Object body;
    /**
     * Kinds 0 to 6 and the default branch pass both flag words plus p1's int; kind 7 passes both
     * words but never reads p1, and kinds 8 and 9 set the lowest bit of changedFlags through
     * updateChangedFlags.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Read only by kinds 0 and 1, which differ in casting p4 and p5 to a vertical arrangement and
     * horizontal alignment for kind 0 or the horizontal arrangement and vertical alignment for
     * kind 1.
     */
    public b(Modifier p0, LazyListState p1, PaddingValues p2, boolean p3, Object p4, Object p5, FlingBehavior p6, Function1 p7, int p8, int p9, int id) {
        this.kind = id;
        this.modifier = p0;
        this.state = p1;
        this.contentPadding = p2;
        this.enabled = p3;
        this.verticalArrangement = p4;
        this.horizontalAlignment = p5;
        this.flingBehavior = p6;
        this.body = p7;
        this.changedFlags = p8;
        this.defaultFlags = p9;
    }

    /**
     * id 2 builds a card call, reading obj and obj2 as CardColors and CardElevation and eVar as
     * Function3. id 6 builds an icon-button call, reading the same slots as IconButtonColors,
     * BorderStroke and Function2. In both, the shape sits in contentPadding.
     */
    public b(Function0 actionCallback, Modifier modifier, boolean z, Shape shape, Object obj, Object obj2, MutableInteractionSource mutableInteractionSource, kotlin.e eVar, int i, int i2, int id) {
        // Both kinds using this layout hand the values back in the constructor's parameter order,
        // Function0 first and modifier second.
        this.kind = id;
        this.state = actionCallback;
        this.modifier = modifier;
        this.enabled = z;
        this.contentPadding = shape;
        this.verticalArrangement = obj;
        this.horizontalAlignment = obj2;
        this.flingBehavior = mutableInteractionSource;
        this.body = eVar;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 3; CheckboxKt.c gets the values in this parameter order, with the Function0
     * stored in contentPadding and the MutableInteractionSource in body.
     */
    public b(ToggleableState toggleableState, Function0 actionCallback, Stroke stroke, Stroke stroke2, Modifier modifier, boolean z, CheckboxColors checkboxColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.kind = 3;
        this.state = toggleableState;
        this.contentPadding = actionCallback;
        this.verticalArrangement = stroke;
        this.horizontalAlignment = stroke2;
        this.modifier = modifier;
        this.enabled = z;
        this.flingBehavior = checkboxColors;
        this.body = mutableInteractionSource;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 4 casts obj to DatePickerState and kind 5 to DateRangePickerState, so id must match the
     * state passed or invoke throws ClassCastException; the FocusRequester is kept in body.
     */
    public b(Object obj, Modifier modifier, DatePickerFormatter datePickerFormatter, DatePickerColors datePickerColors, Function2 action2, Function2 action22, boolean z, FocusRequester focusRequester, int i, int i2, int id) {
        this.kind = id;
        this.state = obj;
        this.modifier = modifier;
        this.contentPadding = datePickerFormatter;
        this.verticalArrangement = datePickerColors;
        this.horizontalAlignment = action2;
        this.flingBehavior = action22;
        this.enabled = z;
        this.body = focusRequester;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 8. The Function1 sits in body and the second Function0 in
     * flingBehavior.
     */
    public b(Modifier modifier, Function2 action2, String str, ThirdPartyConnectorState thirdPartyConnectorState, boolean z, Function0 actionCallback, Function1 valueCallback2, Function0 actionCallback2, int i, int i2) {
        // ConnectorClickItemWithState receives the values in this constructor's parameter order.
        this.kind = 8;
        this.modifier = modifier;
        this.state = action2;
        this.contentPadding = str;
        this.verticalArrangement = thirdPartyConnectorState;
        this.enabled = z;
        this.horizontalAlignment = actionCallback;
        this.body = valueCallback2;
        this.flingBehavior = actionCallback2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * i3 is either 7, which reads obj as a Set, or a kind left to the default branch, which reads
     * obj as a FeedbackType. The first Function1 goes into body and the second into
     * verticalArrangement, and both branches pass body first.
     */
    public b(Modifier modifier, Object obj, String str, boolean z, Function1 valueCallback2, Function1 valueCallback22, Function0 actionCallback, Function0 actionCallback2, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.state = obj;
        this.contentPadding = str;
        this.enabled = z;
        this.body = valueCallback2;
        this.verticalArrangement = valueCallback22;
        this.horizontalAlignment = actionCallback;
        this.flingBehavior = actionCallback2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 9. The first Function1 is kept in body and the second in flingBehavior.
     */
    public b(Modifier modifier, String str, Function1 valueCallback2, Function0 actionCallback, Function0 actionCallback2, String str2, boolean z, Function1 valueCallback22, int i, int i2) {
        // SearchInputBar receives the values in this parameter order, so the two Function0
        // callbacks come from contentPadding and verticalArrangement and str2 from
        // horizontalAlignment.
        this.kind = 9;
        this.modifier = modifier;
        this.state = str;
        this.body = valueCallback2;
        this.contentPadding = actionCallback;
        this.verticalArrangement = actionCallback2;
        this.horizontalAlignment = str2;
        this.enabled = z;
        this.flingBehavior = valueCallback22;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object p0, Object p1) {
        // Each case casts the shared slots to the types its constructor stored; a kind paired with
        // another constructor's layout throws ClassCastException before any call is made.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 read the same slots; kind 0 casts them to Arrangement.Vertical and
                // Alignment.Horizontal, kind 1 to Arrangement.Horizontal and Alignment.Vertical.
                return LazyDslKt.d(this.modifier, (LazyListState) this.state, (PaddingValues) this.contentPadding, this.enabled, (Arrangement.Vertical) this.verticalArrangement, (Alignment.Horizontal) this.horizontalAlignment, (FlingBehavior) this.flingBehavior, (Function1) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return LazyDslKt.a(this.modifier, (LazyListState) this.state, (PaddingValues) this.contentPadding, this.enabled, (Arrangement.Horizontal) this.verticalArrangement, (Alignment.Vertical) this.horizontalAlignment, (FlingBehavior) this.flingBehavior, (Function1) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 2:
                return CardKt.f((Function0) this.state, this.modifier, this.enabled, (Shape) this.contentPadding, (CardColors) this.verticalArrangement, (CardElevation) this.horizontalAlignment, (MutableInteractionSource) this.flingBehavior, (Function3) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return CheckboxKt.c((ToggleableState) this.state, (Function0) this.contentPadding, (Stroke) this.verticalArrangement, (Stroke) this.horizontalAlignment, this.modifier, this.enabled, (CheckboxColors) this.flingBehavior, (MutableInteractionSource) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 4:
                // Kinds 4 and 5 pass identical argument lists and differ only in the state cast
                // and the callee.
                return DatePickerKt.D((DatePickerState) this.state, this.modifier, (DatePickerFormatter) this.contentPadding, (DatePickerColors) this.verticalArrangement, (Function2) this.horizontalAlignment, (Function2) this.flingBehavior, this.enabled, (FocusRequester) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 5:
                return DateRangePickerKt.e((DateRangePickerState) this.state, this.modifier, (DatePickerFormatter) this.contentPadding, (DatePickerColors) this.verticalArrangement, (Function2) this.horizontalAlignment, (Function2) this.flingBehavior, this.enabled, (FocusRequester) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 6:
                return IconButtonKt.s((Function0) this.state, this.modifier, this.enabled, (Shape) this.contentPadding, (IconButtonColors) this.verticalArrangement, (BorderStroke) this.horizontalAlignment, (MutableInteractionSource) this.flingBehavior, (Function2) this.body, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
            case 7:
                // Unlike the other branches, the Composer goes before the two flag words and p1 is
                // neither unboxed nor read, so a null p1 does not throw here.
                ReportIssueBottomSheetKt.updateReportSheetContent(this.modifier, (Set) this.state, (String) this.contentPadding, this.enabled, (Function1) this.body, (Function1) this.verticalArrangement, (Function0) this.horizontalAlignment, (Function0) this.flingBehavior, (Composer) p0, this.changedFlags, this.defaultFlags);
                return b0_2.a;
            case 8:
                ((Integer) p1).intValue();
                // changedFlags | 1 sets the lowest bit before updateChangedFlags adjusts it;
                // changedFlags 4 goes in as 5.
                AttachmentBottomSheetKt.ConnectorClickItemWithState(this.modifier, (Function2) this.state, (String) this.contentPadding, (ThirdPartyConnectorState) this.verticalArrangement, this.enabled, (Function0) this.horizontalAlignment, (Function1) this.body, (Function0) this.flingBehavior, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return b0_2.a;
            case 9:
                ((Integer) p1).intValue();
                SearchInputBarKt.SearchInputBar(this.modifier, (String) this.state, (Function1) this.body, (Function0) this.contentPadding, (Function0) this.verticalArrangement, (String) this.horizontalAlignment, this.enabled, (Function1) this.flingBehavior, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return b0_2.a;
            // Reached by any kind outside 0 to 9; it reads state as a FeedbackType and, unlike
            // kind 7, forwards p1's int and returns the callee's result.
            default:
                return FeedbackBottomSheetKt.recomposeFeedbackSheetContent(this.modifier, (FeedbackType) this.state, (String) this.contentPadding, this.enabled, (Function1) this.body, (Function1) this.verticalArrangement, (Function0) this.horizontalAlignment, (Function0) this.flingBehavior, this.changedFlags, this.defaultFlags, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
