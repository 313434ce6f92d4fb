/*
 * A FilenameFilter whose test is picked by mode, with the payload holding either a suffix string
 * or a JSONObject to annotate.
 */
package com.bytedance.crash.monitor;

import java.io.File;
import java.io.FilenameFilter;

import org.json.JSONObject;

// Mode 0 and 1 match by suffix; any other mode only flags evil trace files in the JSON payload.
public final class CrashFileFilter implements FilenameFilter{
    public final int mode;
    public final Object payload;

    @Override
    public final boolean accept(File dir, String name) {
        boolean matches = false;
        switch(this.mode) {
            case 0: {
                // Names starting with "current" are rejected even when the suffix matches, so with
                // suffix ".log", "a.log" passes and "current.log" does not.
                if(name.endsWith(((String)this.payload)) && !name.startsWith("current")) {
                    matches = true;
                }

                return matches;
            }
            case 1: {
                return name.endsWith(((String)this.payload));
            }
            default: {
                // Any exception from put is swallowed, and the default mode rejects every name, so
                // it only scans.
                try {
                    if(name.contains("evil_trace")) {
                        ((JSONObject)this.payload).put("has_evil_trace_file", String.valueOf(true));
                    }
                }
                catch(Throwable ignored) {
                }

                return false;
            }
        }
    }

    /**
     * The payload must be a String for modes 0 and 1, or accept throws ClassCastException.
     */
    public CrashFileFilter(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }
}
