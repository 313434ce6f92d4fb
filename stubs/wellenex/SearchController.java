package wellenex;

import android.view.View;
import android.widget.Filter;

/**
 * Stand-in for the bundled WebView engine's search box of its developer UI (the engine is not
 * shipped here): the adapter filtered by the query, the clear button, and updateButton, which
 * shows or hides a button.
 */
public abstract class SearchController {
    public Adapter adapter;
    public View clearButton;

    public abstract void updateButton(View button, boolean visible);

    /** The list being searched. */
    public static class Adapter {
        public Filter filter;
    }
}
