/*
 * Bundles a page's optional image resource id with title and description.
 */
package io.mirozo.app.home.components

data class OnboardingPage(
    val imageRes: Int?,
    val title: String,
    val description: String
)
