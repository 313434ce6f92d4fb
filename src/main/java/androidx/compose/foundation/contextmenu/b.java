/*
 * Routes a three-argument call to one of five static methods chosen by switchId, which is fixed at
 * construction. Each branch casts its arguments to that method's types and returns its result
 * unchanged.
 */
package androidx.compose.foundation.contextmenu;

import android.view.View;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;

import kotlin.jvm.functions.Function3;

import io.mirozo.app.home.HomeInstance;
import io.mirozo.app.home.notes.Note;
import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

public final class b implements Function3 {
    /* Selects which body invoke runs. */
    public final int switchId;

    /**
     * rawState is stored without checks; any value other than 0 to 3 selects the last branch.
     */
    public b(int rawState) {
        this.switchId = rawState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch(this.switchId) {
            case 0:
                // arg3 stays a boxed Integer here; it is not unboxed before the call.
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors)arg1, (Composer)arg2, (Integer)arg3);

            case 1:
                return Operation.TestOperation.a((Applier)arg1, (SlotWriter)arg2, (RememberManager)arg3);

            case 2:
                return HomeInstance.openLink((View)arg1, (String)arg2, (Boolean)arg3);

            case 3:
                // Case 3 and the default take the same Boolean, Note and String triple.
                return NotesViewModel.noopApplyDraftCallback((Boolean)arg1, (Note)arg2, (String)arg3);

            default:
                return NotesViewModel.noopWebLinkCallback((Boolean)arg1, (Note)arg2, (String)arg3);
        }
    }
}
