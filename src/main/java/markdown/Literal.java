/*
 * Non-block node whose mutable text is set at construction; toString prints it as literal=....
 */
package markdown;

public final class Literal extends Node {

    public String literal;

    public Literal(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitLiteral(this);
    }

    @Override
    public final String toStringAttributes() {
        return "literal=" + literal;
    }
}
