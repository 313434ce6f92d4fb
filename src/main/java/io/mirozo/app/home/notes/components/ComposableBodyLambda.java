package io.mirozo.app.home.notes.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import markdown.t;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.MarkdownMessageBodyKt;

import kotlin.e;

/**
 * Re-invokes the swipe container or a markdown body composable with its captured arguments; {@code kind} picks which.
 */
public final class ComposableBodyLambda implements Function2 {
  public final int kind;
  public final Object content;
  /**
   * These fields are generic slots, and each kind reads them as different parameters, as the
   * locals in invoke show.
   */
  public final boolean changed;
  public final float totalWidth;
  public final boolean itemSpacing;
  public final e onFocusChanged;
  public final Object sourceLabel;
  public final Object targetLabel;
  public final int changedwidth;
  public final int totalItems;

  /**
   * Creates the operation with the captured UI state or callback inputs.
   */
  public ComposableBodyLambda(Object content, boolean changed, float totalWidth, boolean itemSpacing,
      e onFocusChanged, Object sourceLabel, Object targetLabel, int changedwidth,
      int totalItems, int kind) {
    this.kind = kind;
    this.content = content;
    this.changed = changed;
    this.totalWidth = totalWidth;
    this.itemSpacing = itemSpacing;
    this.onFocusChanged = onFocusChanged;
    this.sourceLabel = sourceLabel;
    this.targetLabel = targetLabel;
    this.changedwidth = changedwidth;
    this.totalItems = totalItems;
  }

  /**
   * Runs this UI operation with the supplied values.
   *
   * @param composer composer used by this Compose callback
   * @param changed changed flags used by Compose when invoking this callback
   * @return result produced by this operation
   */
  @Override public final Object invoke(Object composer, Object changed) {
    // Kind 0 reads content as the Modifier and the three object slots as the swipe container's
    // callbacks. Any other kind reads content as a markdown node and the two label slots as table
    // colors.
    switch (kind) {
      case 0: {
        Modifier modifier = (Modifier) content;
        kotlin.jvm.functions.Function1 onUrlChange = (kotlin.jvm.functions.Function1) onFocusChanged;
        kotlin.jvm.functions.Function1 onConfirm = (kotlin.jvm.functions.Function1) sourceLabel;
        fg.r_2 showTitleInput = (fg.r_2) targetLabel;
        Composer composer3 = (Composer) composer;
        int composer2 = ((Integer) changed);
        // The parameter named changed hides the field, so the field is read as this.changed. The
        // two trailing int fields go in as flags, ahead of the composer.
        return SwipeToCreatePageContainerKt.recomposeSwipeToCreatePageContainer(modifier, this.changed, totalWidth, this.itemSpacing,
            onUrlChange, onConfirm, showTitleInput, changedwidth, totalItems, composer3, composer2);
      }
      default: {
        t node = (t) content;
        // This local hides the field content, which was already read into node above.
        kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) onFocusChanged;
        Color tableContainerColor = (Color) sourceLabel;
        Color tableHeaderContainerColor = (Color) targetLabel;
        Composer composer2 = (Composer) composer;
        int composer1 = ((Integer) changed);
        return MarkdownMessageBodyKt.markdownNodeBodyScope(node, this.changed, totalWidth,
            this.itemSpacing, content, tableContainerColor, tableHeaderContainerColor, changedwidth,
            totalItems, composer2, composer1);
      }
    }
  }
}
