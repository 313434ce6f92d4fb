/*
 * Abstract block base whose subclasses all reach visitListBlock, because accept is final.
 */
package markdown;

public abstract class ListBlock extends Block {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitListBlock(this);
    }
}
