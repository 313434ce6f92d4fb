/*
 * Non-block node holding a code string, dispatched to visitInlineCode.
 */
package markdown;

public final class InlineCode extends Node
{
      public String code;

    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitInlineCode(this);
    }
}
