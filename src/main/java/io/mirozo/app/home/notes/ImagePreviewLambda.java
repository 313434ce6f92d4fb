/*
 * Zero-argument action that applies one of four image operations to the stored context and image
 * list. The index picks the operation: 0 shares, 1 saves, 2 copies, and any other value downloads.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ImagePreviewLambda implements Function0 {
  public final int index;

  public final Context context;

  /**
   * Handed as-is to whichever helper runs. Only the reference is stored, so changes its owner
   * makes later are seen when invoke runs.
   */
  public final List images;

  public ImagePreviewLambda(Context context, List images, int index) {
    this.index = index;
    this.context = context;
    this.images = images;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch(this.index) {
      case 0: {
        return ImagePreviewScreenKt$ImagePreviewScreen$1$1$1.shareImages(this.context, this.images);
      }
      case 1: {
        return ImagePreviewScreenKt$ImagePreviewScreen$1$1$1.saveImages(this.context, this.images);
      }
      case 2: {
        return ImagePreviewScreenKt$ImagePreviewScreen$1$1$1.copyImages(this.context, this.images);
      }
    }
    return ImagePreviewScreenKt.downloadImages(this.context, this.images);
  }
}
