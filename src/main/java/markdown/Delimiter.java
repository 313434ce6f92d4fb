/*
 * Block node holding one delimiter character, dispatched to visitDelimiter.
 */
package markdown;

public final class Delimiter extends Block
{
        public char delimiterChar;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitDelimiter(this);
    }
}
