/*
 * Block node holding a numeric level, dispatched to visitHeading.
 */
package markdown;

public final class Heading extends Block {


      public int level;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitHeading(this);
    }
}
