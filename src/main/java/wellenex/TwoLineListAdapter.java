/*
 * Array adapter that renders each TwoLineItem in a two-line row, with its title in text1 and its
 * subtitle in text2; the same list backs both the superclass and getView.
 */
package wellenex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public final class TwoLineListAdapter extends ArrayAdapter<TwoLineItem> {
    public final ArrayList<TwoLineItem> items;
    public final SettingsFragment owner;

    public TwoLineListAdapter(
            final SettingsFragment owner,
            final ArrayList<TwoLineItem> items) {
        super(owner.activity, ResourceIds2.two_line_list_item, items);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated from the two-line layout only when no recycled view is supplied;
        // otherwise the old view's text is overwritten.
        if (view == null) {
            LayoutInflater vi = this.owner.getLayoutInflater();
            view = vi.inflate(ResourceIds2.two_line_list_item, null, true);
        }
        TwoLineItem item = this.items.get(position);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        TextView textView2 = (TextView) view.findViewById(android.R.id.text2);

        textView.setText(item.title);
        textView2.setText(item.subtitle);

        return view;
    }
}
