/*
 * Returns a value from a no-argument invoke chosen by selector. Cases 1 to 4 return the
 * serializers of AppleLoginWebNav, GoogleLoginWebNav, LarkLoginWebNav and LoginNav. Case 5 returns
 * LoginScreenKt's initial state, and case 0 returns the googleLogin create result.
 */
package io.mirozo.app.passport_biz;

import kotlin.jvm.functions.Function0;

// One class for several no-argument lambdas; selector picks which one runs.
public final class LoginNavigationSupplier implements Function0 {
    /**
     * Any value outside 0 to 5, negatives included, falls through to googleNavEffect.
     */
    public final int selector;

    public LoginNavigationSupplier(int i) {
        this.selector = i;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return LoginViewModel$googleLogin$5.create();
            case 1:
                return AppleLoginWebNav.createSerializer();
            case 2:
                return GoogleLoginWebNav.createSerializer();
            case 3:
                return LarkLoginWebNav.createSerializer();
            case 4:
                return LoginNav.createSerializer();
            case 5:
                return LoginScreenKt.initialState();
            default:
                return LoginViewModel.googleNavEffect();
        }
    }
}
