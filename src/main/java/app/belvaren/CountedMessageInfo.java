/*
 * Adds a count of grouped messages to a timed message record.
 */
package app.belvaren;

public abstract class CountedMessageInfo extends TimedMessageInfo {
    public int count;
}
