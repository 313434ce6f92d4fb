/*
 * Holds the one process-wide AsyncEventManager, created when this class is first loaded.
 */
package com.bytedance.apm.thread;

public abstract class EventManagerHolder {
    public static final AsyncEventManager eventManager;

    static {
        eventManager = new AsyncEventManager();
    }
}
