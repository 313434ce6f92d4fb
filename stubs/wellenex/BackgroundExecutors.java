package wellenex;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the bundled WebView engine's background thread pool (the engine is not shipped
 * here): threadPool runs tasks on up to four background threads.
 */
public final class BackgroundExecutors {
    public static final Executor threadPool = Executors.newFixedThreadPool(4);

    private BackgroundExecutors() {}
}
