/*
 * Contract for turning a keyed piece of text into a CharSequence that may carry styling.
 */
package app.text;

public interface TextFormatter {
    CharSequence format(String key, String text);
}
