/*
 * One-argument callback that binds a ConnectorViewModel to a kind and forwards a boolean toggle
 * value, together with that view model, to one of four static toggle handlers.
 */
package io.mirozo.app.home.page.attachment;

import kotlin.jvm.functions.Function1;

public final class ConnectorToggleHandler2 implements Function1 {
    public final int kind;
    public final ConnectorViewModel viewModel;

    public ConnectorToggleHandler2(ConnectorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean and unboxed, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException. Kinds 0 to 2 pick onWebSearchToggle,
        // onGoogleDriveToggle and onSlackToggle, and any other kind reaches onLarkToggle.
        switch (this.kind) {
            case 0:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$2.onWebSearchToggle(this.viewModel, ((Boolean) obj).booleanValue());
            case 1:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$3.onGoogleDriveToggle(this.viewModel, ((Boolean) obj).booleanValue());
            case 2:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$4.onSlackToggle(this.viewModel, ((Boolean) obj).booleanValue());
            default:
                return ConnectorPageContentKt$ConnectorPageContent$2$1$2$1$5.onLarkToggle(this.viewModel, ((Boolean) obj).booleanValue());
        }
    }
}
