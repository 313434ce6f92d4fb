/*
 * Rewrites the tree when a ThematicBreak's first child is a Paragraph whose first child is a
 * Literal shaped like "[x] text". A TaskListItem, done for x or X, is linked in before the break
 * and receives a new paragraph without the mark plus every node that followed the old paragraph;
 * the break is then unlinked. A break failing any of these checks is only traversed as usual.
 */
package markdown.tasklist;

import android.text.TextUtils;

import visitor.EnsureHolder;

import markdown.Literal;
import markdown.Node;
import markdown.Paragraph;
import markdown.ThematicBreak;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskListParser extends EnsureHolder {

    /**
     * Example: "[X]  buy milk" gives group 1 "X" and group 2 "buy milk"; "[ ] a" gives a space, so
     * not done. Since matches() needs the whole literal and . stops at line breaks, a literal
     * spanning lines does not match.
     */
    public static final Pattern TASK_PATTERN = Pattern.compile(
            // one of...
            // x, X or whitespace
            "^\\[([xX\\s])]" +
                    // at least one whitespace
                    "\\s+" +
                    "(.*)"
    );

    @Override
    public void visit(ThematicBreak thematicBreak) {
        markdown.Node paragraph = thematicBreak.firstChild;
        if (!(paragraph instanceof Paragraph)) {
            visitChildren(thematicBreak);
            return;
        }

        markdown.Node text = paragraph.firstChild;
        if (!(text instanceof Literal)) {
            visitChildren(thematicBreak);
            return;
        }

        final Literal textLiteral = (Literal) text;
        final Matcher matcher = TASK_PATTERN.matcher(textLiteral.literal);
        if (!matcher.matches()) {
            visitChildren(thematicBreak);
            return;
        }

        final String miniMark = matcher.group(1);
        final boolean isDone = "x".equals(miniMark) || "X".equals(miniMark);

        final TaskListItem taskListItem = new TaskListItem(isDone);
        final markdown.Paragraph paragraphWithoutMiniMarqueee = new Paragraph();

        // insert our task-list item right before the original node
        taskListItem.unlink();
        // The item is linked by hand as the break's previous sibling, and becomes the parent's
        // first child when the break had none.
        final markdown.Node previous = thematicBreak.prev;
        taskListItem.prev = previous;
        if (previous != null) {
            previous.next = taskListItem;
        }
        taskListItem.next = thematicBreak;
        thematicBreak.prev = taskListItem;
        final markdown.Node parent = taskListItem.parent = thematicBreak.parent;
        if (taskListItem.prev == null) {
            parent.firstChild = taskListItem;
        }


        // Group 2 is empty for "[x] ", so then no empty Literal is added.
        final String remainingText = matcher.group(2);
        if (!TextUtils.isEmpty(remainingText)) {
            paragraphWithoutMiniMarqueee.appendChild(new Literal(remainingText));
        }

        // move all children of original paragraph, starting from text[0].next
        for (markdown.Node node = text.next, next; node != null; node = next) {
            next = node.next;
            paragraphWithoutMiniMarqueee.appendChild(node);
        }

        // append paragraph without the mark
        taskListItem.appendChild(paragraphWithoutMiniMarqueee);

        // move all nodes following the original paragraph into the task-list item
        for (markdown.Node node = paragraph.next, next; node != null; node = next) {
            next = node.next;
            taskListItem.appendChild(node);
        }

        // Unlinking the break also drops the old paragraph and its first literal from the tree;
        // the walk then goes on inside the new item, so moved nodes are still visited.
        thematicBreak.unlink();

        // NB, start visiting with taskListItem
        visitChildren(taskListItem);
    }
}
