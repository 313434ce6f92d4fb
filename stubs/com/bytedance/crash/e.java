// Stand-in for an R8-named holder of the crash SDK's (npth) storage: b is its root folder in the
// app's files, where the process-track logs lie.
package com.bytedance.crash;

import android.content.Context;

import java.io.File;

public final class e {
    private static volatile e instance;

    public final File b;

    private e(File root) {
        this.b = root;
    }

    public static e a() {
        if (instance == null) {
            synchronized (e.class) {
                if (instance == null) {
                    Context context = CrashContext.getInstance().context;
                    instance = new e(new File(context.getFilesDir(), "npth"));
                }
            }
        }
        return instance;
    }
}
