package io.mirozo.app.home.setting.connector;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import java.util.List;

// Runs one of several one-argument connector callbacks, chosen by switching_field.
public final class ConnectorScopeInvoker implements Function1 {
    public final int switching_field;
    public final Object source;
    public final String text;
    public final Object extra;

    /**
     * Extra comes before text here, unlike the field order.
     */
    public ConnectorScopeInvoker(int selector, Object source, Object extra, String text) {
        this.switching_field = selector;
        this.source = source;
        this.text = text;
        this.extra = extra;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object argument) {
        int selector = this.switching_field;
        String currentText = this.text;
        Object currentExtra = this.extra;
        Object currentSource = this.source;
        // Selector 0 needs an AddConnectorFragment source, a String extra and a String argument.
        // Any other value needs a List source, a Function1 extra and a LazyListScope
        // argument. A mismatch throws ClassCastException.
        switch (selector) {
            case 0:
                return AddConnectorFragment$onCreateView$1$1.launchCustomOAuth((AddConnectorFragment) currentSource, currentText, (String) currentExtra, (String) argument);
            default:
                return AddConnectorFragmentKt.addRecommendedConnectorItems((List) currentSource, currentText, (Function1) currentExtra, (LazyListScope) argument);
        }
    }
}
