/*
 * Wraps two no-argument actions on a captured MemoryManageFragment in one Function0. The instance
 * holds no other state, so repeated invokes reach the same target with the same fragment.
 */
package io.mirozo.app.home.setting.personalization;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class MemoryFragmentSupplier implements Function0
{
    public final int selector;
    public final MemoryManageFragment fragment;
    
    public MemoryFragmentSupplier(final MemoryManageFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Selector 0 calls navigateBack; every other value, such as 1 or -1, calls
        // refreshMemories.
        switch (this.selector) {
            default: {
                return MemoryManageFragment$onCreateView$1$1$1.refreshMemories(this.fragment);
            }
            case 0: {
                return MemoryManageFragment$onCreateView$1$1$1.navigateBack(this.fragment);
            }
        }
    }
}
