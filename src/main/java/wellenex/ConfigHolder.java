/*
 * Holds one shared Config instance, created when the class initializes.
 */
package wellenex;

public abstract class ConfigHolder {
    public static final Config INSTANCE = new Config();
}
