/*
 * Non-block node holding an html string, dispatched to visitHtmlInline.
 */
package markdown;

public final class HtmlInline extends Node {

      public String html;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitHtmlInline(this);
    }
}
