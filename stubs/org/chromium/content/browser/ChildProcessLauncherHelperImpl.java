package org.chromium.content.browser;

/**
 * Stand-in for the bundled Chromium engine's ChildProcessLauncherHelperImpl (the engine is not
 * shipped here); l is its pending spare-renderer task, none here.
 */
public final class ChildProcessLauncherHelperImpl {
    public static Runnable l;

    private ChildProcessLauncherHelperImpl() {}
}
