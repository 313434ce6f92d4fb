/*
 * Defers a LoginViewModel effect call until invoke and carries its argument in value. Selector 0
 * casts that argument to IdpLoginNav for toNavigateEffect; any other selector casts it to
 * LoginType for loginTypeNavEffect.
 */
package io.mirozo.app.passport_biz;

import io.mirozo.app.passport_biz.login.LoginType;

import kotlin.jvm.functions.Function0;

// One class for two view model actions; selector picks which one runs.
public final class LoginViewModelAction implements Function0 {
    public final int selector;
    /**
     * Must match the type the selector expects, or invoke throws ClassCastException; null passes
     * either cast.
     */
    public final Object value;

    public LoginViewModelAction(Object obj, int i) {
        this.selector = i;
        this.value = obj;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return LoginViewModel.toNavigateEffect((IdpLoginNav) this.value);
            default:
                return LoginViewModel.loginTypeNavEffect((LoginType) this.value);
        }
    }
}
