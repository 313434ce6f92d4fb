package com.valreria.business.markdown.impl.markwon

import callbacks.ActionCallback
import com.valreria.business.markdown.impl.common.utils.MarkdownSettings

class MarkdownSettingsLambda(
    private val binder: CallbackBinder
) : ActionCallback<MarkdownSettings> {
    override fun invoke(): MarkdownSettings {
        // Calls markdownSettings() on every invoke, so the config is read again each time.
        return binder.config.markdownSettings()
    }
}
