package app.task;

/**
 * Interface for task lifecycle management.
 */
public interface Task2 {

    /** Starts the task. */
    void start();

    /** Cancels the task execution. */
    void cancel();

    /** Handles additional commands with optional arguments. */
    void doExtraCommand(String command, String arg);
}
