// Stand-in for the crash SDK's launch-monitor configuration (R8 name "n"); the APM init config
// only carries it.
package com.bytedance.crash.anr;

public class n {
}
