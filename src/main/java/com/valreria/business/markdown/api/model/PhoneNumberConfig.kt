package com.valreria.business.markdown.api.model

import callbacks.ValueCallback2

/**
 * Defaults leave highlighting off, with no regex and no link generator.
 */
data class PhoneNumberConfig(
    val enableHighlight: Boolean = false,
    val phoneRegex: String? = null,
    val linkGenerator: ValueCallback2<String, String, String>? = null
)
