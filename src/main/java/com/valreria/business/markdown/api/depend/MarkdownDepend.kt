package com.valreria.business.markdown.api.depend

/** What the host app gives the markdown service: its logger, if any. */
interface MarkdownDepend {
    fun getLogger(): IMarkdownLogger? = null
}
