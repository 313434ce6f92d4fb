package wellenex;

import android.view.KeyEvent;

/**
 * Stand-in for the bundled WebView engine's input connection of its text fields (the engine is
 * not shipped here): the dead-key accent waiting to combine and the target text goes to.
 */
public class TextInputConnection {
    public int pendingAccent;
    public InputTarget inputTarget;

    /** Where the connection's text and keys go. */
    public interface InputTarget {
        boolean commitText(CharSequence text, int newCursorPosition, boolean singleValue, int flags);

        boolean finishComposingText();

        boolean sendKeyEvent(KeyEvent event);
    }
}
