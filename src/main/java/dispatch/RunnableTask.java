package dispatch;

import kotlinx.coroutines.d0_2;

import app.compose.utils.ComposeHelpers;

public final class RunnableTask extends Task2 {

    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        block.run();
    }

    @Override
    public final String toString() {
        // Yields e.g. "Task[Foo@<d0_2.t value>, 42, Blocking]". A null block throws
        // NullPointerException here at getClass and also in run.
        StringBuilder builder = new StringBuilder().append("Task[");
        Runnable runnable = block;

        StringBuilder blockName = new StringBuilder().append(runnable.getClass().getSimpleName()).append('@').append(d0_2.t(runnable));
        StringBuilder prefix = builder.append(blockName.toString()).append(", ").append(submissionTime).append(", ");

        return ComposeHelpers.appendAndBuild(prefix, blocking ? "Blocking" : "Non-blocking", ']');
    }
}
