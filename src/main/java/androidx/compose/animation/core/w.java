/*
 * Packs one of six composable calls, with five captured objects and an int c, into a Function2 so
 * the call can be replayed with a Composer and a changed value. invoke switches on b, casts the
 * captures to the chosen target's parameter types and forwards them together with c and its own
 * two arguments. Case 3 instead calls its dialog directly with flags computed from c and returns
 * Unit. Capture types are not checked until invoke, where a mismatch throws ClassCastException.
 */
package androidx.compose.animation.core;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.mirozo.app.appdebugger.settings.DebugEnvSettingKt;
import io.mirozo.app.home.setting.audio.AudioBackupListFragmentKt;
import io.mirozo.app.home.setting.audio.AudioBackupListUiState;
import io.mirozo.app.home.setting.connector.AddConnectorFragmentKt;
import io.mirozo.app.home.setting.connector.AddConnectorUiState;

import kotlin.Unit;

/** Recomposition callback holding five captured values; {@link #b} selects the composable to call. */
public final class w implements Function2 {
    /** Selects which call {@link #invoke} makes. */
    public final int b;
    /**
     * Captured values whose names do not follow argument order: case 2 reads d, f, g, e, h, while
     * the other cases read d, e, f, g, h.
     */
    public final Object d;
    public final Object f;
    public final Object g;
    public final Object e;
    public final Object h;
    /** Changed flags handed to the called composable. */
    public final int c;


    @Override // callbacks.Action2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any b outside 0 to 4 reaches the default branch, so an out-of-range index also runs the
        // add-connector call.
        switch (b) {
            case 0:
                return TransitionKt.b((Transition) this.d, (Transition.TransitionAnimationState) this.e, this.f, this.g, (FiniteAnimationSpec) this.h, this.c, (Composer) composerObject, (Integer) changedObject);
            case 1:
                return ListItemKt.b((Function2) this.d, (Function2) this.e, (Function2) this.f, (Function2) this.g, (Function2) this.h, this.c, (Composer) composerObject, (Integer) changedObject);
            case 2:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.d, this.f, this.g, this.e, this.h, this.c, (Composer) composerObject, (Integer) changedObject);
            case 3:
                // c | 1 sets the lowest bit before updateChangedFlags, so c = 4 becomes 5;
                // changedObject is not read here.
                DebugEnvSettingKt.EnvConfigDialog((String) this.d, (String) this.e, (String) this.f, (Function0) this.g, (Function3) this.h, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
            case 4:
                return AudioBackupListFragmentKt.recomposeAudioBackupList((AudioBackupListUiState) this.d, (Function0) this.e, (Function1) this.f, (Function1) this.g, (Function1) this.h, this.c, (Composer) composerObject, (Integer) changedObject);
            default:
                return AddConnectorFragmentKt.recomposeAddConnector((AddConnectorUiState) this.d, (Function0) this.e, (Function1) this.f, (Function0) this.g, (Function0) this.h, this.c, (Composer) composerObject, (Integer) changedObject);
        }
    }

    /**
     * Fixes b at 2 and stores captured4 in e. Case 2 therefore receives the captures in
     * constructor order: captured1 to captured5 map to d, f, g, e, h, which n reads in exactly
     * that sequence.
     */
    public w(ComposableLambdaImpl captured1, Object captured2, Object captured3, Object captured4, Object captured5, int changed) {
        this.b = 2;
        this.d = captured1;
        this.f = captured2;
        this.g = captured3;
        this.e = captured4;
        this.h = captured5;
        this.c = changed;
    }

    /**
     * General constructor that stores the captures in d, e, f, g, h order, matching the cases that
     * read them that way.
     */
    public w(Object obj, Object captured2, Object captured3, Object captured4, Object obj2, int i, int dispatchId) {
        this.b = dispatchId;
        this.d = obj;
        this.e = captured2;
        this.f = captured3;
        this.g = captured4;
        this.h = obj2;
        this.c = i;
    }
}
