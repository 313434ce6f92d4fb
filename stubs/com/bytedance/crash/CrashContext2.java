// Stand-in for the crash SDK's per-monitor context object; the monitor code only creates it and
// hands it on, so it carries no state.
package com.bytedance.crash;

public final class CrashContext2 {
}
