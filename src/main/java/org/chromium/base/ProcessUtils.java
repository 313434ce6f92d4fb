/*
 * Exposes a process-wide flag, starting false, that IsMainProcess reads atomically.
 */
package org.chromium.base;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProcessUtils {
    public static final AtomicBoolean mainProcess = new AtomicBoolean(false);

    public static boolean IsMainProcess() {
        return mainProcess.get();
    }
}
