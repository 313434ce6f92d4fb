/*
 * Base for block nodes. setParent throws IllegalArgumentException for any parent that is not a
 * Block, null included, so appendChild fails when the parent is not a block.
 */
package markdown;

public abstract class Block extends Node {

    /**
     * Returns the parent block of this block.
     */
    @Override
    public final Node getParent() {
        return (Block) parent;
    }

    @Override
    public final void setParent(Node parent) {
        if (!(parent instanceof Block)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        this.parent = parent;
    }
}
