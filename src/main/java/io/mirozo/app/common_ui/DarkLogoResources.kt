/*
 * Groups three logo drawable IDs by size for use inside this module.
 */
package io.mirozo.app.common_ui

import io.mirozo.app.commonui.R

internal object DarkLogoResources {
    val SMALL = R.drawable.mino_icon_logo_small
    val MEDIUM = R.drawable.mino_icon_logo_medium
    val LARGE = R.drawable.mino_icon_logo
}
