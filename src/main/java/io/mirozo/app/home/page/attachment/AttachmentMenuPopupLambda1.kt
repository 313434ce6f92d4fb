/*
 * Wraps a fixed list of menu items as a composable callable that draws them in a MenuPopupSurface
 * and does not use the animated visibility scope it receives.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import io.mirozo.app.common_ui.MenuItemData
import io.mirozo.app.common_ui.MenuPopupSurface

class AttachmentMenuPopupLambda1(
    private val menuItems: List<MenuItemData>
    ) {
        @Composable
        operator fun invoke(scope: AnimatedVisibilityScope) {
            MenuPopupSurface(
                items = menuItems,
            )
        }
    }
