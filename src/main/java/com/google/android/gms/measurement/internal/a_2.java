package com.google.android.gms.measurement.internal;

import android.support.v4.media.PullUtilsKtKt;

import com.bytedance.android.service.manager.pull.PullConfiguration;

/**
 * Helpers R8 merged into this class. m logs, under tag, the message begun in builder with the
 * configuration's process name and suffix after it.
 */
public final class a_2 {
    private a_2() {
    }

    public static void m(PullConfiguration configuration, StringBuilder builder, String suffix, String tag) {
        builder.append(configuration.getProcessName());
        builder.append(suffix);
        PullUtilsKtKt.logInfo(tag, builder.toString());
    }
}
