package org.chromium.base;

/**
 * Stand-in for the bundled WebView engine's memory-pressure listener type that MemoryPurgeManager
 * implements (renamed in the engine, which is not shipped here).
 */
public interface DebugTitleBarUpdater {
}
