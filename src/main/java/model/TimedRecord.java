package model;

/**
 * Times default to zero, and nothing checks endTime against startTime.
 */
public final class TimedRecord {

    public long startTime;
    public long endTime;
    public String name;
}
