/*
 * One-argument callback that couples a captured target with the call argument for grouped page
 * rows, startup dialog display, transcription confirmation, header fading and FlashNoteVm binding
 * inside a DisposableEffect scope. The target's type depends on the selector and is cast only when
 * the callback is invoked.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.bytedance.axon.axon_android.FlashNoteVm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.notes.viewmodel.NotesViewModel;

public final class RecentValueLambda implements Function1 {

    public final int selector;

    public final Object target;

    public RecentValueLambda(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        // Case 0 expects a GroupedPage target and an Integer argument; any selector above 3
        // expects a FlashNoteVm target and a DisposableEffectScope argument.
        switch (selector) {
            case 0:
                return PagesTabContentKt$GroupedPagesList$3$2.invoke((GroupedPage) this.target, (Integer) p0);
            case 1:
                return RecentPagesScreenKt$RecentPagesScreen$6$1.onShowStartupDialog((StartupDialogState) this.target, (Function0) p0);
            case 2:
                return NotesInputAreaKt.onLongTranscribeResultConfirmed((NotesViewModel) this.target, (String) p0);
            case 3:
                return PagesTabContentKt.applyHeaderAlpha((State) this.target, (GraphicsLayerScope) p0);
            default:
                return RecentPagesScreenKt.bindFlashNoteVm((FlashNoteVm) this.target, (DisposableEffectScope) p0);
        }
    }
}
