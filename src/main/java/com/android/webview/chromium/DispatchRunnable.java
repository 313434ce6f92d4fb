/*
 * Packs several different deferred calls into one Runnable class. The int kind picks the call, and
 * target and argument are cast to the types that branch expects only when run executes. Nothing is
 * checked at construction.
 */
package com.android.webview.chromium;

import android.content.Context;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import java.util.List;

import org.chromium.base.Callback;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Kinds 0 and 1 call WebViewChromium's a overloads taking layout params or a canvas. Kinds
        // 3 and 4 call static ChromiumUtils methods with target as the first parameter. A
        // mismatched target or argument throws ClassCastException at run time.
        switch (this.kind) {
            case 0:
                ((WebViewChromium)this.target).a((ViewGroup.LayoutParams)this.argument);
                return;
            case 1:
                ((WebViewChromium)this.target).a((Canvas)this.argument);
                return;
            case 2:
                ((WebViewCallbackHandler)this.target).deliverResult((ValueCallback)argument);
                return;
            case 3:
                ChromiumUtils.processList((List)this.target, (Callback)this.argument);
                return;
            case 4:
                ChromiumUtils.initialize((Context)this.target, (Callback)this.argument);
                return;
            case 5:
                ((ChromiumHandler)this.target).handleText((String)this.argument);
                return;
            case 6:
                ((ChromiumHandler)this.target).handleResult((ResultData)this.argument);
                return;
            // Any kind other than 0 to 6, including negative values, falls here and treats target
            // as a ResultHandler.
            default:
                ((ResultHandler)this.target).onResult((ResultInfo)this.argument);
        }
    }
}
