/*
 * Binds one AboutFragment to one of four handlers chosen by $kind: 0 navigateBack, 1
 * openTermsOfService, 2 openPrivacyPolicy, and 3 or any other value openOpenSourceNotice. The
 * handler's result is returned from invoke.
 */
package io.mirozo.app.home.setting;

import kotlin.jvm.functions.Function0;

public final class AboutFragmentAction implements Function0 {
  public final int $kind;

  public final AboutFragment fragment;

  public AboutFragmentAction(AboutFragment fragment, int $kind) { this.$kind=$kind; this.fragment = fragment;}

  @Override
  public final Object invoke() {
    switch ($kind) {
      case 0: return AboutFragment$onCreateView$1$1$1.navigateBack(fragment);
      case 1: return AboutFragment$onCreateView$1$1$1.openTermsOfService(fragment);
      case 2: return AboutFragment$onCreateView$1$1$1.openPrivacyPolicy(fragment);
      default: return AboutFragment$onCreateView$1$1$1.openOpenSourceNotice(fragment);
    }
  }
}
