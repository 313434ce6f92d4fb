package io.mirozo.app.home.recent

import androidx.fragment.app.Fragment
import callbacks.ActionCallback

class RecentListViewModelsDefault41(
        val fragment: Fragment
) : ActionCallback {

    /**
     * Returns the captured fragment itself on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
