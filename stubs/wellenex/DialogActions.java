package wellenex;

import android.content.DialogInterface;

/**
 * Stand-in for the bundled WebView engine's handler of a dialog's three buttons (the engine is
 * not shipped here).
 */
public interface DialogActions {
    void onFirstButton(DialogInterface dialog, int which);

    void onSecondButton(DialogInterface dialog, int which);

    void onThirdButton(DialogInterface dialog, int which);
}
