/*
 * Wraps a no-argument callback and a boolean so that invoking this object hands both to one helper
 * chosen by kind and returns that helper's result.
 */
package androidx.compose.foundation.contextmenu;

import io.mirozo.app.common_ui.dialog.MiroZoCircularProgressDialogKt;
import io.mirozo.app.common_ui.dialog.MiroZoProgressDialogKt;
import io.mirozo.app.home.setting.connector.AddConnectorFragmentKt;
import io.mirozo.app.home.setting.connector.ManageConnectorFragmentKt;
import io.mirozo.app.home.ui.SkillFileCardKt;

/** Runs one of several callback handlers, chosen by {@code kind}, with the captured flag. */
public final class k_2 implements kotlin.jvm.functions.Function0 {
    /**
     * Codes 0 to 4 pick specific helpers; any other value goes to the default branch.
     */
    public final int kind;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;

    public k_2(int kind, kotlin.jvm.functions.Function0 callback, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The callback is not run here directly. Every branch passes it, with the flag second, to
        // a helper that decides what to do with both.
        return switch (this.kind) {
            case 0 -> ContextMenuUiKt.d(this.callback, this.flag);
            case 1 -> MiroZoCircularProgressDialogKt.invokeOnDismiss(this.callback, this.flag);
            case 2 -> MiroZoProgressDialogKt.invokeCancelIfEnabled(this.callback, this.flag);
            case 3 -> AddConnectorFragmentKt.customMcpDialogAction(this.callback, this.flag);
            case 4 -> ManageConnectorFragmentKt.onServerDialogToggle(this.callback, this.flag);
            // Every kind outside 0 to 4, including negative values, reaches this helper.
            default -> SkillFileCardKt.invokeUnlessReplacing(this.callback, this.flag);
        };
    }
}
