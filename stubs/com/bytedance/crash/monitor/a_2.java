// Stand-in for the crash SDK's (npth) monitor of one app id, from which an alog check after a crash
// takes the ids it uploads with (h_2).
package com.bytedance.crash.monitor;

public interface a_2 extends h_2 {
}
