package wellenex;

import android.content.Context;

/**
 * Holds a context; the name passed in is not kept.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, String name) {
        this.context = context;
    }
}
