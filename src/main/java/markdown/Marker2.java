/*
 * Abstract node base whose subclasses all reach visitMarker, because accept is final.
 */
package markdown;

public abstract class Marker2 extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitMarker(this);
    }
}
