/*
 * Gives a fixed spacing of 5 dp as a function with no arguments, working it out again on each
 * call.
 */
package com.valreria.business.markdown.impl.markwon.custom.title

import com.valreria.business.markdown.impl.common.utils.dp

internal object MarkwonCustomTitleManagerMarginCodeLastButtonToEndAdjuster : () -> Int {

    override fun invoke(): Int {
        return dp(5)
    }
}
