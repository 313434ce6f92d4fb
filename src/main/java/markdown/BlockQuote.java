/*
 * Block node with no fields of its own, dispatched to visitBlockQuote.
 */
package markdown;

public final class BlockQuote extends Block {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitBlockQuote(this);
    }
}
