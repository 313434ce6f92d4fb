/*
 * Returns the same given Fragment on every invocation, as a function value.
 */
package io.mirozo.app.home.setting

import androidx.fragment.app.Fragment

class ViewModelFragment6(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
