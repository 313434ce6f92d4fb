/*
 * Unwraps nodes of type e across a tree, depth first: each one other than skip has its first child
 * moved to the spot just after it and is then unlinked.
 */
package markdown.tasklist;

import markdown.Node;

public final class MaybeNodeRemover {

    public final int kind;

    public MaybeNodeRemover(int i) {
        this.kind = i;
    }

    public static void removeMaybeNodes(markdown.Node node, markdown.Node skip) {
        markdown.Node child = node.firstChild;
        while (child != null) {
            // next is read before the body so the loop resumes at the original sibling; the child
            // lifted out of an e node lands before next and so is not visited.
            markdown.Node next = child.next;
            if (child instanceof io.noties.markwon.maybe.e && child != skip) {
                markdown.Node maybe = (io.noties.markwon.maybe.e) child;
                maybe.insertAfter(maybe.firstChild);
                maybe.unlink();
            } else {
                removeMaybeNodes(child, skip);
            }
            child = next;
        }
    }
}
