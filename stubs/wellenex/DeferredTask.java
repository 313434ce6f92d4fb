package wellenex;

/**
 * Stand-in for the bundled WebView engine's task posted after the last prewarm step (the engine is
 * not shipped here, so the step it would finish never runs and it has nothing to do).
 */
public final class DeferredTask implements Runnable {
    @Override
    public void run() {
    }
}
