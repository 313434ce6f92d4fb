/*
 * Immutable record of label, path, level and kind; the constructor takes them as level, label,
 * kind, path.
 */
package wellenex;

public final class Descriptor {
    public final String label;
    public final String path;
    public final int level;
    public final int kind;

    public Descriptor(int level, String label, int kind, String path) {
        this.label = label;
        this.path = path;
        this.level = level;
        this.kind = kind;
    }
}
