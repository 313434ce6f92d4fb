package io.mirozo.app.home.setting.personalization

private class MemoryItemContentTypeFunction(
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * A null type puts all items in one group; a bad index still throws.
     */
    override fun invoke(i: Int): Any? {
        // The item is read but no content type is given
        items[i]
        return null
    }
}
