package io.mirozo.app.home.filelist;

import androidx.compose.runtime.Composer;

import com.bytedance.axon.axon_android.NoteRecoveryTaskStatus;

import io.mirozo.app.home.setting.audio.AudioRecoveryFragmentKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Puts two composable calls behind one Function2. Kind 0 shows the exporting dialog with a String
 * value. Any other kind renders recovery status with a NoteRecoveryTaskStatus value. A value that
 * does not match its kind fails the cast in invoke.
 */
public final class FileShareComposeLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object value;
    public final int first;
    public final int second;

    public FileShareComposeLambda(int first, int second, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0:
                FileShareWebActivityKt.showExportingDialog((String) this.value, this.first, (Composer) composer, this.second);
                return Unit.INSTANCE;
            default:
                NoteRecoveryTaskStatus noteRecoveryTaskStatus = (NoteRecoveryTaskStatus) this.value;
                // Only this branch passes changedFlags on, cast to Integer, and returns the
                // callee's result.
                return AudioRecoveryFragmentKt.recoveryStatusContent(noteRecoveryTaskStatus, this.first, this.second, (Composer) composer, (Integer) changedFlags);
        }
    }
}
