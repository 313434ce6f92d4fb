/*
 * Pairs a phone number string with its start and end positions.
 */
package com.valreria.business.markdown.impl.markwon.phone

public data class PhoneInfo(val start: Int, val end: Int, val phoneNumber: String)
