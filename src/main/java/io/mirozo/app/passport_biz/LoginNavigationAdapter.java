/*
 * Routes a single Function1 invoke to one of eight LoginNavigationKt or LoginViewModel targets,
 * chosen by the selector fixed at construction. Cases 0 and 1 take a NavDeepLinkDslBuilder. Cases
 * 2 to 5 take an AnimatedContentTransitionScope. Case 6 and the default take a LoginState. The
 * argument is cast to the type the chosen target expects, so a mismatched argument throws
 * ClassCastException.
 */
package io.mirozo.app.passport_biz;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.navigation.NavDeepLinkDslBuilder;

import kotlin.jvm.functions.Function1;

// One class for several one-argument lambdas; selector picks which one runs.
public final class LoginNavigationAdapter implements Function1 {
    /**
     * Fixed per instance; values 0 to 6 pick a case, and any other value, negatives included, runs
     * clearNavigateEffect.
     */
    public final int selector;

    public LoginNavigationAdapter(int i) {
        this.selector = i;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object it) {
        switch (this.selector) {
            case 0:
                return LoginNavigationKt.navigateIdpCallbackDeepLink((NavDeepLinkDslBuilder) it);
            case 1:
                return LoginNavigationKt.navigateIdpCallbackAppLink((NavDeepLinkDslBuilder) it);
            case 2:
                return LoginNavigationKt.LoginApp((AnimatedContentTransitionScope) it);
            case 3:
                return LoginNavigationKt.enterTransition((AnimatedContentTransitionScope) it);
            case 4:
                return LoginNavigationKt.exitTransition((AnimatedContentTransitionScope) it);
            case 5:
                return LoginNavigationKt.popEnterTransition((AnimatedContentTransitionScope) it);
            case 6:
                return LoginViewModel.setNavigateEffect((LoginState) it);
            default:
                return LoginViewModel.clearNavigateEffect((LoginState) it);
        }
    }
}
