package markdown;

/**
 * It extends Block, not ListBlock, so it reaches visitOrderedList instead.
 */
public final class OrderedList extends Block {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitOrderedList(this);
    }

}
