/*
 * Lazily created single check: isAvailable returns NativeBridge.F() on every call, uncached, and
 * init does nothing, so the instance needs no setup before isAvailable is used.
 */
package app.nativecheck;

import com.bytedance.crash.jni.NativeBridge;

import checks.BaseCheck;

public final class NativeCheckGuard extends BaseCheck {
    public static NativeCheckGuard INSTANCE;

    @Override
    public final void init() {
    }

    @Override
    public final boolean isAvailable() {
        return NativeBridge.F();
    }

    public static NativeCheckGuard getInstance() {
        if (INSTANCE == null) {
            synchronized (NativeCheckGuard.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NativeCheckGuard();
                }
            }
        }
        return INSTANCE;
    }
}
