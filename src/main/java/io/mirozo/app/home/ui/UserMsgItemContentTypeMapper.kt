/*
 * Turns an index, passed as any Number, into the content type of the item at that index in items;
 * null or non-Number input throws.
 */
package io.mirozo.app.home.ui

class UserMsgItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = invoke((input as Number).toInt())
    fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
