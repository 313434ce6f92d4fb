/*
 * Returns the same fragment it was built with every time it is invoked.
 */
package io.mirozo.app.home.recent

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class RecentListViewModelsDefault46(
        val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
