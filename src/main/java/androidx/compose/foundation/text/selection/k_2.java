/*
 * A stateless Function4 that casts its four arguments in order to h_2, Context, SelectedTextType
 * and LocaleList, and returns PlatformSelectionBehaviors_androidKt.b's result.
 */
package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.ui.text.intl.LocaleList;

import kotlin.coroutines.h_2;

import kotlin.jvm.functions.Function4;

public final class k_2 implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return PlatformSelectionBehaviors_androidKt.b((h_2) obj, (Context) obj2, (SelectedTextType) obj3, (LocaleList) obj4);
    }
}
