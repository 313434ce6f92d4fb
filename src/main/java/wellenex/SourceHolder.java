/*
 * Immutable holder for a single Source reference set in the constructor.
 */
package wellenex;

public final class SourceHolder {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
