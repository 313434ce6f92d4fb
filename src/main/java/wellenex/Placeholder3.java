/*
 * An empty final class with no fields or methods.
 */
package wellenex;

public final class Placeholder3 {}
