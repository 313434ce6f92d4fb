/*
 * Maps an index argument, converted from any Number to Int, to contentType(items[index]).
 */
package io.mirozo.app.home.ui

class CarouselItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? = contentType(items[index])
}
