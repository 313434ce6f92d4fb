// Stand-in for the APM SDK's fragment instrumentation (com.bytedance APM, not served by any
// registry): it holds the root view and the layout listener a page trace put on it, so the
// maintenance task can take the listener off again.
package com.bytedance.apm.agent.instrumentation;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class FragmentInstrumentation {
    public static volatile WeakReference<Object> sRootViewRef;
    public static volatile ViewTreeObserver.OnGlobalLayoutListener sOnGlobalLayoutListener;

    private FragmentInstrumentation() {
    }
}
