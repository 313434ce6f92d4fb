/*
 * Predicate that decides whether a given Segment matches.
 */
package text;

public interface TextFilter {
    boolean matches(Segment segment);
}
