/*
 * Counted record that chains into the aggregator's free list through next.
 */
package app.belvaren;

public final class PooledMessageInfo extends CountedMessageInfo {
    public PooledMessageInfo next;
}
