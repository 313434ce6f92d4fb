/*
 * Dialog click listener that chooses its handler by action: 0 calls onFirstButton and 1 calls
 * onSecondButton on a DialogButtonHandler, and any other value calls MainActivity's a. The target
 * must match the action's type, or the cast throws ClassCastException.
 */
package wellenex;

import android.content.DialogInterface;

import org.chromium.android_webview.devui.MainActivity;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final int action;
   public final Object target;

   public DialogClickListener2(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
         case 0:
            ((DialogButtonHandler)this.target).onFirstButton(dialog, which);
            return;
         case 1:
            ((DialogButtonHandler)this.target).onSecondButton(dialog, which);
            return;
         default:
            ((MainActivity)this.target).a(dialog, which);
      }
   }
}
