/*
 * Wraps two memory-screen String callbacks in one Function1 object. Each instance captures a
 * MemoryManageFragment and a ComposeView, and its selector decides whether invoke passes the
 * String to onDeleteMemory or submitNewMemory.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code selector}. */
public final class ComposeStringCallback implements Function1
{
    public final int selector;
    public final MemoryManageFragment fragment;
    public final ComposeView view;
    
    public ComposeStringCallback(final int selector, final ComposeView view, final MemoryManageFragment fragment) {
        this.selector = selector;
        this.fragment = fragment;
        this.view = view;
    }
    
    @Override
    public final Object invoke(final Object o) {
        // Only 0 selects onDeleteMemory; any other value, negatives included, falls to
        // submitNewMemory. A non-String argument throws ClassCastException.
        switch (this.selector) {
            default: {
                return MemoryManageFragment$onCreateView$1$1$1.submitNewMemory(this.fragment, this.view, (String)o);
            }
            case 0: {
                return MemoryManageFragment$onCreateView$1$1$1.onDeleteMemory(this.fragment, this.view, (String)o);
            }
        }
    }
}
