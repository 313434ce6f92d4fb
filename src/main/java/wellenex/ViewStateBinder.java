/*
 * Applies one changed menu-model property to a checkbox menu row: each known key updates the
 * matching part of the view and returns, and any other key changes nothing.
 */
package wellenex;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class ViewStateBinder {
	public static void bindView(MenuModel model, View view, MenuKey key) {
		CheckBox checkBox = (CheckBox) view.findViewById(MenuIds.checkbox);
		TextView textView = (TextView) view.findViewById(MenuIds.checkbox_title);
		ObjectKey objectKey = MenuKeys.title;
		// Keys are compared by identity, so only the exact shared key objects match.
		if (key == objectKey) {
			textView.setText((CharSequence) model.getObject(objectKey));
			return;
		}
		BooleanKey booleanKey = MenuKeys.enabled;
		// The enabled flag goes to both the checkbox and its title so they change together.
		if (key == booleanKey) {
			checkBox.setEnabled(model.getBoolean(booleanKey));
			textView.setEnabled(model.getBoolean(booleanKey));
			return;
		}
		BooleanKey checkedKey = CheckableMenuKeys.checked;
		if (key == checkedKey) {
			checkBox.setChecked(model.getBoolean(checkedKey));
			return;
		}
		ObjectKey objectKey2 = MenuKeys.clickListener;
		if (key == objectKey2) {
			view.setOnClickListener((View.OnClickListener) model.getObject(objectKey2));
			return;
		}
		ObjectKey objectKey3 = MenuKeys.hoverListener;
		if (key == objectKey3) {
			view.setOnHoverListener((View.OnHoverListener) model.getObject(objectKey3));
			return;
		}
		BooleanKey booleanKey2 = MenuKeys.hovered;
		if (key == booleanKey2) {
			view.setHovered(model.getBoolean(booleanKey2));
		}
	}
}
