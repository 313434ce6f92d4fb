// Stand-in for the crash SDK's (npth) source of the ids a monitor reports with: a() the aid,
// d(fallback) the device id or the fallback when there is none, k() the app version and g() the
// update version code.
package com.bytedance.crash.monitor;

public interface h_2 {
    String a();

    String d(String fallback);

    String k();

    String g();
}
