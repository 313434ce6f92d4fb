// Stand-in for the APM SDK's listener for the time-sensitive task timeout setting (R8 moved it to
// the package "tasktimeout").
package tasktimeout;

public interface TaskTimeoutListener {
    void setTimeout(long timeout);
}
