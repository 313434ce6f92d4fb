/*
 * Orders pending tasks with high-priority tasks first, then by ascending sequence number.
 */
package wellenex;

import java.util.Comparator;

public abstract class TaskPriorityComparator implements Comparator {
   static final boolean $assertionsOff;

   static {
      $assertionsOff = true;
   }

   /**
    * With equal priority, Long.signum maps the sequence difference to -1, 0 or 1: sequences 7 and
    * 3 give 1, so task2 comes first.
    */
   public static int compareTasks(PendingTask task1, PendingTask task2) {
      if (task1.highPriority && !task2.highPriority) {
         return -1;
      } else if (!task1.highPriority && task2.highPriority) {
         return 1;
      } else {
         return Long.signum(task1.sequence - task2.sequence);
      }
   }
}
