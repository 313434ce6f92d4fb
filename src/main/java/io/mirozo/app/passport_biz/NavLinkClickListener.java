/*
 * Handles a click on a text link by passing the stored NavController and the clicked
 * LinkAnnotation to a LoginScreenKt handler. Selector 0 calls openTermsOfService, and any other
 * value calls openPrivacyPolicy.
 */
package io.mirozo.app.passport_biz;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.navigation.NavController;

// Click handler for the links in the login consent text; selector picks the link.
public final class NavLinkClickListener implements LinkInteractionListener {
    /**
     * Fixed per instance; only 0 selects openTermsOfService, so negatives and values above 1 also
     * reach openPrivacyPolicy.
     */
    public final int selector;
    public final NavController navController;

    /**
     * Every click this listener receives uses the same controller.
     */
    public NavLinkClickListener(NavController navController, int i) {
        this.selector = i;
        this.navController = navController;
    }

    @Override // androidx.compose.ui.text.LinkInteractionListener
    public final void onClick(LinkAnnotation linkAnnotation) {
        switch (this.selector) {
            case 0:
                LoginScreenKt.openTermsOfService(this.navController, linkAnnotation);
                return;
            default:
                LoginScreenKt.openPrivacyPolicy(this.navController, linkAnnotation);
                return;
        }
    }
}
