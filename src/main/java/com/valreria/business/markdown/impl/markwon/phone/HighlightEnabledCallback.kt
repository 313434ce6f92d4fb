/*
 * Answers whether phone highlighting is on: true only if the plugin has a config with highlighting
 * enabled and a link generator.
 */
package com.valreria.business.markdown.impl.markwon.phone

internal class HighlightEnabledCallback(private val plugin: PhoneNumberLinkPlugin) :
    () -> Boolean {
    override fun invoke(): Boolean {
        val phoneNumberConfig = plugin.config
        if (phoneNumberConfig != null && phoneNumberConfig.enableHighlight) {
            if (phoneNumberConfig.linkGenerator != null) {
                return true
            }
        }
        return false
    }
}
