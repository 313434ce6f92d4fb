/*
 * A one-argument callback that receives an ActivityResult and passes it, with the stored coroutine
 * scope, Context and PageViewModel, to one of three ChatPageProviderImpl result lambdas. All four
 * values are fixed at construction, and only the result changes between calls.
 */
package io.mirozo.app.home.di;

import android.content.Context;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.page.viewmodel.PageViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class PageResultHandler implements Function1 {
    public final Context context;
    // Selects which lambda body this instance runs
    public final int variant;
    public final PageViewModel pageModel;
    public final CoroutineScope scope;

    public PageResultHandler(CoroutineScope coroutineScope, Context context, PageViewModel pageViewModel, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.context = context;
        this.pageModel = pageViewModel;
    }

    @Override // callbacks.ValueCallback2
    public final Object invoke(Object obj) {
        // Variant 0 maps to lambda$6, 1 maps to lambda$7, and any other value maps to lambda$5, so
        // variant numbers and lambda suffixes do not line up. The argument must be an
        // ActivityResult or the cast throws.
        switch (this.variant) {
            case 0:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$8$lambda$6(this.scope, this.context, this.pageModel, (ActivityResult) obj);
            case 1:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$8$lambda$7(this.scope, this.context, this.pageModel, (ActivityResult) obj);
            default:
                return ChatPageProviderImpl.ProvideChatPage$lambda$3$lambda$8$lambda$5(this.scope, this.context, this.pageModel, (ActivityResult) obj);
        }
    }
}
