package app.value;

import debug.DebugTitleBarUpdater;

/** Base class that stores a single value. */
public abstract class ValueHolder extends DebugTitleBarUpdater {
    public final Object value;

    /**
     * The value is fixed at construction; subclasses can read it but never replace it.
     */
    public ValueHolder(Object value) {
        this.value = value;
    }
}
