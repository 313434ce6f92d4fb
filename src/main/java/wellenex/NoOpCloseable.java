package wellenex;

import java.io.Closeable;

/**
 * An abstract class that represents a no-op closeable.
 */
public abstract class NoOpCloseable implements Closeable {
    /**
     * Final and empty, so subclasses cannot add cleanup and repeated calls do nothing.
     */
    @Override
    public final void close() {
    }
}
