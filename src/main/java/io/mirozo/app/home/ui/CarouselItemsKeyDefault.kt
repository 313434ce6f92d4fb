package io.mirozo.app.home.ui

/**
 * Default per-item callback of the carousel list; always returns null.
 */
object CarouselItemsKeyDefault : (Any?) -> Any? {
    /**
     * Ignores the item, so every item gets the same null result.
     */
    override fun invoke(item: Any?): Any? = null
}
