/*
 * List adapter that shows net log files from a caller-supplied list, one row per file, with a
 * name, time and size taken from the file's name and length. getView binds each row and attaches a
 * per-position click listener. showMenu opens a popup for one entry, and shareFile sends a file to
 * other apps through a FileProvider URI, showing a toast if that fails.
 */
package wellenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class NetLogListAdapter extends ArrayAdapter<File> {
    public final NetLogFragment owner;
    public final ArrayList<File> entries;

    public NetLogListAdapter(final NetLogFragment owner, final ArrayList<File> entries) {
        // Resource id 0 is passed because rows are inflated in getView, and getCount and getItem
        // read the entries list rather than the adapter's own storage.
        super(owner.activity, 0);
        this.owner = owner;
        this.entries = entries;
    }

    public final void showMenu(View anchor, int entryIndex) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.getMenuInflater().inflate(MenuResources.net_log_menu, popup.getMenu());
        // The listener receives the entry index, so a menu choice acts on the row that opened the
        // popup.
        popup.setOnMenuItemClickListener(new MenuClickListener(this, entryIndex));
        popup.show();
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    @Override
    public final File getItem(int entryIndex) {
        return this.entries.get(entryIndex);
    }

    @Override
    public final View getView(int entryIndex, View view, ViewGroup parent) {
        View resultView = view;
        if (resultView == null) {
            resultView = this.owner.getLayoutInflater().inflate(ResourceIds2.net_log_entry, null);
        }
        File entry = (File) this.entries.get(entryIndex);
        TextView nameTextView = (TextView) resultView.findViewById(MenuIds.file_name);
        ArrayList logFiles = NetLogFragment.entries;
        // The name is split at most three ways on underscores: part 1 holds epoch milliseconds and
        // part 2 the label, whose last five characters are dropped. So p_1000_trace.json shows
        // trace, timed at 1000 ms. A name with fewer than two underscores makes the index lookup
        // throw.
        String displayName = entry.getName().split("_", 3)[2];
        nameTextView.setText(displayName.substring(0, displayName.length() - 5));
        TextView timeTextView = (TextView) resultView.findViewById(MenuIds.file_time);
        timeTextView.setText(DateFormat.getDateTimeInstance().format(new Date(Long.parseLong(entry.getName().split("_", 3)[1]))));
        TextView capacityTextView = (TextView) resultView.findViewById(MenuIds.file_capacity);
        // Bytes are divided by 1048576 to give megabytes, so 2097152 bytes shows as 2.00 MB;
        // Locale.US keeps the decimal separator a point.
        capacityTextView.setText(String.format(Locale.US, "%.2f MB", new Object[]{Double.valueOf(((double) entry.length()) / 1048576.0d)}));
        // One listener instance serves all three text views of the row.
        ItemClickListener listener = new ItemClickListener(this, entryIndex);
        nameTextView.setOnClickListener(listener);
        timeTextView.setOnClickListener(listener);
        capacityTextView.setOnClickListener(listener);
        return resultView;
    }

    public final void shareFile(File file) {
        try {
            // The authority is the package name plus .net_logs_provider and must match a
            // FileProvider declared for the app; otherwise getUriForFile throws and the catch
            // shows the error toast.
            Uri uri = FileProvider.getUriForFile(this.owner.activity, this.owner.activity.getPackageName() + ".net_logs_provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("application/json");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(1);
            this.owner.startActivity(Intent.createChooser(shareIntent, "Share JSON File"));
        } catch (Exception e) {
            AppToast.makeText(this.owner.activity, "Error sharing net log file", 1).show();
            Log2.log("WebViewDevTools");
        }
    }
}
