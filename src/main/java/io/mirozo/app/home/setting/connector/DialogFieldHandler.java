/*
 * Single-argument callback that routes one incoming value, with two captured objects, to one of
 * twelve static targets chosen by variant. Variants 0 to 4 call into
 * AddConnectorFragmentKt$AddCustomMcpDialog$2$1 and 6 to 10 into
 * ManageConnectorFragmentKt$EditMcpServerDialog$2$1. Each of these passes two MutableState objects
 * and either a String or, for 4 and 10, an McpTransportType. Variant 5 passes two states and an
 * McpServer, and every other value passes an AddConnectorFragment, an McpConnector and a String.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.MutableState;

import com.bytedance.axon.axon_android.McpConnector;
import com.bytedance.axon.axon_android.McpServer;
import com.bytedance.axon.axon_android.McpTransportType;

import callbacks.ValueCallback;

public final class DialogFieldHandler implements ValueCallback {

    public final int variant;
    public final Object target;
    public final Object secondary;

    /**
     * Variant is the first constructor argument here, ahead of target and secondary, whereas most
     * classes in this package take it last.
     */
    public DialogFieldHandler(int variant, Object target, Object secondary) {
        this.variant = variant;
        this.target = target;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object value) {
        // Both captured objects are cast only inside the chosen branch, so their required types
        // depend on the variant.
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.j((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 1:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.e((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 2:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.b((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 3:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.l((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 4:
                return AddConnectorFragmentKt$AddCustomMcpDialog$2$1.f((MutableState) this.target, (MutableState) this.secondary, (McpTransportType) value);
            case 5:
                return ManageConnectorFragment$onCreateView$1$1.a((MutableState) this.target, (MutableState) this.secondary, (McpServer) value);
            case 6:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.j((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 7:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.c((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 8:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.f((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 9:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.o((MutableState) this.target, (MutableState) this.secondary, (String) value);
            case 10:
                return ManageConnectorFragmentKt$EditMcpServerDialog$2$1.d((MutableState) this.target, (MutableState) this.secondary, (McpTransportType) value);
            default:
                break;
        }
        // Any variant outside 0 to 10, such as 11 or -1, reads target as an AddConnectorFragment
        // and secondary as an McpConnector.
        return AddConnectorFragment$onCreateView$1$1.c((AddConnectorFragment) this.target, (McpConnector) this.secondary, (String) value);
    }
}
