package io.mirozo.app.home.notes.components;

import androidx.compose.ui.geometry.Offset;

/**
 * Tap callback that passes the tap offset and a captured action to the gesture lambda picked by {@code kind}.
 */
public final class OffsetActionHandler implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final kotlin.jvm.functions.Function0 supplier;

  /**
   * Creates the operation with the captured UI state or callback inputs.
   */
  public OffsetActionHandler(kotlin.jvm.functions.Function0 supplier, int kind) {
    this.kind = kind;
    this.supplier = supplier;
  }

  /**
   * Runs this UI operation with the supplied values.
   *
   * @param offset input this callback needs
   * @return result produced by this operation
   */
  @Override public final Object invoke(Object offset) {
    // Each case targets a lambda nested in a different composable. Kinds 5 and 6 share one class,
    // as do 7 and 8, with double tap split from body tap. Kind 9 and above reach the interactive
    // modifier handler.
    switch (kind) {
      case 0:
        // The argument must be an Offset instance, or the cast throws ClassCastException.
        return RichTextNoteContentKt$ImageGallery$4$1$1$1$1$1.onDoubleTapLambda(supplier, (Offset) (Object) offset);
      case 1:
        return RichTextNoteContentKt$ImageGallery$4$1$1$1$2$1.onDoubleTapLambda(supplier, (Offset) (Object) offset);
      case 2:
        return RichTextNoteContentKt$ImageGallery$4$1$1$1$3$1.onDoubleTapLambda(supplier, (Offset) (Object) offset);
      case 3:
        return RichTextNoteContentKt$NoteLinkCard$3$1$1.doubleTapEditHandler(supplier, (Offset) (Object) offset);
      case 4:
        return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$1$1$2$1.titleDoubleTapHandler(supplier, (Offset) (Object) offset);
      case 5:
        return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$14$1$1$1$2$1.onDoubleTap(supplier, (Offset) (Object) offset);
      case 6:
        return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$14$1$1$1$2$1.onBodyTap(supplier, (Offset) (Object) offset);
      case 7:
        return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$9$1$1$2$1.onDoubleTap(supplier, (Offset) (Object) offset);
      case 8:
        return RichTextNoteContentKt$RichTextNoteContent$18$1$1$1$9$1$1$2$1.onBodyTap(supplier, (Offset) (Object) offset);
      default:
        return RichTextNoteContentKt$RichTextNoteContent$18$interactiveModifier$1$1.onDoubleTap(supplier, (Offset) (Object) offset);
    }
  }
}
