/*
 * Wraps a clipboard copy in a no-argument callback. Kind 0 copies the current value of valueState
 * under the label "User ID", and any other kind copies it under "Device ID". The state is read
 * each time the callback runs, so the value copied is the latest one.
 */
package io.mirozo.app.appdebugger.settings;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CopyDeviceInfoAction implements Function0 {
    public final Context context;
    public final MutableState valueState;
    public final int kind;

    public CopyDeviceInfoAction(Context context, MutableState valueState, int kind) {
        this.kind = kind;
         this.context = context;

         this.valueState = valueState;
    }

    @Override // fg.ActionCallback
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
             case 0:

                   MutableState mutableState = this.valueState;
                    // The cast expects the state to hold a String (or null). Any other type throws
                    // ClassCastException when invoked.
                    DeviceInfoSettingKt.copyToClipboard(this.context, "User ID", (String) mutableState.getValue());
                    break;
             default:
                 MutableState mutableState2 = this.valueState;
                     DeviceInfoSettingKt.copyToClipboard(this.context, "Device ID", (String) mutableState2.getValue());
                     break;
        }
        return Unit.INSTANCE;
    }
}
