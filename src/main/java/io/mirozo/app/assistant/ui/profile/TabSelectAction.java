/*
 * Gives each profile tab its own no-argument callback by binding a ProfileTab constant to a shared
 * Function1.
 */
package io.mirozo.app.assistant.ui.profile;

import io.mirozo.app.assistant.data.ProfileTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectAction implements Function0 {
    // selects the tab that invoke() passes on
    public final int kind;
    public final Function1 onSelect;

    public TabSelectAction(final Function1 onSelect, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 map to Info, Activity, Skills and Plan in that order; 4 and any other value
        // select Files.
        switch (this.kind) {
            case 0:
                this.onSelect.invoke(ProfileTab.Info);
                break;
            case 1:
                this.onSelect.invoke(ProfileTab.Activity);
                break;
            case 2:
                this.onSelect.invoke(ProfileTab.Skills);
                break;
            case 3:
                this.onSelect.invoke(ProfileTab.Plan);
                break;
            default:
                this.onSelect.invoke(ProfileTab.Files);
                break;
        }
        // The selector's return value is dropped, and Unit is always returned.
        return Unit.INSTANCE;
    }
}
