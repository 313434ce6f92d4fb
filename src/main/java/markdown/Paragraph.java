package markdown;

/**
 * Block with no fields of its own; accept reaches visitParagraph.
 */
public final class Paragraph extends Block {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitParagraph(this);
    }
}
