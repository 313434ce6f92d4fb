/*
 * Implements DebugTitleBarUpdater and provides a static doDelayedPurge that does nothing for
 * either argument.
 */
package org.chromium.base.memory;

import org.chromium.base.DebugTitleBarUpdater;

public final class MemoryPurgeManager implements DebugTitleBarUpdater {
    public static void doDelayedPurge(boolean z) {}
}
