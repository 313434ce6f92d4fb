/*
 * Holds one SharedInstanceFactory, created at class initialization and reached statically.
 */
package wellenex;

public abstract class SharedInstances2 {
    public static final SharedInstanceFactory shared = new SharedInstanceFactory();
}
