/*
 * Block node holding an info string, literal text, fence length, fence indent and fence character,
 * dispatched to visitFencedCode.
 */
package markdown;

public final class FencedCodeBlock extends Block {

      public String info;

      public String literal;

      public int fenceLength;

      public int fenceIndent;

      public char fenceChar;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitFencedCode(this);
    }
}
