/*
 * Implements NfcTagOps over an Android Ndef handle, passing each operation straight to it and
 * letting its format and I/O exceptions through.
 */
package wellenex;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.Ndef;

import java.io.IOException;

public final class NdefTagAccess implements NfcTagOps {

    public final Ndef ndef;

    public NdefTagAccess(Ndef ndef) {
        this.ndef = ndef;
    }

    @Override
    public final void writeMessage(NdefMessage ndefMessage) throws FormatException, IOException {
        ndef.writeNdefMessage(ndefMessage);
        // The connection is closed right after writing, so writeMessage ends the session whether
        // the caller planned further operations or not.
        ndef.close();
    }

    @Override
    public final boolean isEmpty() throws FormatException, IOException {
        // Reads the tag's NDEF message each time; a null message counts as empty, and read
        // performs its own separate read.
        return ndef.getNdefMessage() == null;
    }

    @Override
    public final NdefMessage read() throws FormatException, IOException {
        return ndef.getNdefMessage();
    }

    @Override
    public final boolean makeReadOnly() throws IOException {
        // Returns the tag's answer as given; false is not turned into an exception.
        return ndef.makeReadOnly();
    }
};
