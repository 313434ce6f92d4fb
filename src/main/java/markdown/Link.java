/*
 * Non-block node with a fixed destination and title, dispatched to visitLink.
 */
package markdown;

public final class Link extends Node
{
      public final String destination;
      public final String title;

    public Link(String destination, String title)
    {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitLink(this);
    }

    @Override
    public final String toStringAttributes() {
        return "destination=" + destination + ", title=" + title;
    }
}
