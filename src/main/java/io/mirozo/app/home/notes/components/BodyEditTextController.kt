/*
 * Keeps a reference to one AppCompatEditText and asks the soft keyboard to appear for it. attach
 * must be called first; until then both methods return without doing anything. Each request is
 * posted to the view's message queue. It then tries InputMethodManager's implicit show and, if
 * that is not confirmed, asks the window insets controller to show the IME. showKeyboardIfFocused
 * shows the keyboard directly only when the view already has focus; otherwise it hands off to
 * requestFocusAndShowKeyboard.
 */
package io.mirozo.app.home.notes.components

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Controller for showing keyboard on EditText.
 */
class BodyEditTextController {
    /**
     * Replaced on each attach, so a later attach points the controller at the new view.
     */
    internal var editTextRef: AppCompatEditText? = null

    internal fun attach(editText: AppCompatEditText) {
        editTextRef = editText
    }

    fun requestFocusAndShowKeyboard() {
        val view = editTextRef ?: return
        // Posting defers focus and show to a later pass of the view's message queue instead of
        // running them inline.
        view.post {
            view.requestFocus()
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // A null manager and a false return both count as not shown and trigger the fallback.
            val shown = imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) == true
            if (!shown) {
                // Fallback for devices/IMEs that ignore implicit show requests.
                ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
            }
        }
    }


    fun showKeyboardIfFocused() {
        val view = editTextRef ?: return
        view.post {
            if (view.isFocused) {
                val imm =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                val shown = imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) == true
                if (!shown) {
                    // Fallback for devices/IMEs that ignore implicit show requests.
                    ViewCompat.getWindowInsetsController(view)
                        ?.show(WindowInsetsCompat.Type.ime())
                }
            }else{
                // An unfocused view goes through a second post here, so focus and show run one
                // queue pass later.
                requestFocusAndShowKeyboard()
            }
        }
    }
}
