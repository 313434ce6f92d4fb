/*
 * Contract for a piece of text that reports its length and whether it is dynamic.
 */
package text;

public interface Sequence {
    boolean isDynamic();

    int length();
}
