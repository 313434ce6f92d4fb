/*
 * Supplies zero-argument callbacks that capture nothing, choosing one of twenty-seven static
 * targets by kind. Since kind is the only field, two instances with the same kind call the same
 * target.
 */
package io.mirozo.app.home.notes.components;

/**
 * Zero-argument callback without captured values; {@code kind} picks the lambda it forwards to.
 */
public final class NoteActionSupplier implements kotlin.jvm.functions.Function0 {
  /**
   * Case labels cover 0 to 25 plus a default. Any value outside 0 to 25, for example 26 or -1,
   * calls dismissContentAction.
   */
  public final int kind;

  /**
   * Creates the operation with the captured UI state or callback inputs.
   */
  public NoteActionSupplier(int kind) {
    this.kind = kind;
  }

  /**
   * Runs this UI operation with the supplied values.
   *
   * @return result produced by this operation
   */
  @Override public final Object invoke() {
    // Targets are grouped by source: 0 and 1 come from clip overlay and detail screen lambdas, 2
    // from the overlay, 3 and 4 from the bottom button area, 5 to 10 from the create toolbar, 11
    // to 19 from the detail screen, and 20 onward from the rich text content.
    switch (kind) {
      case 0:
        return ClipWebSiteOverlayKt$ClipWebSiteOverlay$5.emptyUnitAction();
      case 1:
        return NotesDetailScreenKt$NotesDetailScreen$25$3$3$1.noOpAction();
      case 2:
        return ClipWebSiteOverlayKt.unitResult();
      case 3:
        return NoteBottomButtonAreaKt.emptyResult();
      case 4:
        return NoteBottomButtonAreaKt.emptyAction();
      case 5:
        return NoteCreateToolbarKt.emptyToolbarAction();
      case 6:
        return NoteCreateToolbarKt.noOpToolbarAction();
      case 7:
        return NoteCreateToolbarKt.toolbarUnitResult();
      case 8:
        return NoteCreateToolbarKt.idleToolbarAction();
      case 9:
        return NoteCreateToolbarKt.skipToolbarAction();
      case 10:
        return NoteCreateToolbarKt.ignoreToolbarClick();
      case 11:
        return NotesDetailScreenKt.submitDraftAction();
      case 12:
        return NotesDetailScreenKt.emptyUnitAction();
      case 13:
        return NotesDetailScreenKt.resetNoOp();
      case 14:
        return NotesDetailScreenKt.skipAction();
      case 15:
        return NotesDetailScreenKt.dismissNoOp();
      case 16:
        return NotesDetailScreenKt.emptyAction();
      case 17:
        return NotesDetailScreenKt.noOpUnit();
      case 18:
        return NotesDetailScreenKt.noOpAction();
      case 19:
        return NotesDetailScreenKt.clearNoOp();
      case 20:
        return RichTextNoteContentKt.emptyContentAction();
      case 21:
        return RichTextNoteContentKt.noOpContentAction();
      case 22:
        return RichTextNoteContentKt.idleContentAction();
      case 23:
        return RichTextNoteContentKt.skipContentAction();
      case 24:
        return RichTextNoteContentKt.contentUnitResult();
      case 25:
        return RichTextNoteContentKt.ignoreContentClick();
      default:
        return RichTextNoteContentKt.dismissContentAction();
    }
  }
}
