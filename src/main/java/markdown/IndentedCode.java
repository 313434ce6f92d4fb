/*
 * Block node holding a content string, dispatched to visitIndentedCode.
 */
package markdown;

public final class IndentedCode extends Block {

      public String content;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitIndentedCode(this);
    }
}
