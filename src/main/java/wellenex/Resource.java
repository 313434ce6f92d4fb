/*
 * Joins AutoCloseableBase with Closeable and redeclares close without any checked exception.
 */
package wellenex;

import java.io.Closeable;

public interface Resource extends AutoCloseableBase, Closeable {
    @Override
    void close();
}
