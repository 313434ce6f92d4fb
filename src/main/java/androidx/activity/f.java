/*
 * Packs one deferred call into a Runnable. The constructors store a receiver or first argument in
 * c, an int in d, a second argument in e and a kind in b, and run() switches on b to make the
 * matching static or instance call. Casts happen only in run(), so a kind paired with arguments of
 * the wrong types fails with ClassCastException when the task runs, not when it is built. Kinds 0
 * to 7 each have their own branch, and any other kind reaches the default branch.
 */
package androidx.activity;

import android.content.IntentSender;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

import com.android.webview.chromium.m1_2;
import com.bytedance.applog.priority.original.DatabaseInterface;
import com.bytedance.applog.priority.original.Worker;

import java.util.ArrayDeque;

import org.chromium.android_webview.AwContentsClientBridge;

import wellenex.y4_2;
import wellenex.yh_2;
import wellenex.yp;

public final class f implements Runnable {
    // Selects which deferred call run() performs.
    public final int b;
    public final int d;
    public final Object c;
    public final Object e;

    /**
     * Generic form: the caller must choose a kind whose branch matches the runtime types of target
     * and argument.
     */
    public f(Object target, int value, Object argument, int kind) {
        this.b = kind;
        this.c = target;
        this.d = value;
        this.e = argument;
    }

    public f(AwContentsClientBridge awContentsClientBridge, Object argument, int value, int kind) {
        this.b = kind;
        this.c = awContentsClientBridge;
        this.e = argument;
        this.d = value;
    }

    /**
     * Fixes the kind at 8, which no case label names, so run() takes the default branch with text
     * in c and the callback in e.
     */
    public f(int value, String text, yh_2 callback) {
        this.b = 8;
        this.d = value;
        this.c = text;
        this.e = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) this.c, this.d, (ActivityResultContract.SynchronousResult) this.e);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) this.c, this.d, (IntentSender.SendIntentException) this.e);
                return;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) this.c, this.d, this.e);
                return;
            case 3:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) this.c, this.d, this.e);
                return;
            case 4:
                ((m1_2) this.c).a(this.d, (ArrayDeque) this.e);
                return;
            case 5:
                Worker.a((DatabaseInterface) this.c, this.d, (Worker) this.e);
                return;
            case 6:
                ((AwContentsClientBridge) this.c).a((y4_2) this.e, this.d);
                return;
            case 7:
                ((AwContentsClientBridge) this.c).a((Boolean) this.e, this.d);
                return;
            default:
                yp.a(this.d, (String) this.c, (yh_2) this.e);
                return;
        }
    }
}
