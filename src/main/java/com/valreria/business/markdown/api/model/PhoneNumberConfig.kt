/*
 * Groups phone number highlight settings; highlighting is off, and the optional regex and
 * link-building function are null unless given.
 */
package com.valreria.business.markdown.api.model

import kotlin.jvm.functions.Function1

data class PhoneNumberConfig(
    val enableHighlight: Boolean = false,
    val phoneRegex: String? = null,
    val linkGenerator: Function1<String, String>? = null
)
