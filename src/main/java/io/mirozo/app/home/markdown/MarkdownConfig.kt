package io.mirozo.app.home.markdown

import com.valreria.business.markdown.api.depend.IMarkdownLogger
import com.valreria.business.markdown.api.depend.MarkdownDepend
import logging.Logger2

/** What home hands the markdown service at start: its log lines go to the app log. */
class MarkdownConfig : MarkdownDepend {
    override fun getLogger(): IMarkdownLogger = object : IMarkdownLogger {
        override fun d(tag: String, msg: String) = Logger2.debug(tag, msg)

        override fun i(tag: String, msg: String) = Logger2.info(tag, msg)

        override fun e(tag: String, msg: String) = Logger2.error(tag, msg)
    }
}
