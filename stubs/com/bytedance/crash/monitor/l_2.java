// Stand-in for the crash SDK's (npth) loader of the ids a report header carries: s() loads the
// device id (f_2), r() the rest (d the aid, g the app version, h the channel, i the version code,
// u the update version code). The SDK fills them; the stand-in has no source of its own.
package com.bytedance.crash.monitor;

public abstract class l_2 {
    public volatile String f_2;
    public volatile String d;
    public volatile String g;
    public volatile String h;
    public volatile long i;
    public volatile String u;

    public abstract void s();

    public abstract void r();
}
