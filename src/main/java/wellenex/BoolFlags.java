/*
 * Holds three mutable boolean flags and has no behavior of its own.
 */
package wellenex;

public final class BoolFlags {
    public boolean first;
    public boolean second;
    public boolean third;
}
