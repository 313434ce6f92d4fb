/*
 * Zero-argument callback that holds no state and returns whatever emptyLambdaAction returns.
 */
package io.mirozo.app.home.ui.share;

import kotlin.jvm.functions.Function0;

public final class ShareRendererSupplier implements Function0 {
  @Override
  public final Object invoke() {
    return ShareLongImageRendererKt.emptyLambdaAction();
  }
}
