package markdown;

/**
 * text is null until assigned; accept calls visitStrong.
 */
public final class Strong extends Node
{
        public String text;

    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitStrong(this);
    }
}
