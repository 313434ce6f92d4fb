/*
 * Maps six no-argument UI actions of NoteDetailActivity onto one Function0 by index: 0 close, 1
 * menu, 2 back, 3 share, 4 more, and any other value edit.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function0;

public final class NoteDetailLambda implements Function0 {
  public final int index;

  public final NoteDetailActivity activity;

  public NoteDetailLambda(NoteDetailActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Cases 0 and 1 call helpers belonging to the onCreate content lambdas. The other cases call
    // static methods on the activity itself.
    switch(this.index) {
      case 0: {
        return NoteDetailActivity$onCreate$1.onCloseClick(this.activity);
      }
      case 1: {
        return NoteDetailActivity$onCreate$1$8$2.onMenuClick(this.activity);
      }
      case 2: {
        return NoteDetailActivity.onBackClick(this.activity);
      }
      case 3: {
        return NoteDetailActivity.onShareClick(this.activity);
      }
      case 4: {
        return NoteDetailActivity.onMoreClick(this.activity);
      }
    }
    return NoteDetailActivity.onEditClick(this.activity);
  }
}
