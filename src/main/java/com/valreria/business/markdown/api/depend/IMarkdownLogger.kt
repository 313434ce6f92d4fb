package com.valreria.business.markdown.api.depend

/** Log lines of the markdown service. */
interface IMarkdownLogger {
    fun d(tag: String, msg: String)

    fun i(tag: String, msg: String)

    fun e(tag: String, msg: String)
}
