/*
 * Holds one shared RenderProp constant, keyed task-list-done.
 */
package markdown.tasklist;

import style.RenderProp;

public abstract class TaskListKeys {

    public static final RenderProp DONE_KEY = new RenderProp("task-list-done");

}
