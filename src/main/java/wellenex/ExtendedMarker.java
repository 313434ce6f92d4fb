/*
 * A Marker subtype that adds no members of its own.
 */
package wellenex;

public interface ExtendedMarker extends Marker {
}
