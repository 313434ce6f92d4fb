/*
 * Applies one changed menu property to a row. The title and enabled state go to the row's text
 * view, while listeners and hover state go to the row view itself; any other key is ignored.
 */
package wellenex;

import android.view.View;
import android.widget.TextView;

public abstract class MenuRowBinder {
  public static void bindMenuRow(MenuModel menuModel, View view, MenuKey menuKey) {
    // Looked up even for listener keys; a row without this text view fails only on TITLE or
    // ENABLED.
    TextView textView = (TextView) view.findViewById(MenuIds.menu_row_text);
    if (menuKey == MenuKeys.TITLE) {
      textView.setText((CharSequence) menuModel.get(MenuKeys.TITLE));
      return;
    }
    if (menuKey == MenuKeys.ENABLED) {
      textView.setEnabled(menuModel.getBoolean(MenuKeys.ENABLED));
      return;
    }
    if (menuKey == MenuKeys.CLICK_LISTENER) {
      view.setOnClickListener((View.OnClickListener) menuModel.get(MenuKeys.CLICK_LISTENER));
      return;
    }
    if (menuKey == MenuKeys.KEY_LISTENER) {
      view.setOnKeyListener((View.OnKeyListener) menuModel.get(MenuKeys.KEY_LISTENER));
    } else if (menuKey == MenuKeys.HOVER_LISTENER) {
      view.setOnHoverListener((View.OnHoverListener) menuModel.get(MenuKeys.HOVER_LISTENER));
    } else if (menuKey == MenuKeys.HOVERED) {
      view.setHovered(menuModel.getBoolean(MenuKeys.HOVERED));
    }
  }
}
