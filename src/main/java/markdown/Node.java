package markdown;

import java.util.HashMap;

/**
 * Node in the Abstract Syntax Tree.
 * <p>
 * To implement a node type, define <code>accept</code> to call the relevant <code>visit</code> method
 * on the visitor, and expose any attributes of the node as necessary.
 */
public abstract class Node {
    /**
     * Visit the specific subclass, e.g. Heading.
     * <p>
     * Implementations should pass themselves (<code>this</code>) to <code>visitor.visit...</code>.
     */
    public abstract void accept(NodeVisitor visitor);

    public Node parent = null;

    public Node firstChild = null;

    public Node lastChild = null;

    public Node prev = null;

    public Node next = null;

    /**
     * The map reference is final, but its contents can change freely.
     */
    public final HashMap attributes = new HashMap();

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent)
    {
        this.parent = parent;
    }

    /**
     * Precondition: this must have a parent when it is the last child, or setting lastChild throws
     * NullPointerException. The parent is assigned directly, bypassing Block's type check.
     */
    public final void insertAfter(Node sibling) {
        // The unlink must come first, because it clears next, prev and parent and would erase the
        // links set below.
        sibling.unlink();
        sibling.next = this.next;
        if (sibling.next != null) {
            sibling.next.prev = sibling;
        }
        sibling.prev = this;
        this.next = sibling;
        sibling.parent = this.parent;
        if (sibling.next == null) {
            sibling.parent.lastChild = sibling;
        }
    }

    /**
     * Repairs the neighbours, or the parent's first and last pointers, then clears all three
     * links. On a detached node it only resets fields that are already null.
     */
    public final void unlink() {
        if (this.prev != null) {
            this.prev.next = this.next;
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
        if (this.next != null) {
            this.next.prev = this.prev;
        } else if (this.parent != null) {
            this.parent.lastChild = this.prev;
        }
        this.parent = null;
        this.next = null;
        this.prev = null;
    }

    public final void appendChild(Node child) {
        // Detaching first keeps any previous parent consistent. If setParent then throws, the
        // child is left detached.
        child.unlink();
        child.setParent(this);
        if (this.lastChild != null) {
            this.lastChild.next = child;
            child.prev = this.lastChild;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }

    /**
     * The string representation of this node, for debugging.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                toStringAttributes() +
                "}";
    }

    /**
     * @return the attributes to print for {@link #toString()}.
     */
    public String toStringAttributes() {
        return "";
    }
}
