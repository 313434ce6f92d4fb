/*
 * Adapts a plain Runnable to Task2 so it carries a submission time and a blocking flag. run
 * invokes the stored block, and toString describes the block together with those two values for
 * debugging.
 */
package dispatch;

import kotlinx.coroutines.DebugStringsKt;

import app.compose.utils.ComposeHelpers;

public final class RunnableTask extends Task2 {

    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        // Runs on the caller's thread, and any exception from the block propagates unchanged.
        block.run();
    }

    @Override
    public final String toString() {
        // Yields e.g. "Task[Foo@<hex address>, 42, Blocking]". A null block throws
        // NullPointerException here at getClass and also in run.
        StringBuilder builder = new StringBuilder().append("Task[");
        Runnable runnable = block;

        StringBuilder blockName = new StringBuilder().append(runnable.getClass().getSimpleName()).append('@').append(DebugStringsKt.getHexAddress(runnable));
        StringBuilder prefix = builder.append(blockName.toString()).append(", ").append(submissionTime).append(", ");

        return ComposeHelpers.appendStringChar(prefix, blocking ? "Blocking" : "Non-blocking", ']');
    }
}
