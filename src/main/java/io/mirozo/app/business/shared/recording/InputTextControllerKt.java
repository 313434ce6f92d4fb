/*
 * Returns an InputTextControllerImpl that survives recomposition. It is created on the first
 * composition at this call site, stored with updateRememberedValue, and read back from
 * rememberedValue afterwards.
 */
package io.mirozo.app.business.shared.recording;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class InputTextControllerKt {
   public static final InputTextController rememberInputTextController(Composer composer, int i) {
      composer.startReplaceGroup(-569996745);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-569996745, i, -1, "io.mirozo.app.business.shared.recording.rememberInputTextController (InputTextController.kt:84)");
      }
      composer.startReplaceGroup(1849434622);
      Object it = composer.rememberedValue();
      // Empty means nothing has been remembered yet; any other slot value is reused, keeping the
      // controller's state.
      if(it == Composer.Companion.getEmpty()) {
         it = new InputTextControllerImpl();
         composer.updateRememberedValue(it);
      }

      InputTextControllerImpl controller = (InputTextControllerImpl)it;
      // The groups are closed in the reverse order of opening, with the trace end matching the
      // earlier trace start.
      composer.endReplaceGroup();
      if(ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composer.endReplaceGroup();
      return controller;
   }
}
