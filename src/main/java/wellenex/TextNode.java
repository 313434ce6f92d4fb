/*
 * Declares read access to a node's text, indexed texts and children, emptiness, count and
 * NodeKind.
 */
package wellenex;

public interface TextNode {
    String getText();

    String getTextAt(int i);

    TextNode getChild(int i);

    boolean isEmpty();

    boolean hasChild(int i);

    int getCount();

    NodeKind getKind();
}
