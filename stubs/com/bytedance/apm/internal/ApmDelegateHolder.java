// Stand-in: the APM SDK's single ApmDelegate.
package com.bytedance.apm.internal;

public final class ApmDelegateHolder {
    public static final ApmDelegate delegate = new ApmDelegate();

    private ApmDelegateHolder() {
    }
}
