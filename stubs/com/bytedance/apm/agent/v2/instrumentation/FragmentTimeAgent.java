// Stand-in for the APM SDK's fragment timing agent (com.bytedance APM, not served by any
// registry): it holds the traced fragment, its root view and layout listener, the fragment names
// seen so far, and keeps each reported stat on this machine (stats); nothing is sent.
package com.bytedance.apm.agent.v2.instrumentation;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FragmentTimeAgent {
    public static volatile String sFragmentName;
    public static volatile WeakReference<Object> sRootViewRef;
    public static volatile ViewTreeObserver.OnGlobalLayoutListener sOnGlobalLayoutListener;
    public static final Set<String> sMethodSet = new CopyOnWriteArraySet<>();
    public static final List<String> stats = new CopyOnWriteArrayList<>();

    private FragmentTimeAgent() {
    }

    public static void reportStats(boolean seenBefore, String method, long start, long end) {
        stats.add(sFragmentName + " seenBefore=" + seenBefore + " method=" + method + " start=" + start + " end=" + end);
    }
}
