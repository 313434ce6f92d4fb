/*
 * Handles one key event for a text input connection and combines dead-key accents with the
 * character typed after them. The connection's pendingAccent field holds the accent waiting to be
 * combined, and this code both reads and updates it. Combined or leftover characters are committed
 * through the connection's inputTarget. Paths that commit an accent return early. Every other path
 * ends by passing the original event on as a plain key event.
 */
package wellenex;

import android.view.KeyEvent;

public final class DeadKeyRunnable implements Runnable {
   public final KeyEvent event;
   public final TextInputConnection inputConnection;

   public DeadKeyRunnable(TextInputConnection inputConnection, KeyEvent event) {
      this.event = event;
      this.inputConnection = inputConnection;
   }

   @Override
   public final void run() {
      TextInputConnection connection = this.inputConnection;
      KeyEvent keyEvent = this.event;
      int value = keyEvent.getAction();
      int codePoint = keyEvent.getUnicodeChar();
      keyHandling: {
         // Only key-down events (action 0) take part in accent handling; other actions go straight
         // to sendKeyEvent.
         if (value == 0) {
            // Key code 67 is the delete key: it drops any pending accent, and the event is still
            // sent on.
            if (keyEvent.getKeyCode() == 67) {
               connection.pendingAccent = 0;
               break keyHandling;
            }

            // The high bit marks a combining accent from a dead key.
            if ((Integer.MIN_VALUE & codePoint) != 0) {
               // Clearing the marker bit leaves the accent's own code point.
               codePoint &= Integer.MAX_VALUE;
               value = connection.pendingAccent;
               if (value != 0) {
                  // Pressing the same dead key twice commits the accent itself as a character and
                  // clears the pending state.
                  if (codePoint == value) {
                     StringBuilder builder = new StringBuilder();
                     builder.appendCodePoint(value);
                     connection.inputTarget.commitText(builder.toString(), 1, true, 0);
                     connection.pendingAccent = 0;
                     return;
                  }

                  // A different accent commits the earlier one by itself and keeps the new one
                  // pending.
                  StringBuilder builder = new StringBuilder();
                  builder.appendCodePoint(value);
                  connection.inputTarget.commitText(builder.toString(), 1, true, 0);
                  connection.pendingAccent = codePoint;
                  return;
               }

               // With nothing pending, the accent is only stored, and no key event is sent for it.
               connection.pendingAccent = codePoint;
               return;
            }

            value = connection.pendingAccent;
            if (value != 0 && codePoint != 0) {
               // getDeadChar returns the combined character for this accent and base, or 0 when
               // the two have no combined form.
               codePoint = KeyEvent.getDeadChar(value, codePoint);
               if (codePoint != 0) {
                  StringBuilder builder = new StringBuilder();
                  builder.appendCodePoint(codePoint);
                  connection.inputTarget.commitText(builder.toString(), 1, true, 0);
                  connection.pendingAccent = 0;
                  return;
               }

               // When the pair cannot combine, the pending accent is committed alone and composing
               // is finished; the base key event is still sent below, so its character is typed
               // after the accent.
               value = connection.pendingAccent;
               StringBuilder builder = new StringBuilder();
               builder.appendCodePoint(value);
               connection.inputTarget.commitText(builder.toString(), 1, true, 0);
               connection.pendingAccent = 0;
               connection.inputTarget.finishComposingText();
            }
         }

      }

      // Reached for non-down events, delete, keys pressed with no accent pending, and pairs that
      // could not combine.
      this.inputConnection.inputTarget.sendKeyEvent(this.event);
   }
}
