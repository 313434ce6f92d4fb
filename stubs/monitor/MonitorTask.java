// Stand-in for the crash SDK's base of a resource monitor task (an SDK class R8 moved to the
// package "monitor"): execute() starts the monitor; callback is told when the monitor stops (by
// default it marks the task stopped).
package monitor;

public abstract class MonitorTask {
    public interface Callback {
        void onStop();
    }

    public volatile boolean stopped;

    public Callback callback = () -> stopped = true;

    public abstract void execute();
}
