/*
 * Value type wrapping an encoding name; equality and hash depend on the name alone.
 */
package transport;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Encoding)) {
            return false;
        }
        // A null name throws NullPointerException here, and likewise in hashCode.
        return this.name.equals(((Encoding) other).name);
    }

    public final int hashCode() {
        // Depends only on the name, matching equals.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
