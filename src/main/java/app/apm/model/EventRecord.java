/*
 * Plain holder for an event's start and end times, message, process, tag and thread names.
 */
package app.apm.model;

public final class EventRecord {

    public long startTime;
    public long endTime;

    public String message;
    public String processName;
    public String tag;
    public String threadName;
}
