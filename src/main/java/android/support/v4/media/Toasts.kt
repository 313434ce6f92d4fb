package android.support.v4.media

import android.content.Context
import com.norriren.component.universe_design.toast.ActionToast

fun showToastRes(context: Context, resId: Int) {
    ActionToast(context).apply {
        setText(resId)
        show()
    }
}

fun showToast(context: Context, text: String) {
    ActionToast(context).apply {
        setText(text)
        show()
    }
}
