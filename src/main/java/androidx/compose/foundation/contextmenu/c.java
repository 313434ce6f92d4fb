/*
 * Packs the arguments of one of three composable calls into shared fields at construction and
 * replays them when the Function2 is invoked with a Composer and an Integer. Each constructor
 * fixes switchId and spreads its arguments over the same untyped fields in its own layout. invoke
 * reads switchId, casts each field back to the type that constructor stored, and forwards them
 * followed by the Composer and the unboxed Integer. A field therefore means different things per
 * switchId, so changing one constructor's layout needs the matching case in invoke changed too.
 */
package androidx.compose.foundation.contextmenu;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class c implements Function2 {

    public final boolean enabled;

    /**
     * Used as the fourth argument for switchId 0, the second for 1 and the third for 2.
     */
    public final Modifier modifier;

    /**
     * Holds the second Function0 for switchId 0, the MutableInteractionSource for 1 and the
     * Alignment for 2.
     */
    public final Object trailingSlot;

    /**
     * Passed through unchanged as the first of the two stored ints in every case, ahead of the
     * Composer.
     */
    public final int changedBits;

    /**
     * Holds a Function0 for switchId 0 and 2 but the SliderColors for 1.
     */
    public final Object content;

    /**
     * Second stored int; every case passes it right after changedBits.
     */
    public final int defaultBits;

    /**
     * Holds the Function2 for switchId 0 and a Function3 for 1 and 2.
     */
    public final kotlin.Function<?> trailingContent;

    public final kotlin.Function<?> leadingSlot;

    /**
     * Holds the ContextMenuState, SliderState or PullToRefreshState, by switchId.
     */
    public final Object state;

    /* Selects which composable invoke calls. */
    public final int switchId;

    /**
     * switchId 0. state holds the ContextMenuState, content the first Function0, leadingSlot
     * the Function1, trailingSlot the second Function0 and trailingContent the Function2.
     */
    public c(
            ContextMenuState modifier,
            Function0 state,
            Function1 content,
            Modifier changed,
            boolean trailingContent,
            Function0 defaultSlot,
            Function2 changed0,
            int changed1,
            int defaultBits) {

        // The assignments below, not the parameter names, give the layout that case 0 in invoke
        // reads back.
        this.switchId = 0;
        this.state = modifier;
        this.content = state;
        this.leadingSlot = content;
        this.modifier = changed;
        this.enabled = trailingContent;
        this.trailingSlot = defaultSlot;
        this.trailingContent = changed0;
        this.changedBits = changed1;
        this.defaultBits = defaultBits;
    }

    /**
     * switchId 1. The Function3 passed as changedBits goes into leadingSlot and the one passed as
     * defaultBits into trailingContent. invoke passes them to SliderKt.c in that order.
     */
    public c(
            androidx.compose.material3.SliderState modifier,
            Modifier content,
            boolean state,
            androidx.compose.material3.SliderColors changed,
            MutableInteractionSource leadingSlot,
            Function3 changedBits,
            Function3 defaultBits,
            int leadingContent,
            int trailingSlot) {

        // The boolean passed as state becomes enabled, and the SliderColors goes into content.
        this.switchId = 1;
        this.state = modifier;
        this.modifier = content;
        this.enabled = state;
        this.content = changed;
        this.trailingSlot = leadingSlot;
        this.leadingSlot = changedBits;
        this.trailingContent = defaultBits;
        // Both ints are stored as given; leadingContent becomes changedBits and trailingSlot
        // becomes defaultBits.
        this.changedBits = leadingContent;
        this.defaultBits = trailingSlot;
    }

    /**
     * switchId 2. content holds the Function0, state the PullToRefreshState and trailingSlot
     * the Alignment.
     */
    public c(
            boolean content,
            Function0 state,
            Modifier changed,
            PullToRefreshState leadingSlot,
            Alignment changedBits,
            Function3 defaultBits,
            Function3 leadingContent,
            int trailingSlot,
            int block) {

        // Unlike the other layouts, enabled comes from the first parameter and the two Function3
        // values from the sixth and seventh.
        this.switchId = 2;
        this.enabled = content;
        this.content = state;
        this.modifier = changed;
        this.state = leadingSlot;
        this.trailingSlot = changedBits;
        this.leadingSlot = defaultBits;
        this.trailingContent = leadingContent;
        this.changedBits = trailingSlot;
        this.defaultBits = block;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // switchId is final and the constructors only set it to 0, 1 or 2, so the default branch
        // serves switchId 2.
        switch(this.switchId) {
            case 0:
                Composer composer = (Composer) arg1;
                // Unboxing throws NullPointerException if arg2 is null.
                int changed = ((Integer) arg2).intValue();

                ContextMenuState menuState = (ContextMenuState) this.state;
                Function0 contentAction = (Function0) this.content;
                Function1 leadingCallback = (Function1) this.leadingSlot;
                Function0 trailingAction = (Function0) this.trailingSlot;
                Function2 trailingCallback = (Function2) this.trailingContent;

                // The stored values go first and the Composer and the caller's Integer last, the
                // same tail as the other two cases.
                return ContextMenuAreaKt.e(
                    menuState,
                    contentAction,
                    leadingCallback,
                    this.modifier,
                    this.enabled,
                    trailingAction,
                    trailingCallback,
                    this.changedBits,
                    this.defaultBits,
                    composer,
                    changed);

            case 1:
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();

                SliderState state0 = (SliderState) this.state;
                Modifier modifier0 = this.modifier;
                boolean enabled = this.enabled;
                SliderColors colors = (SliderColors) this.content;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.trailingSlot;
                Function3 trailingContent0 = (Function3) this.leadingSlot;
                Function3 leadingContent0 = (Function3) this.trailingContent;
                int changed0 = this.changedBits;
                int defaultMask0 = this.defaultBits;

                return SliderKt.c(
                    state0,
                    modifier0,
                    enabled,
                    colors,
                    interactionSource,
                    trailingContent0,
                    leadingContent0,
                    changed0,
                    defaultMask0,
                    composer,
                    changed);

            default:
                // Here enabled is passed first, ahead of the Function0 held in content.
                boolean enabled0 = this.enabled;
                composer = (Composer) arg1;
                changed = ((Integer) arg2).intValue();

                // content is held as Object and cast to Function0 only at the call site.
                Object state1 = this.content;
                Modifier modifier1 = (Modifier) this.modifier;
                PullToRefreshState pullToRefreshState = (PullToRefreshState) this.state;
                Alignment contentAlignment = (Alignment) this.trailingSlot;
                Function3 indicator = (Function3) this.leadingSlot;
                Function3 content = (Function3) this.trailingContent;
                int changed1 = this.changedBits;
                int defaultMask1 = this.defaultBits;

                return PullToRefreshKt.a(
                    enabled0,
                    (Function0)state1,
                    modifier1,
                    pullToRefreshState,
                    contentAlignment,
                    indicator,
                    content,
                    changed1,
                    defaultMask1,
                    composer,
                    changed);
        }
    }
}
