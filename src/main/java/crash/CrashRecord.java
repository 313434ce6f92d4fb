/*
 * Holds the crash entry for one key: a name, every timestamp starting with the first, and a launch
 * flag that stays set once raised.
 */
package crash;

import com.bytedance.crash.CrashType;

import java.util.ArrayList;

public final class CrashRecord {
  public final String name;
  public final ArrayList timestamps;
  public boolean launch;

  public CrashRecord(String name, long stm, CrashType crashType) {
    this.timestamps = new ArrayList();
    this.name = name;
    this.timestamps.add(stm);
    if (crashType == CrashType.LAUNCH) {
      this.launch = true;
    }

  }
}
