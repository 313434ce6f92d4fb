/*
 * Declares a final subtype of Marker2 with no members of its own.
 */
package markdown.node;

import markdown.Marker2;

public final class LeafNode extends Marker2 {
}
