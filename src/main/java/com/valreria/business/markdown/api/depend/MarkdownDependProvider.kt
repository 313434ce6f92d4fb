package com.valreria.business.markdown.api.depend

/** The host's MarkdownDepend, as the markdown service was given it at init, for code outside the service. */
object MarkdownDependProvider {
    @Volatile
    @JvmStatic
    var depend: MarkdownDepend? = null

    @JvmStatic
    fun getLogger(): IMarkdownLogger? = depend?.getLogger()
}
