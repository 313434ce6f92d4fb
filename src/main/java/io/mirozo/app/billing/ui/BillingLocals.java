/*
 * Holds the composition local through which Compose UI reads the SubscriptionViewModel.
 */
package io.mirozo.app.billing.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import io.mirozo.app.billing.viewmodel.SubscriptionViewModel;

public abstract class BillingLocals {

    /**
     * Has no usable default: reading it without a provider above throws IllegalStateException, so
     * screens must be wrapped in a provider.
     */
    public static final ProvidableCompositionLocal<SubscriptionViewModel> LocalBillingConfig = CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No SubscriptionViewModel provided");
    });
}
