/*
 * Listener that a view-hosting component notifies about lifecycle, focus, geometry, scroll, input
 * and touch changes, and queries for its active and visible state. onTouchEvent differs from
 * onTouchDispatched by returning a boolean result.
 */
package wellenex;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

public interface ViewEventListener {
	void onContext(Context context);

	void onCreateInput(EditorInfo editorInfo);

	void onDetached();

	void onFocusChanged(boolean z);

	void onRectChanged(Rect rect, Point point, int i, View view);

	void onScrollChanged(Rect rect, boolean z, View view, float f, int i);

	void onStatus(int i, int i2, String str);

	void onTouchDispatched(MotionEvent motionEvent, ViewGroup viewGroup);

	boolean onTouchEvent(MotionEvent motionEvent, ViewGroup viewGroup);

	boolean isActive();

	boolean isVisible();
}
