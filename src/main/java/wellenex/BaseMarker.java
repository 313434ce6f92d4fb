/*
 * Declares an empty abstract class that carries no state or behaviour.
 */
package wellenex;

public abstract class BaseMarker {
}
