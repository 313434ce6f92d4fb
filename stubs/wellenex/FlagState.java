package wellenex;

/**
 * Stand-in for the bundled WebView engine's set of four flags (the engine is not shipped here).
 */
public class FlagState {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean tertiaryFlag;
    public boolean quaternaryFlag;
}
