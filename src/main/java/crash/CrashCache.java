/*
 * Groups crash events in a static map guarded by its own lock. Each key gets one CrashRecord: the
 * first event creates it, and later events add their timestamp and can set its launch flag. A
 * non-null listener is what makes hasListener true.
 */
package crash;

import app.wschannel.WsChannelHolder;

import com.bytedance.crash.CrashType;

import java.util.HashMap;

public abstract class CrashCache {
  public static final HashMap records = new HashMap();
  public static WsChannelHolder listener;
  public static storage.ScanSource scanSource;

  public static void record(String cnty, long cc, long stm, CrashType crashType) {
    synchronized (records) {
      // The key is the two values joined as a string, e.g. "a" and 12 give "a12".
      CrashRecord stat = (CrashRecord) records.get(cnty + cc);
      if (stat == null) {
        records.put(cnty + cc, new CrashRecord(cnty, stm, crashType));
      } else {
        stat.timestamps.add(stm);
        if (crashType == CrashType.LAUNCH) {
          stat.launch = true;
        }
      }

    }
  }

  public static boolean hasListener() {
    return listener != null;
  }
}
