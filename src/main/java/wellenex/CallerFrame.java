/*
 * Declares a single method that returns another CallerFrame instance, so frames can be followed
 * one after another.
 */
package wellenex;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
