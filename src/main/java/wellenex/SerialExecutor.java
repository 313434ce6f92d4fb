/*
 * Runs submitted tasks one at a time, in submission order, on the shared background thread pool:
 * each task is wrapped so that, when it finishes or throws, the next queued task is handed to the
 * pool.
 */
package wellenex;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
	public Runnable active;
	public final ArrayDeque tasks = new ArrayDeque();

	public final void runAndScheduleNext(Runnable runnable) {
		try {
			runnable.run();
		} finally {
			scheduleNext();
		}
	}

	public final synchronized void execute(Runnable runnable) {
		this.tasks.offer((Runnable) () -> runAndScheduleNext(runnable));
		if (this.active == null) {
			scheduleNext();
		}
	}

	public final synchronized void scheduleNext() {
		Runnable runnable = (Runnable) this.tasks.poll();
		this.active = runnable;
		if (runnable != null) {
			BackgroundExecutors.threadPool.execute(runnable);
		}
	}
}
