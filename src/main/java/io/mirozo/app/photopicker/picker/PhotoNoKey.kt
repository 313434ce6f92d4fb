package io.mirozo.app.photopicker.picker

// Default content type: no item has one.
object PhotoNoKey : (Any?) -> Nothing? {
    /**
     * Null for every item puts all items under one shared content type.
     */
    override fun invoke(item: Any?) = null
}
