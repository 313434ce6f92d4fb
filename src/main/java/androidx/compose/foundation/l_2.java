/*
 * Stores the arguments of one of five composable calls so it can be replayed as a Function2 of
 * Composer and changed flags. Slots e, f and g are typed only as Object, and h only as a kotlin
 * Function. Each case casts them differently, so the selector, given explicitly by the general
 * constructor or fixed by the two typed ones, must match what was stored. In every case the
 * changed argument is unboxed as an Integer and passed last, after the stored flags d.
 */
package androidx.compose.foundation;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.bytedance.axon.axon_android.McpServer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.api.NoOpChatPageProvider;
import io.mirozo.app.home.di.ChatPageProviderImpl;
import io.mirozo.app.home.setting.connector.ManageConnectorFragmentKt;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;

public final class l_2 implements Function2 {
    /**
     * Content lambda, cast to Function2, Function3 or Function1 by case, so its arity must fit the
     * selector.
     */
    public final Function h;
    public final boolean c;
    public final int d;
    public final Object f;
    public final Object g;
    // Picks the call that invoke forwards to.
    public final int b;
    public final Object e;

    /**
     * General constructor for selectors 0, 2 and 3: the receiver goes in e, the label in f and the
     * action in g. For selector 0 these are a popup position provider, a tooltip state and a
     * coroutine scope.
     */
    public l_2(Object receiver, Object label, Object action, boolean enabled, Function content, int flags, int selector) {
        this.b = selector;
        this.e = receiver;
        this.f = label;
        this.g = action;
        this.c = enabled;
        this.h = content;
        this.d = flags;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object composer, Object changed) {
        int selector = this.b;
        boolean enabled = this.c;
        Object label = this.f;
        Object action = this.g;
        Object receiver = this.e;
        switch (selector) {
            case 0:
                // The tooltip call receives enabled after the three captured objects, unlike the
                // time-picker case, where it comes first.
                return BasicTooltipKt.f((PopupPositionProvider) receiver, (BasicTooltipState) label, (CoroutineScope) action, enabled, (Function2) this.h, this.d, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return TimePickerKt.u(enabled, (Shape) receiver, (Function0) label, (TimePickerColors) action, (Function3) this.h, this.d, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Selectors 2 and 3 share one layout: a provider in e, a String in f and a
                // Modifier in g, with a Function1 in h.
                return NoOpChatPageProvider.provideChatPageWithOverlay((NoOpChatPageProvider) receiver, (String) label, (Modifier) action, enabled, (Function1) this.h, this.d, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ChatPageProviderImpl.invokeProvideChatPage((ChatPageProviderImpl) receiver, (String) label, (Modifier) action, enabled, (Function1) this.h, this.d, (Composer) composer, ((Integer) changed).intValue());
            // Selector 4 and any other unmatched value reach this dialog call, which takes enabled
            // second and expects a String in f and a Function0 in g.
            default:
                return ManageConnectorFragmentKt.editMcpServerDialogContent((McpServer) receiver, enabled, (String) label, (Function0) action, (Function1) this.h, this.d, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixes selector 1: the shape goes in e, the callback in f and the colors in g, matching the
     * casts in case 1.
     */
    public l_2(boolean enabled, Shape shape, Function0 actionCallback, TimePickerColors timePickerColors, Function3 content, int flags) {
        this.b = 1;
        this.c = enabled;
        this.e = shape;
        this.f = actionCallback;
        this.g = timePickerColors;
        this.h = content;
        this.d = flags;
    }

    /**
     * Fixes selector 4; the server object goes in e, the label in f and the callback in g.
     */
    public l_2(McpServer mcpServer, boolean enabled, String label, Function0 actionCallback, Function1 content, int flags) {
        this.b = 4;
        this.e = mcpServer;
        this.c = enabled;
        this.f = label;
        this.g = actionCallback;
        this.h = content;
        this.d = flags;
    }
}
