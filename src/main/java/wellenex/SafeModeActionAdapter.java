/*
 * List adapter that shows each NamedValue's value in the action_id_textview of a
 * safe_mode_actions_list_item row. A row is inflated from the host's layout inflater only when no
 * recycled view is supplied.
 */
package wellenex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class SafeModeActionAdapter extends ArrayAdapter<NamedValue> {
  public final SafeModeActivity host;

  public SafeModeActionAdapter(final SafeModeActivity host, final ArrayList<NamedValue> data) {
    super(host.context, ResourceIds2.safe_mode_actions_list_item, data);
    this.host = host;
  }

  @Override
  public final View getView(final int position, final View convertView, final ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      // With a null root there is no parent to attach to, so inflate returns the inflated row
      // itself.
      view =
          this.host
              .getLayoutInflater()
              .inflate(ResourceIds2.safe_mode_actions_list_item, null /* root */, true);
    }
    NamedValue data = getItem(position);
    ((TextView) view.findViewById(MenuIds.action_id_textview)).setText(data.value);
    return view;
  }
}
