/*
 * Maps an index argument, converted from any Number to Int, to key(items[index]).
 */
package io.mirozo.app.home.ui

class CarouselItemsKeyLambda(private val key: (Any?) -> Any?, private val items: List<*>) :
    (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
