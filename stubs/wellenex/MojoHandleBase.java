package wellenex;

import java.io.Closeable;

/**
 * Stand-in for the bundled WebView engine's mojo handle (the engine's mojo system is not shipped
 * here).
 */
public interface MojoHandleBase extends Closeable {
    @Override
    void close();
}
