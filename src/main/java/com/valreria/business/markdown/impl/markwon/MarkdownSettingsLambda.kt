/*
 * Returns MarkdownSettings by calling binder.config.markdownSettings() on every invoke, so the
 * result is whatever that call yields at that moment.
 */
package com.valreria.business.markdown.impl.markwon

import kotlin.jvm.functions.Function0
import com.valreria.business.markdown.impl.common.utils.MarkdownSettings

class MarkdownSettingsLambda(
    private val binder: CallbackBinder
) : Function0<MarkdownSettings> {
    override fun invoke(): MarkdownSettings {
        return binder.config.markdownSettings()
    }
}
