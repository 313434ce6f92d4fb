/*
 * Adapts a two-argument key function to index-only lookups by fetching items[i] and passing both.
 */
package io.mirozo.app.home.setting.personalization

private class MemoryItemKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(i, items[i])
}
