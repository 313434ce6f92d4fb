/*
 * Zero-argument callback bound to a ShareLongImageActivity that, by variant, runs finishActivity
 * or reads the messages, the page token or the chat extra through static helpers.
 */
package io.mirozo.app.home.ui.share;

import kotlin.jvm.functions.Function0;

public final class ShareActivityAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final ShareLongImageActivity activity;

  public ShareActivityAction(ShareLongImageActivity activity, int variant) {
    this.variant = variant;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0: return ShareLongImageActivity$onCreate$1.finishActivity(activity);
      case 1: return ShareLongImageActivity.readMessages(activity);
      case 2: return ShareLongImageActivity.readPageToken(activity);
      // Any variant above 2, or any negative variant, reads the chat extra.
      default: return ShareLongImageActivity.readChatExtra(activity);
    }
  }
}
