/*
 * Replays one of two icon-and-title composables with stored arguments: a connector item in the
 * attachment bottom sheet or a quick action button. The constructor used fixes kind. invoke()
 * forwards modifier, icon, content, title and onClick in that order, sets the changed mask's low
 * bit and passes the default mask as is.
 */
package io.mirozo.app.home.page.attachment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import io.mirozo.app.home.task.hometab.QuickActionsRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectorItemContent implements Function2 {
    // Selects the branch taken in invoke(); set by the chosen constructor.
    public final int kind;
    public final Modifier modifier;
    public final Painter icon;
    public final Function2 content;
    public final String title;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 leads to ConnectorSimpleItem, and its parameters start with modifier.
     */
    public ConnectorItemContent(Modifier modifier, Painter icon, Function2 content, String title, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.icon = icon;
        this.content = content;
        this.title = title;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).intValue();
                AttachmentBottomSheetKt.ConnectorSimpleItem(this.modifier, this.icon, this.content, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            // On the kind 1 path the Integer is only checked for null through getClass(), whereas
            // kind 0 unboxes it; both throw on a null value.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changed).getClass();
                QuickActionsRowKt.QuickActionButtonWithModifier(this.modifier, this.icon, this.content, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 leads to QuickActionButtonWithModifier. Its parameters are reordered to start with
     * title, which keeps this signature distinct from the kind-0 one, since both take the same
     * types.
     */
    public ConnectorItemContent(String title, Painter icon, Function0 onClick, Modifier modifier, Function2 content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
