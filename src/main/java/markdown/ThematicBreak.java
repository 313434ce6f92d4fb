package markdown;

/**
 * Block with no data; it only dispatches to visitThematicBreak.
 */
public final class ThematicBreak extends Block {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitThematicBreak(this);
    }
}
