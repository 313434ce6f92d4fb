/*
 * Block node with no fields of its own, dispatched to visitDocument.
 */
package markdown;

public final class Document extends Block {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitDocument(this);
    }
}
