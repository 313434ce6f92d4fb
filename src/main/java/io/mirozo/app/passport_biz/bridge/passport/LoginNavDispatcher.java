/*
 * Packs four navigation-builder lambdas into one Function1, with the kind fixed at construction
 * choosing which one invoke runs. Kinds 0 and 2 expect a PopUpToBuilder and kinds 1 and 3 a
 * NavOptionsBuilder, so passing the other builder type fails the cast.
 */
package io.mirozo.app.passport_biz.bridge.passport;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class LoginNavDispatcher implements Function1 {
    /**
     * Selector for invoke; any value other than 0, 1 or 2 falls to the default NavOptionsBuilder
     * branch.
     */
    public final int kind;

    // Routes to the navigation option builders of the login flow, selected by kind
    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 go to checkAndHandleAgeGate lambdas, kinds 2 and 3 to handle
                // lambdas.
                return LoginSuccessHandler$checkAndHandleAgeGate$2.configurePopUpTo$lambda$1$0((PopUpToBuilder) obj);
            case 1:
                return LoginSuccessHandler$checkAndHandleAgeGate$2.configureNavOptions$lambda$1((NavOptionsBuilder) obj);
            case 2:
                return LoginSuccessHandler$handle$1$2.configurePopUpTo$lambda$3$0((PopUpToBuilder) obj);
            default:
                return LoginSuccessHandler$handle$1$2.configureNavOptions$lambda$3((NavOptionsBuilder) obj);
        }
    }

    public LoginNavDispatcher(int i) {
        this.kind = i;
    }
}
