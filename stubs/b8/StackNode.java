// Stand-in for the APM SDK's call-tree node used when method trace frames are ordered as a tree:
// a frame, its parent node and its children.
package b8;

import java.util.LinkedList;

import app.monitor2.EventKey;

public final class StackNode {
    public final EventKey item;
    public StackNode parent;
    public final LinkedList<StackNode> children = new LinkedList<>();

    public StackNode(EventKey item, StackNode parent) {
        this.item = item;
        this.parent = parent;
    }
}
