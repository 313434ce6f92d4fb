/*
 * Maps an index to key(items[index]); the untyped overload casts to Number and truncates to Int.
 */
package io.mirozo.app.photopicker.picker

class PhotoKeyLookup(
    private val key: (PhotoAsset) -> Any,
    private val items: List<PhotoAsset>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    operator fun invoke(index: Int) = key.invoke(items[index])
}
