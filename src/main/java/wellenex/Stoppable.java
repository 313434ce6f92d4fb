/*
 * Declares a single no-argument stop method for objects that can be halted.
 */
package wellenex;

public interface Stoppable {
    void stop();
}
