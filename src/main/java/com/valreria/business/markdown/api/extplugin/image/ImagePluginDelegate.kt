package com.valreria.business.markdown.api.extplugin.image

internal object ImagePluginDelegate : Function0<IImagePlugin?> {
    override fun invoke(): IImagePlugin? {
        // Try each candidate class name; the first one that instantiates as an IImagePlugin wins.
        DebugTitleBarUpdater.implClassNames.firstNotNullOfOrNull {
            // A missing class or a failed constructor is swallowed so that the next name is tried.
            runCatching {
                Class.forName(it).newInstance() as? IImagePlugin
            }.getOrNull()
        }?.let { return it }
        return null
    }
}
