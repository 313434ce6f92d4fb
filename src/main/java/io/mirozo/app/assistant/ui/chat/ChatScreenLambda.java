/*
 * One Function2 class stands in for several composable restart lambdas, and classId picks which
 * composable invoke calls with the captured modifier, title string, event callback and flag ints.
 * Compose calls invoke with a Composer and a boxed Integer. Most branches ignore that Integer, set
 * the lowest bit of the captured $flags, pass the result through updateChangedFlags, hand
 * $extraFlags on unchanged, and return Unit.
 */
package io.mirozo.app.assistant.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.mirozo.app.assistant.ui.onboarding.MessengerBindingScreenKt;
import io.mirozo.app.assistant.ui.profile.ScheduleEditorSheetKt;
import io.mirozo.app.business.shared.recording.RecordingContentKt;
import io.mirozo.app.home.setting.browseruse.ui.BrowserUseCookieScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatScreenLambda implements Function2 {
    // Selects which composable body this shared lambda class runs.
    public final int classId;
    public final Modifier $modifier;
    public final String $title;
    public final Function1 $onEvent;
    /**
     * Captured changed-flag mask from the original call; most branches re-derive the recomposition
     * flags from it rather than from the invoke argument.
     */
    public final int $flags;
    /**
     * Passed through unchanged as the last int argument of each target.
     */
    public final int $extraFlags;

    public ChatScreenLambda(Modifier modifier, String title, Function1 onEvent, int flags, int extraFlags, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$title = title;
        this.$onEvent = onEvent;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                // Unboxing on the next line only checks that the argument is a non-null Integer;
                // its value is discarded.
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                // OR-ing 1 sets the lowest bit, e.g. a captured $flags of 6 becomes 7 before
                // updateChangedFlags adjusts it.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                AssistantChatScreenKt.AssistantChatScreen(this.$modifier, this.$title, this.$onEvent, composer2, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                MessengerBindingScreenKt.MessengerBindingScreen(this.$modifier, this.$title, this.$onEvent, composer3, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            // Unlike the other branches, this one skips updateChangedFlags and passes $flags raw
            // in the slot before the composer and $extraFlags after it.
            case 2:
                Composer composer4 = (Composer) composer;
                ((Integer) num).getClass();
                ScheduleEditorSheetKt.timeDropdown(this.$modifier, this.$title, this.$onEvent, this.$flags, composer4, this.$extraFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                RecordingContentKt.ConfirmTextContent(this.$modifier, this.$title, this.$onEvent, composer5, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            // Any other classId, such as 4, lands here; the raw Integer is forwarded as the last
            // argument and the callee's own return value is returned instead of Unit.
            default:
                Composer composer6 = (Composer) composer;
                int intValue = (Integer) num;
                return BrowserUseCookieScreenKt.recomposeSearchBar(this.$modifier, this.$title, this.$onEvent, this.$flags, this.$extraFlags, composer6, intValue);
        }
    }
}
