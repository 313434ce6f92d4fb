/*
 * Exposes one shared SharedConstants object, created when the class initializes.
 */
package wellenex;

public abstract class ConstantsHolder {
    public static final SharedConstants helper = new SharedConstants();
}
