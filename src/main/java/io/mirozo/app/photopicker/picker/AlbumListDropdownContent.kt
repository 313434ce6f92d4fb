/*
 * Shows albums for picking: with no albums, a centered no-album message; otherwise a LazyColumn
 * whose rows populateAlbumItems adds, each marked selected when its id equals currentAlbumId and
 * reporting taps to onAlbumSelected.
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.photopicker.R

@Composable
fun AlbumListDropdownContent(
    albums: List<PhotoAlbum>,
    currentAlbumId: String?,
    onAlbumSelected: (PhotoAlbum) -> Unit,
) {
    if (albums.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(R.string.Axon_Mobile_PhotoPicker_NoAlbum_Text))
        }
    } else {
        LazyColumn {
            // this is the LazyColumn's LazyListScope, passed explicitly because populateAlbumItems
            // takes the scope as a parameter rather than as a receiver.
            populateAlbumItems(albums, currentAlbumId, onAlbumSelected, this)
        }
    }
}

fun populateAlbumItems(
    albums: List<PhotoAlbum>,
    currentAlbumId: String?,
    onAlbumSelected: (PhotoAlbum) -> Unit,
    scope: LazyListScope,
) {
    scope.items(
        count = albums.size,
        // Rows are keyed by album id.
        key = { i: Int -> albums[i].id },
        itemContent = { i: Int ->
            val album = albums[i]
            val isSelected = album.id == currentAlbumId
            AlbumRow(album, isSelected) { onAlbumSelected.invoke(album) }
            HorizontalDivider()
        },
    )
}
