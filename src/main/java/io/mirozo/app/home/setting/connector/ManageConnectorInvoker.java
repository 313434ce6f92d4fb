package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.MutableState;

import com.bytedance.axon.axon_android.McpServer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of several connector-management callbacks, chosen by switching_field.
public final class ManageConnectorInvoker implements Function0 {
    public final int switching_field;
    public final Object first;
    public final Object second;

    public ManageConnectorInvoker(int selector, Object first, Object second) {
        this.switching_field = selector;
        this.first = first;
        this.second = second;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        int selector = this.switching_field;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Selector 0 expects two MutableState values. Any other selector expects a Function1
        // first and an McpServer second. Wrong types throw ClassCastException at the cast.
        switch (selector) {
            case 0:
                return ManageConnectorFragment$onCreateView$1$1.resetEditState((MutableState) firstValue, (MutableState) secondValue);
            default:
                return ManageConnectorFragmentKt.onServerTransportSelected((Function1) firstValue, (McpServer) secondValue);
        }
    }
}
