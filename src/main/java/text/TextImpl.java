/*
 * Sequence backed by a fixed string. Its length is that string's length, and it always reports
 * itself as not dynamic.
 */
package text;

public final class TextImpl implements Sequence {
    public final String literal;

    public TextImpl(String str) {
        this.literal = str;
    }

    @Override // text.Sequence
    public int length() {
        return this.literal.length();
    }

    @Override
    public final String toString() {
        // The literal is inserted between quotes without escaping, so quotes inside it appear as
        // is.
        return "TextImpl{literal='" + this.literal + "'}";
    }

    @Override // text.Sequence
    public boolean isDynamic() {
        return false;
    }
}
