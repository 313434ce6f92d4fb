/*
 * Declares an enum with no constants, so no instance can exist.
 */
package wellenex;

public enum NoneKind {
    ;

    private NoneKind() {
    }
}
