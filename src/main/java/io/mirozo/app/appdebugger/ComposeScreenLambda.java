/*
 * Packs a modifier, title, callback and two flag ints into one Compose content function that, by
 * caseIndex, draws a voice-chat files title bar, a loading dialog, a web-view bottom sheet, an
 * image preview item or an attachment placeholder. The Composer and the changed-flags object
 * arrive through invoke, so one class serves all five screens.
 */
package io.mirozo.app.appdebugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialogKt;
import io.mirozo.app.home.components.WebViewBottomSheetKt;
import io.mirozo.app.home.notes.ImagePreviewScreenKt;
import io.mirozo.app.home.page.attachment.AttachmentPreviewItemKt;

import kotlin.Unit;

public final class ComposeScreenLambda implements Function2 {
  public final Modifier modifier;

  public final int defaultFlags;

  public final Function0 content;

  public final int caseIndex;

  /**
   * Change bits captured from the caller; cases 0, 2 and 4 OR in 0x1 and pass the result through
   * RecomposeScopeImplKt.updateChangedFlags before calling the composable again.
   */
  public final int changed;

  public final String title;

  public ComposeScreenLambda(Modifier modifier, String title, Function0 content, int changed, int defaultFlags,
      int caseIndex) {

    this.caseIndex = caseIndex;
    this.modifier = modifier;
    this.title = title;
    this.content = content;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override()
  public final Object invoke(Object composer, Object flags) {
    // Cases 0, 2 and 4 unbox flags without using the value, so a non-Integer still fails with a
    // ClassCastException; cases 1 and 3 forward the unboxed flags and return whatever their helper
    // returns.
    switch (caseIndex) {
      case 0: {
        ((Integer) flags).intValue();
        VoiceChatFilesActivityKt.VoiceChatFilesTitleBar(modifier, title, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), defaultFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        return MiroZoLoadingDialogKt.invokeLoadingDialog(changed, title, content, modifier, (Composer) composer, defaultFlags, ((Integer) flags).intValue());
      }
      case 2: {
        ((Integer) flags).intValue();
        WebViewBottomSheetKt.WebViewBottomSheet(modifier, title, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), defaultFlags);
        return Unit.INSTANCE;
      }
      case 3: {
        return ImagePreviewScreenKt.invokeImagePreviewItem(changed, title, content, modifier, (Composer) composer, defaultFlags, ((Integer) flags).intValue());
      }
      default: {
        ((Integer) flags).intValue();
        AttachmentPreviewItemKt.AttachmentPlaceholderItem(modifier, title, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), defaultFlags);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Shortcut constructor fixed to case 3, the image preview item; note its parameter order differs
   * from the main constructor, with title first and modifier third.
   */
  public ComposeScreenLambda(String title, Function0 content, Modifier modifier, int changed, int defaultFlags) {

    this.caseIndex = 3;
    this.title = title;
    this.content = content;
    this.modifier = modifier;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }
}
