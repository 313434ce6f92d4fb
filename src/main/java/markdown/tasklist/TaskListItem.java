/*
 * A ListBlock subtype that records whether its task is done; toString prints only that flag.
 */
package markdown.tasklist;

import markdown.ListBlock;

public final class TaskListItem extends ListBlock {

    public final boolean done;

    public TaskListItem(boolean done) {
        this.done = done;
    }

    @Override
    public String toString() {
        return "TaskListItem{" +
                "isDone=" + done +
                '}';
    }
}
