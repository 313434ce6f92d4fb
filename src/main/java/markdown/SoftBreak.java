package markdown;

/**
 * Carries no data; it only dispatches to visitSoftBreak.
 */
public final class SoftBreak extends Node
{
    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitSoftBreak(this);
    }
}
