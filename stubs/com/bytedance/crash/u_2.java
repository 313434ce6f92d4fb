// Stand-in for the crash SDK's (npth) work-thread owner, made once per process (a) when the
// SDK's default work thread is started.
package com.bytedance.crash;

public final class u_2 {
    public static volatile u_2 a;
}
