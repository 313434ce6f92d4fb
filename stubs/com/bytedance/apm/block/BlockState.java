// Stand-in for the APM SDK's block-monitor state: whether the launch monitoring has stopped and the
// scenes in which evil methods are being traced.
package com.bytedance.apm.block;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BlockState {
    public static volatile boolean launchStopped;
    public static final Set<String> evilScenes = new CopyOnWriteArraySet<>();

    private BlockState() {
    }
}
