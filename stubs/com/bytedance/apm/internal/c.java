// Stand-in: the name R8 gave the APM SDK's delegate holder; g is the same ApmDelegate.
package com.bytedance.apm.internal;

public final class c {
    public static final ApmDelegate g = ApmDelegateHolder.delegate;

    private c() {
    }
}
