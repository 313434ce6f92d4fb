/*
 * Maps an index, passed as any Number and truncated to Int, to the key of the item at that index;
 * for example, 2.0 reads items[2].
 */
package io.mirozo.app.home.ui

class UserMsgItemKeyMapper(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = invoke((input as Number).toInt())
    fun invoke(index: Int): Any? = key.invoke(items[index])
}
