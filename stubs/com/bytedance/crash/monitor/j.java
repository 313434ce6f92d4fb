// Stand-in for the crash SDK's (npth) own monitor, under which the SDK reports its internal errors:
// it keeps the app context, the aid, the version codes, the channel (g) and the device id (f_2).
// The stand-in sends nothing.
package com.bytedance.crash.monitor;

import android.content.Context;

import monitoring.MonitorSettings;

public class j {
    public final Context context;
    public final String aid;
    public final long versionCode;
    public final long updateVersionCode;
    public final MonitorSettings settings;
    public volatile String g;
    public volatile String f_2;

    private final Exceptions exceptions = new Exceptions();

    /** The reporter of the SDK's own caught exceptions; the stand-in writes them to the log. */
    public Exceptions e() {
        return exceptions;
    }

    public static final class Exceptions {
        public void d(Throwable throwable, String tag, java.util.Map<String, String> extra) {
            android.util.Log.e("npth", tag + (extra == null ? "" : " " + extra), throwable);
        }
    }

    public j(Context context, String aid, long versionCode, long updateVersionCode, MonitorSettings settings) {
        this.context = context;
        this.aid = aid;
        this.versionCode = versionCode;
        this.updateVersionCode = updateVersionCode;
        this.settings = settings;
    }
}
