/*
 * Routes eight one-argument callbacks from several note screens through one class. The captured
 * target is stored as Object and cast, together with the argument, to the types each branch
 * expects. The branches cover a memo task click, a note disposable effect keyed by a String, a
 * page creation result, a submitted input string, a list index change, a selection flag, and two
 * graphics-layer transforms driven by a RoundedCornerShape or an Animatable.
 */
package io.mirozo.app.home.notes;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import io.mirozo.app.home.notes.data.PageCreationResult;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

import kotlin.jvm.functions.Function1;

public final class ScreenCallbackDispatcher implements Function1 {
  public final int index;

  /**
   * Its runtime type must match the branch chosen by index, for example a MemoTaskListActivity for
   * 0 or a NotesViewModel for 5. Otherwise the cast in invoke throws ClassCastException.
   */
  public final Object target;

  public ScreenCallbackDispatcher(Object target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override  // kotlin.jvm.functions.Function1
  public final Object invoke(Object argument) {
    switch(this.index) {
      case 0: {
        return MemoTaskListActivity$onCreate$1.onTaskClick(((MemoTaskListActivity)this.target), ((MemoTask)argument));
      }
      case 1: {
        return NoteDetailActivity$onCreate$1.noteEffect(((String)this.target), ((DisposableEffectScope)argument));
      }
      case 2: {
        return NotePreviewActivity$onCreate$1$2.onPageCreated(((NotePreviewActivity)this.target), ((PageCreationResult)argument));
      }
      case 3: {
        return NotePreviewScreenKt$NotePreviewScreen$2$2.onInputSubmit(((fg.s)this.target), ((String)argument));
      }
      case 4: {
        // Passes the boxed Integer as-is, so this branch does not unbox a null argument.
        return NotesTabContentKt$NotesListContent$10$4.onIndexChanged(((State)this.target), ((Integer)argument));
      }
      case 5: {
        return TagNotesScreenKt$TagNotesScreen$2.onSelectionChanged(((NotesViewModel)this.target), ((Boolean)argument));
      }
      case 6: {
        return NotePreviewScreenKt.applyShapeLayer(((RoundedCornerShape)this.target), ((GraphicsLayerScope)argument));
      }
    }
    // Index 7, and any value outside 0 to 6, ends up here and treats the target as an Animatable.
    return ShareNoteScreenKt.applyAnimatedLayer(((Animatable)this.target), ((GraphicsLayerScope)argument));
  }
}
