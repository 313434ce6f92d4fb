// Stand-in for the APM SDK's hook by which a host supplies the executor of its event work.
package app.executor;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService createExecutor();
}
