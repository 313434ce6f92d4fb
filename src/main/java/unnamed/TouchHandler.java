/*
 * Declares one abstract hook that receives a touch event with its view and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchHandler {
    public abstract boolean handleTouch(MotionEvent event, View view);
}
