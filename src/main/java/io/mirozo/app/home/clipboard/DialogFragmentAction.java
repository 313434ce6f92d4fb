/*
 * Wraps a DialogFragment and, on invoke, calls one of three click or dismiss handlers chosen by
 * variant, casting the fragment to the type that handler expects.
 */
package io.mirozo.app.home.clipboard;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

public final class DialogFragmentAction implements Function0 {
    public final int variant;
    public final DialogFragment fragment;

    public DialogFragmentAction(DialogFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 need a TaskPermissionDialogFragment, and any other value needs a
        // ClipboardDialogFragment; a fragment of the wrong type throws ClassCastException only
        // when invoked.
        switch (this.variant) {
            case 0:
                return TaskPermissionDialogFragment$onCreateView$1$1.onOpenTaskClick$lambda$4((TaskPermissionDialogFragment) this.fragment);
            case 1:
                return TaskPermissionDialogFragment$onCreateView$1$1.onDismissClick$lambda$5((TaskPermissionDialogFragment) this.fragment);
            default:
                return ClipboardDialogFragment$onCreateView$1$1.onDialogDismissed$lambda$5((ClipboardDialogFragment) this.fragment);
        }
    }
}
