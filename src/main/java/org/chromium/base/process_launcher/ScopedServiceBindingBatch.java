/*
 * An AutoCloseable whose scoped() factory returns null. Its close() throws a NullPointerException
 * on either branch, because assertionsDisabled is always set to true.
 */
package org.chromium.base.process_launcher;

public final class ScopedServiceBindingBatch implements AutoCloseable {
    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    /**
     * With a null resource, try-with-resources skips close, so callers reach no exception through
     * that path.
     */
    public static ScopedServiceBindingBatch scoped() {
        return null;
    }

    /** Always throws. */
    @Override
    public final void close() {
        if (!assertionsDisabled) {
            throw null;
        }
        throw null;
    }
}
