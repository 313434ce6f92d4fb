/*
 * Declares an abstract subclass of BaseConfig that adds no members.
 */
package wellenex;

public abstract class ExtendedBaseConfig extends BaseConfig {
}
