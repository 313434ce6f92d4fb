/*
 * List-item background settings; radius and leading default to zero but may also be null.
 */
package com.valreria.business.markdown.api.model

data class BgListItemConfig(
    val bgColor: Int,
    val bgMargin: Int,
    val bgRadius: Float? = 0f,
    val leading: Int? = 0
)
