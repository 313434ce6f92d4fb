/*
 * Two-argument callbacks for NoteDetailActivity, selected by index. Index 0 copies a text String,
 * 1 handles a NoteWebLink, 3 acts on a Note, and any other value opens a URL String. Each of these
 * also receives a Function2 as its second argument. Index 2 instead takes an Integer position and
 * a String.
 */
package io.mirozo.app.home.notes;

import kotlin.jvm.functions.Function2;

public final class NoteDetailSuspendLambda implements Function2 {
  public final NoteDetailActivity activity;

  public final int index;

  public NoteDetailSuspendLambda(NoteDetailActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override  // kotlin.jvm.functions.Function2
  public final Object invoke(Object first, Object second) {
    switch(this.index) {
      case 0: {
        return NoteDetailActivity$onCreate$1$8$2.onCopyText(this.activity, ((String)first), ((Function2)second));
      }
      case 1: {
        return NoteDetailActivity$onCreate$1$8$2.onWebLinkClick(this.activity, ((NoteWebLink)first), ((Function2)second));
      }
      case 2: {
        // Unboxes first as an Integer, so a null first argument throws NullPointerException here.
        return NoteDetailActivity$onCreate$1$8$2.onItemSelected(this.activity, ((int)(((Integer)first))), ((String)second));
      }
      case 3: {
        return NoteDetailActivity$onCreate$1$8$2.onNoteAction(this.activity, ((Note)first), ((Function2)second));
      }
    }
    return NoteDetailActivity$onCreate$1$8$2.onOpenUrl(this.activity, ((String)first), ((Function2)second));
  }
}
