/*
 * A final Marker2 subtype with no fields or methods, told apart by type alone.
 */
package markdown.node;

import markdown.Marker2;

public final class SpacerNode extends Marker2 {
}
