/*
 * Single-argument callback whose target and incoming value are read differently per variant: a
 * fragment with an McpConnector, a MutableIntState with an Integer, a List with a LazyListScope,
 * or a Function0 with a Boolean. Each pairing goes to its own static function, and that function's
 * result is returned.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;

import com.bytedance.axon.axon_android.McpConnector;

import kotlin.jvm.functions.Function0;
import callbacks.ValueCallback;

import java.util.List;

public final class ConnectorDispatchHandler implements ValueCallback {

    public final int variant;
    /**
     * The runtime type of target must match the variant; a mismatch surfaces as ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object target;

    public ConnectorDispatchHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragment$onCreateView$1$1.h((AddConnectorFragment) this.target, (McpConnector) value);
            case 1:
                return AddConnectorFragmentKt.o((MutableIntState) this.target, (Integer) value);
            case 2:
                return AddConnectorFragmentKt.c((List) this.target, (LazyListScope) value);
            default:
                break;
        }
        // Any variant outside 0 to 2 reads the target as an Function0 and the value as a
        // Boolean.
        return ManageConnectorFragmentKt.u((Function0) this.target, (Boolean) value);
    }
}
