package io.mirozo.app.home.recent

import androidx.fragment.app.Fragment
import callbacks.ActionCallback

class RecentListViewModelsDefault36(
        val fragment: Fragment
) : ActionCallback {

    /**
     * Gives back the captured fragment unchanged on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
