/*
 * Captures a long, two booleans and an int so that AndroidExternalSurface_androidKt.g can be
 * called later with a SurfaceView. invoke passes them in the fixed order value, flag, id, enabled,
 * which differs from the constructor's parameter order.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    public final boolean e;
    public final boolean c;
    public final int d;
    public final long b;

    public c(int id, long value, boolean flag, boolean enabled) {
        this.b = value;
        this.c = flag;
        this.d = id;
        this.e = enabled;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        return AndroidExternalSurface_androidKt.g(this.b, this.c, this.d, this.e, (SurfaceView) obj);
    }
}
