/*
 * Adds no members to NodeKind and exposes one shared INSTANCE.
 */
package wellenex;

public final class NoOpHandler extends NodeKind {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
}
