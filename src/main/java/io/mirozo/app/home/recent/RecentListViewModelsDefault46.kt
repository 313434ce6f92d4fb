package io.mirozo.app.home.recent

import androidx.fragment.app.Fragment
import callbacks.ActionCallback

class RecentListViewModelsDefault46(
        val fragment: Fragment
) : ActionCallback {

    /**
     * Returns the captured fragment as is.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
