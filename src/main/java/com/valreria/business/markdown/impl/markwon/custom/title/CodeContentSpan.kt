/*
 * A marker span with two constructors that take code-block info and content. As a NoCopySpan,
 * Android leaves it out when the text is copied into a new Spannable.
 */
package com.valreria.business.markdown.impl.markwon.custom.title

import android.text.NoCopySpan
import com.valreria.business.markdown.api.FullScreenDetailType

class CodeContentSpan : NoCopySpan {

    constructor(codeInfo: String, code: String)

    constructor(info: String, content: String, copyContent: String, type: FullScreenDetailType)
}
