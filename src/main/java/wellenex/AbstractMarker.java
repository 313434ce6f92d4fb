/*
 * Empty abstract base type with no members, usable only as a common supertype.
 */
package wellenex;

public abstract class AbstractMarker {
}
