package io.mirozo.app.webcontainer;

import android.content.Context;

import io.mirozo.app.web_component.UrlInterceptor;

/**
 * UrlInterceptor that passes each context and URL unchanged to
 * AxonWebActivity.shouldInterceptAppLink and returns its answer.
 */
public final class AxonUrlInterceptor implements UrlInterceptor {
    @Override
    public final boolean intercept(Context context, String url) {
        return AxonWebActivity.shouldInterceptAppLink(context, url);
    }
}
