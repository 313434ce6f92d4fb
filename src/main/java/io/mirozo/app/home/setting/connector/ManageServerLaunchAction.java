/*
 * Zero-argument action that captures an McpServer, a b0_2 value, a Function3 and a Context, and
 * passes them to h or o in ManageConnectorFragmentKt, returning that result.
 */
package io.mirozo.app.home.setting.connector;

import android.content.Context;

import com.bytedance.axon.axon_android.McpServer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b0_2;

public final class ManageServerLaunchAction implements Function0 {

    public final int variant;
    public final Function3 callback;
    public final Context context;
    public final McpServer server;
    public final b0_2 scope;

    public ManageServerLaunchAction(McpServer mcpServer, b0_2 scope, Function3 action3, Context context, int variant) {
        this.variant = variant;
        this.server = mcpServer;
        this.scope = scope;
        this.callback = action3;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Variant 0 chooses h; any other value, such as 1, chooses o, both with the same four
        // captured values in the same order.
        switch (this.variant) {
            case 0:
                return ManageConnectorFragmentKt.h(this.server, this.scope, this.callback, this.context);
            default:
                break;
        }
        return ManageConnectorFragmentKt.o(this.server, this.scope, this.callback, this.context);
    }
}
