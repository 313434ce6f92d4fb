/*
 * Declares a final subtype of ListBlock that adds no members of its own.
 */
package markdown.node;

import markdown.ListBlock;

public final class ContainerNode extends ListBlock {
}
