package io.mirozo.app.billing.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import lambdas.DefaultProviderFactory;

public abstract class BillingLocals {

    /**
     * Because this is a static local, changing the provided value recomposes the whole subtree,
     * not only the readers.
     */
    public static final ProvidableCompositionLocal LocalBillingConfig = CompositionLocalKt.staticCompositionLocalOf(new DefaultProviderFactory(5));
}
