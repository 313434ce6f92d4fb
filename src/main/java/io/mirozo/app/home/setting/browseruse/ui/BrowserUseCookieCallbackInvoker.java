/*
 * invoke() dispatches on the selector. Case 0 treats target as a BrowserUseCookieViewModel and
 * confirms deletion of all domains. Any other value treats target as a domain String and selects
 * it for deletion. Both cases use the same MutableState.
 */
package io.mirozo.app.home.setting.browseruse.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.setting.browseruse.viewmodel.BrowserUseCookieViewModel;

// Runs one of several screen callbacks on a captured value and state, chosen by switching_field.
public final class BrowserUseCookieCallbackInvoker implements Function0 {
    public final int switching_field;
    public final Object target;
    public final MutableState state;

    public BrowserUseCookieCallbackInvoker(Object target, MutableState state, int selector) {
        this.switching_field = selector;
        this.target = target;
        this.state = state;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int selector = this.switching_field;
        Object value = this.target;
        MutableState currentState = this.state;
        // A target whose type does not match the selector throws ClassCastException, for example
        // selector 0 with a String target.
        switch (selector) {
            case 0:
                return BrowserUseCookieScreenKt$BrowserUseCookieScreen$5.confirmDeleteAllDomains((BrowserUseCookieViewModel) value, currentState);
            // Every selector other than 0, negative values included, reaches this branch.
            default:
                return BrowserUseCookieScreenKt.selectDomainForDelete(currentState, (String) value);
        }
    }
}
