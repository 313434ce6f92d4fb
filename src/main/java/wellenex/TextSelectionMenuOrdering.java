/*
 * Each construction records through InputMetrics, with arguments 0 and 2, under the
 * Android.WebView.TextSelectionMenuOrdering histogram name.
 */
package wellenex;

/**
 * Helper for Android.WebView.TextSelectionMenuOrdering histogram.
 */
public final class TextSelectionMenuOrdering extends MenuOrdering {
    public TextSelectionMenuOrdering() {
        InputMetrics.record(0, 2, "Android.WebView.TextSelectionMenuOrdering");
    }
}
