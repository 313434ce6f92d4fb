package wellenex;

/**
 * Stand-in for the bundled WebView engine's holder of a numeric setting being edited (the engine
 * is not shipped here): whether the edit was handled, and the delegate that takes the new value.
 */
public class SettingsHolder {
    public boolean handled;
    public Delegate delegate;

    /** Takes a setting's new value. */
    public interface Delegate {
        void setValue(double value);
    }
}
