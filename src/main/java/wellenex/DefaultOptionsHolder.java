/*
 * Holds one DefaultOptions instance, created at class load and shared through a static field.
 */
package wellenex;

public abstract class DefaultOptionsHolder {
    public static final DefaultOptions sharedInstance = new DefaultOptions();
}
