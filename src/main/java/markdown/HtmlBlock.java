/*
 * Block node holding an html string, dispatched to visitHtmlBlock.
 */
package markdown;

public final class HtmlBlock extends Block
{
    public String html;

    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitHtmlBlock(this);
    }
}
