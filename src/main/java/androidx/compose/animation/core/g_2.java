/*
 * Packs seventeen composable-invocation lambdas into one Function2 class that takes a Composer and
 * a boxed changed-flags Integer. The constructor captures a target in d, an int in c and a kind in
 * b; invoke() casts d by kind and calls the matching function with the Composer. Most branches
 * pass d, c, the Composer and the unboxed changed value to a static helper and return its result.
 * Cases 7, 11, 13 and 14 call the composable directly, ignore changed after touching it, and
 * return Unit.
 */
package androidx.compose.animation.core;

import android.net.Uri;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import io.mirozo.app.appdebugger.settings.AnyclawDebugSettingKt;
import io.mirozo.app.common_ui.CommonTopBarKt;
import io.mirozo.app.common_ui.TitleBar;
import io.mirozo.app.home.filelist.FileShareWebActivity;
import io.mirozo.app.home.longconversation.MultiCardLongConversationScreenKt;
import io.mirozo.app.home.longconversation.NoteContent;
import io.mirozo.app.home.page.ShareBottomSheetKt;
import io.mirozo.app.home.page.viewmodel.ShareViewModel;
import io.mirozo.app.home.setting.audio.AudioRecoveryFragmentKt;
import io.mirozo.app.home.setting.audio.RecoveryTaskUiModel;
import io.mirozo.app.home.share.receiver.ShareContentBottomSheetKt;
import io.mirozo.app.home.ui.feedback.FeedbackSheetHostKt;
import io.mirozo.app.home.ui.feedback.FeedbackSheetState;
import io.mirozo.app.passport_biz.LoginNavigationKt;
import io.mirozo.app.rust.jvm.RustViewModel;

import java.util.List;

import kotlin.Unit;

public final class g_2 implements Function2 {
    // Selects which composable invoke() calls.
    public final int b;
    public final Object d;
    public final int c;

    /**
     * The flags value is stored unchanged in c; each branch decides whether to pass it as a plain
     * argument or as changed flags.
     */
    public g_2(Object target, int flags, int kind) {
        this.b = kind;
        this.d = target;
        this.c = flags;
    }

    @Override // callbacks.Action2
    public final Object invoke(Object obj, Object changed) {
        // Any kind outside 0 to 15 takes the default branch, which casts d to a flow type.
        switch (this.b) {
            case 0:
                return InfiniteTransition.a((InfiniteTransition) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 1:
                return BoxKt.a((Modifier) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 2:
                return LazySaveableStateHolderKt.c((Function3) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 3:
                return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 4:
                return CoreTextFieldKt.j((TextFieldSelectionManager) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 5:
                return TextLinkScope.m((TextLinkScope) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 6:
                return DialogHostKt.b((DialogNavigator) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 7:
                ((Integer) changed).intValue();
                // c | 1 sets the low bit before updateChangedFlags normalises the value; for c = 6
                // the flags passed are derived from 7.
                AnyclawDebugSettingKt.AnyclawDebugSetting((RustViewModel) this.d, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
            case 8:
                return CommonTopBarKt.a((TitleBar) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 9:
                return FileShareWebActivity.s((FileShareWebActivity) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 10:
                return MultiCardLongConversationScreenKt.j((NoteContent) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 11:
                ((Integer) changed).intValue();
                // Same flag handling as case 7: with c = 0 the composable receives
                // updateChangedFlags(1).
                ShareBottomSheetKt.ShareBottomSheet((ShareViewModel) this.d, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
            case 12:
                return AudioRecoveryFragmentKt.a((RecoveryTaskUiModel) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            case 13:
                ((Integer) changed).getClass();
                // Unlike cases 7 and 11, c goes through as the flags without setting the low bit
                // or calling updateChangedFlags.
                ShareContentBottomSheetKt.g((List) this.d, (Composer) obj, this.c);
                return Unit.INSTANCE;
            case 14:
                ((Integer) changed).getClass();
                ShareContentBottomSheetKt.f((Uri) this.d, (Composer) obj, this.c);
                return Unit.INSTANCE;
            case 15:
                return FeedbackSheetHostKt.f((FeedbackSheetState) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
            default:
                // Every unnamed kind lands here, so a target of the wrong type fails with
                // ClassCastException at invoke time.
                return LoginNavigationKt.h((kotlinx.coroutines.flow.h_2) this.d, this.c, (Composer) obj, ((Integer) changed).intValue());
        }
    }
}
