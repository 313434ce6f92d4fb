/*
 * Non-block node with a fixed destination and title, dispatched to visitImage.
 */
package markdown;

public final class Image extends Node
{
    public final String destination;
    public final String title;

    public Image(String destination, String title)
    {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitImage(this);
    }

    @Override
    public final String toStringAttributes() {
        return "destination=" + destination + ", title=" + title;
    }
}
