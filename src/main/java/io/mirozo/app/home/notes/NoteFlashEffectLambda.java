/*
 * One Function1 class serves two unrelated callbacks whose captured values sit in untyped fields
 * and are cast per branch. Index 0 runs a disposable effect for NoteDetailActivity using a
 * FlashNoteVm and a MutableState. Any other index handles an ActivityResult with the captured
 * context and a NotesViewModel.
 */
package io.mirozo.app.home.notes;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.bytedance.axon.axon_android.FlashNoteVm;

import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

import kotlin.jvm.functions.Function1;

public final class NoteFlashEffectLambda implements Function1 {
  public final int index;

  /**
   * Its type depends on index: a FlashNoteVm for 0, otherwise the first parameter type of
   * handleActivityResult. A mismatch throws ClassCastException in invoke.
   */
  public final Object primary;

  /**
   * For index 0 this must be the NoteDetailActivity itself, because invoke casts it to that type.
   */
  public final Context context;

  /**
   * A MutableState for index 0 and a NotesViewModel for any other index.
   */
  public final Object secondary;

  public NoteFlashEffectLambda(Object primary, Context context, Object secondary, int index) {
    this.index = index;
    this.primary = primary;
    this.context = context;
    this.secondary = secondary;
  }

  @Override  // kotlin.jvm.functions.Function1
  public final Object invoke(Object argument) {
    switch(this.index) {
      case 0: {
        return NoteDetailActivity$onCreate$1.flashNoteEffect(((FlashNoteVm)this.primary), ((NoteDetailActivity)this.context), ((MutableState)this.secondary), ((DisposableEffectScope)argument));
      }
      default: {
        return NotesTabContentKt.handleActivityResult(((kotlinx.coroutines.b0_2)this.primary), this.context, ((NotesViewModel)this.secondary), ((ActivityResult)argument));
      }
    }
  }
}
