/*
 * Dialog click handler that, for any button, marks the shared SettingsHolder as handled and then
 * sets its delegate's value to NaN, clearing it.
 */
package wellenex;

import android.content.DialogInterface;

public final class ClearValueListener implements DialogInterface.OnClickListener {
    public final SettingsHolder settings;

    public ClearValueListener(SettingsHolder settingsHolder) {
        this.settings = settingsHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsHolder settingsHolder = this.settings;
        settingsHolder.handled = true;
        settingsHolder.delegate.setValue(Double.NaN);
    }
}
