/*
 * Layout and size callbacks that each update one shared MutableState, chosen by index. Index 0
 * handles note-detail content being positioned, 1 a Dp height change in note preview, 2 a list
 * item being positioned, 3 a card IntSize change, and any other value a URL preview being
 * positioned.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class NoteLayoutCallback implements Function1 {
  public final MutableState state;

  public final int index;

  public NoteLayoutCallback(MutableState state, int index) {
    this.index = index;
    this.state = state;
  }

  @Override  // kotlin.jvm.functions.Function1
  public final Object invoke(Object argument) {
    // The argument type differs per case (LayoutCoordinates, Dp or IntSize). The index must match
    // the modifier this callback is attached to, or the cast throws ClassCastException.
    switch(this.index) {
      case 0: {
        return NoteDetailActivity$onCreate$1$8.onContentPositioned(this.state, ((LayoutCoordinates)argument));
      }
      case 1: {
        return NotePreviewScreenKt$NotePreviewScreen$2$2.onHeightChanged(this.state, ((Dp)argument));
      }
      case 2: {
        return NotesTabContentKt$NotesListContent$10$4$1$1$1$5$1.onItemPositioned(this.state, ((LayoutCoordinates)argument));
      }
      case 3: {
        return NoteCardKt.onCardSizeChanged(this.state, ((IntSize)argument));
      }
    }
    return UrlPreviewScreenKt.onPreviewPositioned(this.state, ((LayoutCoordinates)argument));
  }
}
