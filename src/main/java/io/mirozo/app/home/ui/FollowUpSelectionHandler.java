/*
 * Pairs a loosely typed target with a one-argument callback. invoke casts both the target and the
 * argument according to variant and passes them to an AssistantBubbleKt, ChatScreenKt or
 * SelectableMarkdownViewKt static function.
 */
package io.mirozo.app.home.ui;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiFollowUpSuggestion;
import io.mirozo.app.permission.PermissionState;

public final class FollowUpSelectionHandler implements Function1 {
    public final int variant;
    /**
     * Because the field is typed Object, a target that does not match its variant is accepted here
     * and fails with ClassCastException only inside invoke.
     */
    public final Object target;

    public FollowUpSelectionHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AssistantBubbleKt.explodeOverlayAndEasterEgg$lambda$58$lambda$57((FollowUpOperations) this.target, (UiFollowUpSuggestion) obj);
            case 1:
                return ChatScreenKt.ChatScreen$lambda$9$lambda$8$lambda$7$lambda$5((Context) this.target, (PermissionState) obj);
            default:
                return SelectableMarkdownViewKt.SelectionOverlay$lambda$72$lambda$71((MarkdownSelectionState) this.target, (FrameLayout) obj);
        }
    }
}
