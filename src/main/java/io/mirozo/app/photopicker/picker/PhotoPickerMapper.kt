/*
 * Returns an album's id for selector 0 and an asset's id for any other selector, for use as lazy
 * item keys.
 */
package io.mirozo.app.photopicker.picker

class PhotoPickerMapper(private val selector: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        return when (selector) {
            0 -> (item as PhotoAlbum).id
            else -> (item as PhotoAsset).id
        }
    }
}
