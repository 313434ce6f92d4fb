/*
 * Binds one id string to one of four bottom-overlay handlers. Variants 0, 1 and 2 pick runForId,
 * applyForId and handleForId, and any other value calls processForId.
 */
package io.mirozo.app.home.page;

import kotlin.jvm.functions.Function0;

public final class StringActionLambda implements Function0 {
   public final int variant;
   /**
    * The id is captured once at construction, so every invoke of this instance passes the same id.
    */
   public final String shareId;

   public StringActionLambda(String shareId, int variant) {
      super();
      this.variant = variant;
      this.shareId = shareId;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return BottomLayoutOverlayKt$BottomLayoutOverlay$2.runForId(this.shareId);
         case 1:
            return BottomLayoutOverlayKt$BottomLayoutOverlay$2.applyForId(this.shareId);
         case 2:
            return BottomLayoutOverlayKt$BottomLayoutOverlay$2.handleForId(this.shareId);
         default:
            return BottomLayoutOverlayKt$BottomLayoutOverlay$2.processForId(this.shareId);
      }
   }
}
