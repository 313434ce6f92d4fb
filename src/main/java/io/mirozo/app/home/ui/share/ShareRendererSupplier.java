package io.mirozo.app.home.ui.share;

import callbacks.ActionCallback;

/**
 * Captures nothing, so every instance behaves alike and each call delegates to the same function.
 */
public final class ShareRendererSupplier implements ActionCallback {
  @Override
  public final Object invoke() {
    return ShareLongImageRendererKt.emptyLambdaAction();
  }
}
