/*
 * Zero-argument Kotlin function that calls one of two static NavController helpers on the held
 * controller, chosen by kind.
 */
package app.navigation;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

public final class NavControllerAction implements Function0 {
    public final int kind;
    public final NavController controller;

    public NavControllerAction(NavController navController, int i) {
        this.kind = i;
        this.controller = navController;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        Object obj;
        // Kind 0 uses b; every other value, negatives included, uses e. The result is returned as
        // is.
        switch (this.kind) {
            case 0:
                obj = NavController.b(this.controller);
                return obj;
            default:
                obj = NavController.e(this.controller);
                return obj;
        }
    }
}
