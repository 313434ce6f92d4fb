/*
 * A Closeable source that also exposes its underlying MojoHandleBase through getHandle.
 */
package wellenex;

import java.io.Closeable;

public interface ClosableSource extends Closeable {

   MojoHandleBase getHandle();

}
