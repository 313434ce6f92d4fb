/*
 * Defers one of two navigation calls on a stored NavHostController until invoke. Selector 0 runs
 * LoginNavigationKt$LoginNavigation$6$1$3.navigate, and any other value runs the $9 variant;
 * invoke returns whatever that call returns.
 */
package io.mirozo.app.passport_biz;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

// One class for two navigation actions; selector picks which one runs.
public final class NavControllerAction implements Function0 {
    public final int selector;
    /**
     * Captured at construction, and each invoke passes this same controller to the chosen helper.
     */
    public final NavHostController controller;

    public NavControllerAction(NavHostController navHostController, int i) {
        this.selector = i;
        this.controller = navHostController;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return LoginNavigationKt$LoginNavigation$6$1$3.navigate(this.controller);
            default:
                return LoginNavigationKt$LoginNavigation$6$1$9.navigate(this.controller);
        }
    }
}
