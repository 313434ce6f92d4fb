/*
 * Non-block node with no data, dispatched to visitLineBreak.
 */
package markdown;

public final class LineBreak extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitLineBreak(this);
    }
}
