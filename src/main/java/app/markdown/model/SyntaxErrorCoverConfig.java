/*
 * Immutable value holder for one flag, refineTableInList, with value-style equality, hashing,
 * copying and a readable string form. Two instances are equal exactly when their flags match.
 */
package app.markdown.model;

import app.compose.utils.ComposeHelpers;

public final class SyntaxErrorCoverConfig {
    public final boolean refineTableInList;

    public SyntaxErrorCoverConfig(boolean refineTableInList) {
        this.refineTableInList = refineTableInList;
    }

    public final boolean component1() {
        return this.refineTableInList;
    }

    public final SyntaxErrorCoverConfig copy(boolean refineTableInList) {
        return new SyntaxErrorCoverConfig(refineTableInList);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof SyntaxErrorCoverConfig) && this.refineTableInList == ((SyntaxErrorCoverConfig) obj).refineTableInList);
    }

    @Override
    public int hashCode() {
        // The flag hashes to 1 when true and 0 when false, so equal instances always hash the
        // same.
        boolean z = this.refineTableInList;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        // Produces the class name, the field name, the flag's value and a closing parenthesis.
        return ComposeHelpers.appendBooleanChar(new StringBuilder("SyntaxErrorCoverConfig(refineTableInList="), this.refineTableInList, ')');
    }
}
