package com.valreria.business.markdown.impl.common.utils

import java.util.WeakHashMap

/** Attributes the renderer keeps per markdown node (such as a list block's indent); a node that is gone drops its entry. */
object BlockIndentStore {
    @JvmField
    val attributes: MutableMap<Any?, Any?> = WeakHashMap()
}
