package wellenex;

/**
 * Stand-in for the bundled WebView engine's report of a render process that went away (the engine
 * is not shipped here): whether it crashed and its priority at exit.
 */
public class RenderProcessGoneInfo {
    public boolean didCrash;
    public int rendererPriority;
}
