/*
 * Translates between Priority values and small integers in both directions: valueByPriority maps
 * DEFAULT to 0, VERY_LOW to 1 and HIGHEST to 2, and priorityByValue is built from it at class load
 * so the two tables agree. Both lookups throw when a value is absent instead of returning null.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

import app.compose.utils.ComposeHelpers;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // Filling the reverse table from the forward map means a new pair only needs adding to
        // valueByPriority.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        // fromValue(1) returns VERY_LOW; fromValue(3) finds nothing and throws
        // IllegalArgumentException.
        Priority priority = (Priority) priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(ComposeHelpers.concatIntString(value, "Unknown Priority for value "));
    }
}
