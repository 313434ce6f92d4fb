/*
 * Holds one RegistryImpl that is created when the class initializes.
 */
package wellenex;

public abstract class SharedRegistry {
    public static final RegistryImpl INSTANCE;

    static {
        INSTANCE = new RegistryImpl();
    }
}
