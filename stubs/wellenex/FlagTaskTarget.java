package wellenex;

/**
 * Stand-in for the bundled WebView engine's target of flag-carrying tasks (the engine is not
 * shipped here): runs the callback now or after pending work.
 */
public interface FlagTaskTarget {
    void dispatch(boolean flag, Runnable callback);

    void dispatchDeferred(boolean flag, Runnable callback);
}
