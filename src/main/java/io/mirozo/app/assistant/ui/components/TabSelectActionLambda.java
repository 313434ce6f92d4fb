/*
 * Function0 lambda that either selects a fixed assistant tab through a captured Function1 callback
 * or, for other classIds, updates a captured Window.
 */
package io.mirozo.app.assistant.ui.components;

import android.view.Window;

import io.mirozo.app.assistant.data.AssistantMainTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectActionLambda implements Function0 {
    // Selects which lambda body this shared class runs.
    public final int classId;
    /**
     * Holds a Function1 for classId 0 and 1 but a Window otherwise, so classId decides the cast
     * made in invoke.
     */
    public final Object $onTabSelected;

    public TabSelectActionLambda(Object onTabSelected, int classId) {
        this.classId = classId;
        this.$onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // classId 0 always selects Profile and classId 1 selects Chat; the callback's return
            // value is dropped and Unit is returned.
            case 0:
                ((Function1) this.$onTabSelected).invoke(AssistantMainTab.Profile);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.$onTabSelected).invoke(AssistantMainTab.Chat);
                return Unit.INSTANCE;
            // Any other classId treats the stored object as a Window and returns updateWindow's
            // result.
            default:
                return LarkLoginSheetKt$LarkLoginSheet$2.updateWindow((Window) this.$onTabSelected);
        }
    }
}
