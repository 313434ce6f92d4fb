/*
 * Key compared by name, value and enabled flag, with hashCode built from the same fields so that
 * equal keys hash equally.
 */
package wellenex;

import java.util.Objects;

public final class StringFlagKey {
    public final String name;
    /**
     * value is mutable. Changing it while the key sits in a hash-based collection changes its
     * hash, and lookups stop finding it.
     */
    public String value;
    public final boolean enabled;

    public StringFlagKey(String name, boolean enabled) {
        this.name = name;
        this.value = null;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringFlagKey)) {
            return false;
        }
        StringFlagKey stringFlagKey = (StringFlagKey) obj;
        return this.enabled == stringFlagKey.enabled && Objects.equals(this.name, stringFlagKey.name) && Objects.equals(this.value, stringFlagKey.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(1, null, this.name, this.value, Boolean.valueOf(this.enabled));
    }
}
