/*
 * Supplies a value on demand through a no-argument Function0, and the index b fixed at
 * construction picks which supplier runs. Most cases delegate to a static factory, and each invoke
 * repeats that delegation without caching the result, so whether an instance is shared depends on
 * the factory. Case 19 and the default construct a new object on every invoke, and case 20 returns
 * null.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.window.area.WindowAreaController;

import kotlin.jvm.functions.Function0;

import com.bytedance.applog.priority.PriorityWrapper;

import okhttp3.OkHttpClient;

/** Supplier of initial values; {@link #b} selects which value is produced. */
public final class v implements Function0 {
    /**
     * Dispatch index with no range check, so any value outside 0 to 28 selects the default branch.
     */
    public final int b;


    @Override // callbacks.ActionCallback
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TransitionKt.a();
            case 1:
                return ReceiveContentConfigurationKt.a();
            case 2:
                return ContextMenuAreaKt.a();
            case 3:
                return TextContextMenuProviderKt.a();
            case 4:
                return TextContextMenuProviderKt.b();
            case 5:
                return PlatformSelectionBehaviors_androidKt.a();
            case 6:
                return SelectionContainerKt.e();
            case 7:
                return SelectionRegistrarKt.a();
            case 8:
                return TextSelectionColorsKt.a();
            case 9:
                return RippleThemeKt.a();
            case 10:
                return PullToRefreshKt.b();
            case 11:
                return LocalRetainedValuesStoreKt.b();
            case 12:
                return ManagedRetainedValuesStoreKt.a();
            case 13:
                return RetainedValuesStoreRegistryKt.a();
            case 14:
                return CompositionErrorContextKt.a();
            case 15:
                return InspectionTablesKt.a();
            case 16:
                return SpanStyleKt.a();
            case 17:
                return LocalLifecycleOwnerKt.a();
            case 18:
                return WindowAreaController.a();
            case 19:
                // Builds a fresh OkHttpClient from a default Builder on every call, so each invoke
                // gets its own client with its own connection pool and dispatcher.
                return new OkHttpClient(new OkHttpClient.Builder());
            case 20:
                // Callers must accept null for this index, since it is the only case that yields
                // no value.
                return null;
            case 21:
                // Cases 21 to 28 each call a different no-argument PriorityWrapper factory.
                return PriorityWrapper.n();
            case 22:
                return PriorityWrapper.l();
            case 23:
                return PriorityWrapper.j();
            case 24:
                return PriorityWrapper.c();
            case 25:
                return PriorityWrapper.o();
            case 26:
                return PriorityWrapper.b();
            case 27:
                return PriorityWrapper.h();
            case 28:
                return PriorityWrapper.a();
            default:
                // Reached for b = 29 and for any other unmatched index, and each time it creates a
                // new instance with false as its argument.
                return new io.ktor.utils.io.h_2(false);
        }
    }

    public v(int dispatchId) {
        this.b = dispatchId;
    }
}
