/*
 * Declares a final class with no fields or methods.
 */
package wellenex;

public final class EmptyToken {}
