/*
 * Caches this process's ID once, when the class is first initialized.
 */
package billing;

import android.os.Process;

public abstract class ProcessInfo {
    public static final int pid = Process.myPid();
}
