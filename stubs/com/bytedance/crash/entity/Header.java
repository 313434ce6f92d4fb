// Stand-in for the crash SDK's (npth) report header: the JSON head of one report (a) with the
// crash time, kind and process id. abi64Flag caches whether the process runs 64-bit (-1: not
// known yet).
package com.bytedance.crash.entity;

import com.bytedance.crash.CrashType;

import org.json.JSONException;
import org.json.JSONObject;

public final class Header {
    public static volatile int abi64Flag = -1;

    public final JSONObject a = new JSONObject();

    public static Header b(Object record, long crashTime, CrashType type, int pid) {
        Header header = new Header();
        try {
            header.a.put("crash_time", crashTime);
            header.a.put("crash_type", type == null ? null : type.getName());
            header.a.put("pid", pid);
            header.a.put("is_64_runtime", abi64Flag == 1);
        } catch (JSONException ignored) {
        }
        return header;
    }
}
