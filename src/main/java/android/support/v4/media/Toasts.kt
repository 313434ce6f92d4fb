package android.support.v4.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.norriren.component.universe_design.toast.ActionToast

/** A toast shows from the main thread; a call from another (the core's callbacks) is posted there. */
fun showToastRes(context: Context, resId: Int) {
    if (Looper.myLooper() != Looper.getMainLooper()) return onMain { showToastRes(context, resId) }
    ActionToast(context).apply {
        setText(resId)
        show()
    }
}

fun showToast(context: Context, text: String) {
    if (Looper.myLooper() != Looper.getMainLooper()) return onMain { showToast(context, text) }
    ActionToast(context).apply {
        setText(text)
        show()
    }
}

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
