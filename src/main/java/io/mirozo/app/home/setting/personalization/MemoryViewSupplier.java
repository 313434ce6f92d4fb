/*
 * Groups five no-argument actions that each receive the captured ComposeView and
 * MemoryManageFragment: four toast calls and onClearAllMemories. The selector set at construction
 * picks one action per instance.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function0;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class MemoryViewSupplier implements Function0
{
    public final int selector;
    public final ComposeView view;
    public final MemoryManageFragment fragment;
    
    /**
     * Fixed to selector 3, so an instance built here always runs onClearAllMemories.
     */
    public MemoryViewSupplier(final MemoryManageFragment fragment, final ComposeView view) {
        this.selector = 3;
        this.fragment = fragment;
        this.view = view;
    }
    
    public MemoryViewSupplier(final int selector, final ComposeView view, final MemoryManageFragment fragment) {
        this.selector = selector;
        this.view = view;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Values 0 to 3 each have a case; 4 and any other value, including negatives, reach
        // showDeletedToast. Every target takes the view first, then the fragment.
        switch (this.selector) {
            default: {
                return MemoryManageFragment$onCreateView$1$1$1.showDeletedToast(this.view, this.fragment);
            }
            case 0: {
                return MemoryManageFragment$onCreateView$1$1$1.showClearAllToast(this.view, this.fragment);
            }
            case 1: {
                return MemoryManageFragment$onCreateView$1$1$1.showUpdatedToast(this.view, this.fragment);
            }
            case 2: {
                return MemoryManageFragment$onCreateView$1$1$1.showSavedToast(this.view, this.fragment);
            }
            case 3: {
                return MemoryManageFragment$onCreateView$1$1$1.onClearAllMemories(this.view, this.fragment);
            }
        }
    }
}
