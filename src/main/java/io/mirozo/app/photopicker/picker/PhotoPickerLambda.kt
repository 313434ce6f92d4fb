/*
 * A function object whose branch is chosen by selector, casting the three captured values to the
 * types that branch needs. Selector 1 handles a tapped album, 0 fills a lazy list through
 * populateAlbumItems, and any other value fills a lazy grid with assets. Captures of the wrong
 * type throw ClassCastException when invoke runs.
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PhotoPickerLambda(
    private val selector: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            1 -> {
                arg as PhotoAlbum
                second as MutableState<Boolean>
                third as State<PhotoPickerUiState>
                first as PhotoPickerViewModel
                // The flag is cleared on every tap, but selectAlbum runs only when the tapped id
                // differs from the current album id.
                second.value = false
                if (arg.id != third.value.currentAlbumId) {
                    first.selectAlbum(arg.id)
                }
                Unit
            }
            0 -> {
                first as List<PhotoAlbum>
                second as String
                third as (PhotoAlbum) -> Unit
                arg as LazyListScope
                populateAlbumItems(first, second, third, arg)
            }
            else -> {
                first as List<PhotoAsset>
                second as Map<Long, Int>
                third as (Any?) -> Any?
                arg as LazyGridScope
                // Items are keyed by asset id through PhotoPickerMapper(1), and a photo missing
                // from the map gets null.
                arg.items(
                    first,
                    key = PhotoPickerMapper(1),
                ) { photo ->
                    PhotoGridItem(photo, second[photo.id]) { third(photo) }
                }
                Unit
            }
        }
    }
}
