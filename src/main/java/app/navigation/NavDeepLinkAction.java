/*
 * Zero-argument Kotlin function that runs one of eight static NavDeepLink helpers on the held deep
 * link, chosen by kind.
 */
package app.navigation;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkAction implements Function0 {
    public final int kind;
    public final NavDeepLink deepLink;

    public NavDeepLinkAction(NavDeepLink navDeepLink, int i) {
        this.kind = i;
        this.deepLink = navDeepLink;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        Object obj;
        // Kinds 0 to 6 map in turn to d, c, a, i, g, b and f. Any other kind, such as 7 or −1,
        // falls through to e. The helper's result is returned unchanged.
        switch (this.kind) {
            case 0:
                obj = NavDeepLink.d(this.deepLink);
                return obj;
            case 1:
                obj = NavDeepLink.c(this.deepLink);
                return obj;
            case 2:
                obj = NavDeepLink.a(this.deepLink);
                return obj;
            case 3:
                obj = NavDeepLink.i(this.deepLink);
                return obj;
            case 4:
                obj = NavDeepLink.g(this.deepLink);
                return obj;
            case 5:
                obj = NavDeepLink.b(this.deepLink);
                return obj;
            case 6:
                obj = NavDeepLink.f(this.deepLink);
                return obj;
            default:
                obj = NavDeepLink.e(this.deepLink);
                return obj;
        }
    }
}
