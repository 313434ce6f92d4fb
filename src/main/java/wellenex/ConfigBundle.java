/*
 * Immutable bundle of two boolean flags and two raw lists, all set once by the constructor; the
 * lists are stored by reference, as given.
 */
package wellenex;

import java.util.List;

public final class ConfigBundle {
    public final boolean active;
    public final boolean hidden;
    public final List entries;
    public final List extras;

    public ConfigBundle(boolean active, boolean hidden, List entries, List extras) {
        this.active = active;
        this.hidden = hidden;
        this.entries = entries;
        this.extras = extras;
    }
}
