/*
 * Single-method interface with a no-argument, no-result flush().
 */
package util.flush;

public interface Flushable {
    void flush();
}
