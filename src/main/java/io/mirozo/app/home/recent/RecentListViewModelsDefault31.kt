package io.mirozo.app.home.recent

import androidx.fragment.app.Fragment
import callbacks.ActionCallback

class RecentListViewModelsDefault31(
        val fragment: Fragment
) : ActionCallback {

    /**
     * Returns the same captured fragment on every call.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
