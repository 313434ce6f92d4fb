package wellenex;

import android.nfc.FormatException;
import android.nfc.NdefMessage;

import java.io.IOException;

/**
 * Stand-in for the bundled WebView engine's operations on an NFC tag (the engine is not shipped
 * here).
 */
public interface NfcTagOps {
    void writeMessage(NdefMessage message) throws FormatException, IOException;

    boolean isEmpty() throws FormatException, IOException;

    NdefMessage read() throws FormatException, IOException;

    boolean makeReadOnly() throws IOException;
}
