/*
 * Composable callback shaped as (Composer, Integer) that renders the captured UiMessage through
 * the user-message helper for variant 0, or the assistant-message helper otherwise, passing the
 * captured changed value along.
 */
package io.mirozo.app.home.ui.share;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.data.UiMessage;

public final class ShareMessageComposable implements Function2 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final UiMessage message;

  public final int changed;

  public ShareMessageComposable(UiMessage message, int changed, int variant) {
    this.variant = variant;
    this.message = message;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    Composer composer = (Composer) p0;
    // Because of unboxing, a null second argument throws NullPointerException before either branch
    // runs.
    int flags = (Integer) p1;
    switch (variant) {
      case 0: return ShareLongImageRendererKt.shareUserMessageAction(message, changed, composer, flags);
      default: return ShareLongImageRendererKt.shareAssistantMessageAction(message, changed, composer, flags);
    }
  }
}
