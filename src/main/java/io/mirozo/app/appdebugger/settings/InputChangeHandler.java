/*
 * Reacts to edits in debugger settings inputs. Kinds 0 to 3 pass a typed string, with two state
 * holders, to the change handlers of the header name, header value, long voice interval and proxy
 * dialogs. Kind 4, set by the KvStore constructor, persists the app-log verify switch and mirrors
 * it into the holder.
 */
package io.mirozo.app.appdebugger.settings;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kv.KvStore;

public final class InputChangeHandler implements kotlin.jvm.functions.Function1 {
    /** Selects which action {@link #invoke} runs. */
    public final int kind;
    public final MutableState holder;
    /** A second {@link MutableState}, or the {@link KvStore} when {@link #kind} is 4. */
    public final Object state;

    /**
     * Use kinds 0 to 3 with this constructor; kind 4 expects state to be a KvStore and belongs to
     * the other constructor.
     */
    public InputChangeHandler(MutableState holder, MutableState state, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CustomHeaderSettingKt$AddHeaderDialog$3.onNameChange(this.holder, (MutableState) this.state, (String) obj);
            case 1:
                return CustomHeaderSettingKt$AddHeaderDialog$3.onValueChange(this.holder, (MutableState) this.state, (String) obj);
            case 2:
                return DebugLongVoiceIntervalSettingKt$LongVoiceIntervalConfigDialog$3.onValueChange(this.holder, (MutableState) this.state, (String) obj);
            case 3:
                return DebugProxySettingKt$ProxyConfigDialog$3.onValueChange(this.holder, (MutableState) this.state, (String) obj);
            default:
                // Logs, then writes to the store, then updates holder, so the UI changes only
                // after putBoolean returns. The key string appears in both the log and the write,
                // so a rename must change both.
                KvStore store = (KvStore) this.state;
                Boolean value = (Boolean) obj;
                boolean enabled = value.booleanValue();
                Log.i("AppLogSetting", "KV Write - Key: appdebugger.applog.verify.enable, Value: " + enabled);
                store.putBoolean("appdebugger.applog.verify.enable", enabled);
                this.holder.setValue(value);
                return Unit.INSTANCE;
        }
    }

    public InputChangeHandler(KvStore store, MutableState holder) {
        this.kind = 4;
        this.state = store;
        this.holder = holder;
    }
}
