/*
 * Supplies a zero flag value for drag-shadow code that passes no flags.
 */
package wellenex;

import android.view.View;

public abstract class DragShadowConstants extends View.DragShadowBuilder {
    public static final int NO_FLAGS = 0;
}
