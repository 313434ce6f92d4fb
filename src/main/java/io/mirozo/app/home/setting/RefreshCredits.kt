/*
 * Delegates a credits reload to the fragment's creditsViewModel.
 */
package io.mirozo.app.home.setting

fun SettingFragment.refreshCredits() {
    creditsViewModel.refreshCredits()
}
