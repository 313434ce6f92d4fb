package io.mirozo.app.home.setting.browseruse.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several screen callbacks, chosen by switching_field.
public final class BrowserUseCookieScreenInvoker implements Function0 {
    public final int switching_field;
    public final Object captured;

    /**
     * The selector is the second argument here, but the first field.
     */
    public BrowserUseCookieScreenInvoker(Object captured, int selector) {
        this.switching_field = selector;
        this.captured = captured;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int selector = this.switching_field;
        Object value = this.captured;
        // The type of captured must match the selector: a MutableState for 0 to 4, a
        // Function1 otherwise. A mismatch throws ClassCastException at the cast.
        switch (selector) {
            case 0:
                return BrowserUseCookieScreenKt$BrowserUseCookieScreen$2$1$1.showDeleteAllDialog((MutableState) value);
            case 1:
                return BrowserUseCookieScreenKt$BrowserUseCookieScreen$3$3.dismissDomainDialog((MutableState) value);
            case 2:
                return BrowserUseCookieScreenKt$BrowserUseCookieScreen$6.dismissDeleteAllDialog((MutableState) value);
            case 3:
                return BrowserUseCookieScreenKt.dismissDeleteAllDialog((MutableState) value);
            case 4:
                return BrowserUseCookieScreenKt.dismissDomainDialog((MutableState) value);
            // Any selector outside 0 to 4, negatives included, falls through to clearSearchQuery.
            default:
                return BrowserUseCookieScreenKt.clearSearchQuery((Function1) value);
        }
    }
}
