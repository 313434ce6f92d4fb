/*
 * Another final, memberless subtype of Marker2, set apart only by its type.
 */
package markdown.node;

import markdown.Marker2;

public final class QuoteNode extends Marker2 {
}
