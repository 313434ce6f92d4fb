/*
 * Implements many single-method interfaces in one class, choosing behaviour by the int kind fixed
 * at construction. invoke, isIncluded and apply switch on kind and forward the argument to a
 * matching static helper, with a default branch for unlisted kinds; the other shown methods
 * forward straight to one target and ignore kind. A caller must therefore build each instance with
 * the kind meant for the interface it will be used as, or the default branch runs.
 */
package platform.compat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.splashscreen.SplashScreen;

import com.bytedance.push.BDPushConfiguration;
import com.bytedance.push.interfaze.IRegisterResultCallback;
import com.bytedance.ttnet.TTALog;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.o;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.TreeBasedTable;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.ss.android.agilelogger.INativeFuncAddrCallback;

import java.util.Map;

import callback.Callback;

import org.chromium.components.sensitive_content.SensitiveContentClient;

public final class SwitchDispatcher implements org.chromium.components.sensitive_content.a_2,
        DoubleFunction, ShouldPauseCallback, TextInclusionStrategy,
        VisualTransformation, SplashScreen.KeepOnScreenCondition, IRegisterResultCallback,
        INativeFuncAddrCallback, Callback, o, TextInputLayout.LengthCounter,
        com.google.common.base.o, LibraryVersionComponent.VersionExtractor {

    /**
     * invoke reads 1 to 6, isIncluded 9 and 10, apply 17 to 26; the other shown methods never read
     * it.
     */
    public final int kind;

    public SwitchDispatcher(int discriminant) {
        this.kind = discriminant;
    }


    // org.chromium.components.sensitive_content.a_2
    public void a(View view, boolean isSensitive) {
        // Ignores kind, as do shouldPause, filter, onResult, onNativeFuncReady and extract: each
        // forwards straight to its one static target.
        SensitiveContentClient.a(view, isSensitive);
    }

    // DoubleFunction
    public double invoke(double d) {
        // Kinds 1 to 6 each pick one ColorSpaces function; any other kind, such as 9 or 17, falls
        // through to Rgb.f.
        switch (this.kind) {
            case 1:
                return ColorSpaces.a(d);
            case 2:
                return ColorSpaces.e(d);
            case 3:
                return ColorSpaces.f(d);
            case 4:
                return ColorSpaces.c(d);
            case 5:
                return ColorSpaces.b(d);
            case 6:
                return ColorSpaces.d(d);
            default:
                return Rgb.f(d);
        }
    }

    // ShouldPauseCallback
    public boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }



    // TextInclusionStrategy
    public boolean isIncluded(Rect selectionRect, Rect characterBoundingBox) {
        // Kind 9 uses c and 10 uses a; every other kind, including those meant for invoke or
        // apply, uses b.
        switch (this.kind) {
            case 9:
                return TextInclusionStrategy.Companion.c(selectionRect, characterBoundingBox);
            case 10:
                return TextInclusionStrategy.Companion.a(selectionRect, characterBoundingBox);
            default:
                return TextInclusionStrategy.Companion.b(selectionRect, characterBoundingBox);
        }
    }



    // VisualTransformation
    public TransformedText filter(AnnotatedString text) {
        return VisualTransformation.Companion.a(text);
    }

    // IRegisterResultCallback
    public void onResult(boolean success, int id) {
        // Arguments reach BDPushConfiguration.a in swapped order, id before success.
        BDPushConfiguration.a(id, success);
    }


    // INativeFuncAddrCallback
    public void onNativeFuncReady(long j) {
        TTALog.a(j);
    }


    // LibraryVersionComponent.VersionExtractor
    public String extract(Object ctx) {
        // ctx must be a Context, or the cast throws ClassCastException.
        return FirebaseCommonRegistrar.c((Context) ctx);
    }

    public Object apply(Object value) {
        // Each kind from 17 to 26 casts value to the type its target takes, Cursor, SQLiteDatabase
        // or Throwable, so a value of another type throws ClassCastException.
        switch (kind) {
            case 17:
                return SQLiteEventStore.z((Cursor) value);
            case 18:
                return SQLiteEventStore.s((Cursor) value);
            case 19:
                return SQLiteEventStore.d((Cursor) value);
            case 20:
                return SQLiteEventStore.p((Cursor) value);
            case 21:
                return SQLiteEventStore.q((SQLiteDatabase) value);
            case 22:
                return SQLiteEventStore.I((Cursor) value);
            case 23:
                return SQLiteEventStore.A((Throwable) value);
            case 24:
                // The boolean from moveToNext is autoboxed to fit the Object return.
                return ((Cursor) value).moveToNext();
            case 25:
                return SQLiteEventStore.t((SQLiteDatabase) value);
            case 26:
                return SQLiteEventStore.h((Throwable) value);
            default:
                // Every kind outside 17 to 26 lands here, and value must then be a Map.
                return TreeBasedTable.a((Map) value);
        }

    }
}
