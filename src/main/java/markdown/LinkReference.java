/*
 * Non-block node with mutable label, destination and title, dispatched to visitLinkReference.
 */
package markdown;

/**
 * A link reference definition.
 */
public final class LinkReference extends Node {

    public String label;

    public String destination;

    public String title;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitLinkReference(this);
    }
}
