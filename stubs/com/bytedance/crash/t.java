// Stand-in for the crash SDK's (npth) crash reporter, made once per process (a) with the app
// context and the npth folder where crash files lie. The stand-in keeps both and uploads nothing.
package com.bytedance.crash;

import android.content.Context;

import java.io.File;

public final class t {
    public static volatile t a;

    public final Context context;
    public final File dir;

    public t(Context context, File dir) {
        this.context = context;
        this.dir = dir;
    }
}
