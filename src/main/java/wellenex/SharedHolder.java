/*
 * Exposes one SharedState, created when the class loads, through a static final field.
 */
package wellenex;

public abstract class SharedHolder {
    public static final SharedState shared = new SharedState();
}
