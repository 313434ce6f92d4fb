package io.mirozo.app.home.deeplink

/**
 * 打开Drawer（侧边栏）
 */
data object `DeeplinkAction$OpenDrawer` : DeepLinkStability() {
    override fun toString(): String = "OpenDrawer"
}
