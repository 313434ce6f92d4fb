/*
 * Compose UI for a photo picker. PhotoPickerRoute collects the view model's uiState and picks one
 * of two screens from permissionState: the picker screen or a permission prompt. It also opens a
 * selection-limit dialog whenever viewModel.events emits. The picker screen stacks these layers in
 * one Box: the top bar and photo grid, then an overlaid bottom bar, the album dropdown and a
 * loading scrim. User actions travel back up as lambdas. The route sends them to viewModel methods
 * (selectAlbum, toggleSelection, toggleOriginalSelection) or to its own navigation callbacks with
 * the current selectedPhotoIds. Badge numbers come from the order of selectedPhotoIds, so the
 * first id picked shows 1.
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import io.mirozo.app.photopicker.R.drawable
import io.mirozo.app.photopicker.R.string

/**
 * Shared accent for order badges, the album check mark, the original toggle and the enabled
 * confirm button.
 */
private val accentColor = Color(0xFF1456F0)
/**
 * Same RGB as accentColor but with a low alpha byte, used as the confirm button's container when
 * nothing is selected.
 */
private val disabledButtonColor = Color(0x331456F0)

/**
 * Entry point for the picker. It holds the UI-only flags for the dropdown and the limit dialog,
 * and translates screen callbacks into view model calls or caller lambdas. The preview and confirm
 * lambdas pass uiState.selectedPhotoIds as read when the click happens, so the caller gets ids in
 * selection order.
 */
@Composable
fun PhotoPickerRoute(
    viewModel: PhotoPickerViewModel,
    onCancel: () -> Unit,
    onConfirmSelection: (List<Long>) -> Unit,
    onPreview: (List<Long>) -> Unit,
    onRequestPermission: () -> Unit,
    onOpenSettings: () -> Unit,
) {
    // Each new uiState emission recomposes the route and everything below it.
    val uiState by viewModel.uiState.collectAsState()
    // Despite its name, this flag is what shows the album dropdown; the title click toggles it and
    // choosing or dismissing an album clears it. rememberSaveable keeps it across configuration
    // changes.
    var permissionRequested by rememberSaveable { mutableStateOf(false) }
    // Saved as well, so an open limit dialog stays open after recreation.
    var showSelectionLimitDialog by rememberSaveable { mutableStateOf(false) }

    // Keyed on viewModel, so collection starts once per view model instance. Every event opens the
    // dialog, whatever its payload, and the payload itself is ignored.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            showSelectionLimitDialog = true
        }
    }

    // The limit dialog below sits outside this Box, so it can show over either screen.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Only Granted shows the picker; every other permission state falls through to the prompt.
        when (uiState.permissionState) {
            // Selecting an album clears the dropdown flag before calling selectAlbum, so the
            // overlay fades out as the new album loads.
            PermissionState.Granted -> PhotoPickerScreen(
                uiState = uiState,
                showAlbumListDropdown = permissionRequested,
                onBack = onCancel,
                onAlbumTitleClick = { permissionRequested = !permissionRequested },
                onAlbumSelected = { album ->
                    permissionRequested = false
                    viewModel.selectAlbum(album.id)
                },
                onDismissAlbumList = { permissionRequested = false },
                onPhotoClick = { photo ->
                    viewModel.toggleSelection(photo.id)
                },
                onPreviewButtonClick = {
                    onPreview(uiState.selectedPhotoIds)
                },
                onConfirmSelection = { onConfirmSelection(uiState.selectedPhotoIds) },
                onOriginalClick = { viewModel.toggleOriginalSelection() },
            )
            else -> PermissionRequiredContent(
                showOpenSettings = uiState.permissionState == PermissionState.PermanentlyDenied,
                onRequestPermission = onRequestPermission,
                onOpenSettings = onOpenSettings,
                onCancel = onCancel,
            )
        }
    }

    // maxSelection is read from the current configuration each time the dialog composes, so the
    // text follows any configuration change.
    if (showSelectionLimitDialog) {
        val max = uiState.configuration.maxSelection
        SelectionLimitDialog(
            maxSelection = max,
            onDismiss = { showSelectionLimitDialog = false },
        )
    }
}

/**
 * Stateless layout for the granted case; every change goes out through the callbacks. The Box
 * children are drawn in order, so the bottom bar overlays the grid, the dropdown overlays both and
 * the loading scrim overlays everything.
 */
@Composable
private fun PhotoPickerScreen(
    uiState: PhotoPickerUiState,
    showAlbumListDropdown: Boolean,
    onBack: () -> Unit,
    onAlbumTitleClick: () -> Unit,
    onAlbumSelected: (PhotoAlbum) -> Unit,
    onDismissAlbumList: () -> Unit,
    onPhotoClick: (PhotoAsset) -> Unit,
    onPreviewButtonClick: () -> Unit,
    onConfirmSelection: () -> Unit,
    onOriginalClick: () -> Unit,
) {
    // Selection order (1-based) keyed by photo id
    val selectedMap = remember(uiState.selectedPhotoIds) {
        // For example, selectedPhotoIds [42, 7] gives {42→1, 7→2}. If an id appeared twice,
        // associate would keep the later position. The map is rebuilt only when the list changes
        // by equality.
        uiState.selectedPhotoIds.withIndex()
            .associate { it.value to it.index + 1 }
    }
    // Hoisted above PhotoGrid, so the scroll position survives PhotoGrid's empty-list early
    // return. Nothing here resets it when the album changes.
    val gridState = rememberLazyGridState()

    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // A null currentAlbum shows the localized all-photos title. With no albums the title
            // is disabled, so the dropdown cannot be opened.
            PhotoPickerTopBar(
                title = uiState.currentAlbum?.title ?: stringResource(string.Axon_Mobile_PhotoPicker_AllPhotos_Title),
                onCancel = onBack,
                onTitleClick = onAlbumTitleClick,
                titleEnabled = uiState.albums.isNotEmpty(),
                expanded = showAlbumListDropdown,
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.surfaceVariant)

            // Receives the whole order map; each cell looks up its own id in it.
            PhotoGrid(
                photos = uiState.photos,
                columnCount = uiState.configuration.columnCount,
                selectedOrders = selectedMap,
                onPhotoClick = onPhotoClick,
                gridState = gridState,
            )
        }

        // Aligned to the Box bottom rather than placed in the Column, so it floats over the grid.
        // The grid's 120dp bottom padding lets the last rows scroll out from under it.
        PhotoPickerBottomBar(
            count = uiState.selectedCount,
            originalSelected = uiState.isOriginalSelected,
            allowOriginal = uiState.configuration.allowOriginalOption,
            onPreview = onPreviewButtonClick,
            onOriginalToggle = onOriginalClick,
            onConfirm = onConfirmSelection,
            modifier = Modifier.align(Alignment.BottomCenter),
        )

        // The top offset of status bar plus 56dp matches the top bar height, so the dropdown scrim
        // starts just below the bar. The cancel button and title stay visible and the title stays
        // tappable.
        AnimatedVisibility(
            visible = showAlbumListDropdown,
            modifier = Modifier.align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 56.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AlbumListDropdown(
                albums = uiState.albums,
                currentAlbumId = uiState.currentAlbumId,
                onAlbumSelected = onAlbumSelected,
                onDismiss = onDismissAlbumList,
            )
        }

        // Drawn last, so the translucent layer and spinner appear above the grid, bars and
        // dropdown.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Fixed 56dp bar with cancel pinned at the start and the album title centered by the Box's
 * contentAlignment.
 */
@Composable
private fun PhotoPickerTopBar(
    title: String,
    onCancel: () -> Unit,
    onTitleClick: () -> Unit,
    titleEnabled: Boolean,
    expanded: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(56.dp)
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center,
    ) {
        // Aligned explicitly to CenterStart so it does not take the Box's centered alignment used
        // by the title.
        TextButton(
            onClick = onCancel,
            modifier = Modifier.align(Alignment.CenterStart).padding(horizontal = 16.dp),
        ) {
            Text(
                text = stringResource(string.Axon_Mobile_PhotoPicker_Cancel_Button),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // Clip comes before clickable so the ripple follows the rounded shape. When disabled, the
        // row ignores clicks and fades to 40% alpha.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(enabled = titleEnabled, onClick = onTitleClick)
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .alpha(if (titleEnabled) 1f else 0.4f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Decorative only. It flips 180° while the dropdown is open, so it points up when
            // expanded.
            Icon(
                painter = painterResource(drawable.ic_photo_picker_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp)
                    .graphicsLayer { rotationZ = if (expanded) 180f else 0f },
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/**
 * Shows a fixed-column grid of photos, or a centered message when the list is empty.
 */
@Composable
private fun PhotoGrid(
    photos: List<PhotoAsset>,
    columnCount: Int,
    selectedOrders: Map<Long, Int>,
    onPhotoClick: (PhotoAsset) -> Unit,
    gridState: LazyGridState,
) {
    // The early return means an empty list never composes the grid, so gridState is not attached
    // until photos arrive.
    if (photos.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(string.Axon_Mobile_PhotoPicker_NoAlbum_Text),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        return
    }

    // The column count is clamped to at least 2. A configured 4 gives 4, while 1, 0 or a negative
    // value gives 2, so GridCells.Fixed never receives a non-positive count.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columnCount.coerceAtLeast(2)),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 120.dp),
    ) {
        // Keying by id keeps each cell's state tied to its photo when the list changes. Lazy grids
        // require these keys to be unique within the list.
        items(
            items = photos,
            key = { photo -> photo.id },
        ) { photo ->
            PhotoGridItem(
                photo = photo,
                orderNumber = selectedOrders[photo.id],
                onClick = { onPhotoClick(photo) },
            )
        }
    }
}

/**
 * One square thumbnail cell. A null orderNumber means the photo is unselected; otherwise the
 * number is shown in a badge.
 */
@Composable
internal fun PhotoGridItem(
    photo: PhotoAsset,
    orderNumber: Int?,
    onClick: () -> Unit,
) {
    // Clip sits before clickable so the press ripple stays inside the rounded corners.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
    ) {
        // ContentScale.Crop fills the square cell and trims the overflow of non-square photos.
        AsyncImage(
            model = photo.uri,
            contentDescription = photo.displayName,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // A selected cell gets a dark wash over the whole image plus an accent circle with its
        // order number in the top end corner.
        if (orderNumber != null) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.35f)),
            )
            // Padding is applied before size, so the badge sits 6dp in from the corner.
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .size(28.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(accentColor),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = orderNumber.toString(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        } else {
            // Unselected cells show only an empty translucent circle in the same corner, slightly
            // smaller than the badge.
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.3f)),
            )
        }
    }
}

/**
 * A dimmed full-size layer with a rounded, height-capped list of albums. The modifier parameter
 * goes to the inner Surface, not to the outer scrim.
 */
@Composable
private fun AlbumListDropdown(
    albums: List<PhotoAlbum>,
    currentAlbumId: String?,
    onAlbumSelected: (PhotoAlbum) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Caps the list at 60% of the screen height but never below 200dp. For example, 800dp gives
    // 480dp, and 300dp gives 180dp, which rises to 200dp.
    val maxListHeight = (LocalConfiguration.current.screenHeightDp.dp * 0.6f).coerceAtLeast(200.dp)

    // Tapping the scrim outside the list dismisses the dropdown. A null indication and a private
    // interaction source keep that tap from showing a ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
    ) {
        Surface(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(max = maxListHeight),
            shape = RoundedCornerShape(16.dp),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Keyed by album id, so ids must be unique. A null currentAlbumId marks no row as
                // selected.
                items(items = albums, key = { it.id }) { album ->
                    AlbumRow(
                        album = album,
                        selected = album.id == currentAlbumId,
                        onClick = { onAlbumSelected(album) },
                    )
                }
            }
        }
    }
}

/**
 * One album entry: cover thumbnail, title, count, and a check mark when it is the current album.
 */
@Composable
internal fun AlbumRow(
    album: PhotoAlbum,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(
            model = album.coverUri,
            contentDescription = album.title,
            modifier = Modifier.size(size = 64.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text all the width left between the cover and the optional check,
        // so long titles ellipsize instead of pushing the check off screen.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = album.title,
                style = MaterialTheme.typography.bodyLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The count is shown in parentheses, for example 12 becomes "(12)".
            Text(
                text = "(${album.count})",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Only the current album gets the check; other rows leave that space empty.
        if (selected) {
            Icon(
                painter = painterResource(drawable.ic_photo_picker_check),
                contentDescription = null,
                tint = accentColor,
            )
        }
    }
}

/**
 * Preview at the start, the optional original toggle in the center and confirm at the end. Both
 * preview and confirm are disabled until at least one photo is selected.
 */
@Composable
private fun PhotoPickerBottomBar(
    count: Int,
    originalSelected: Boolean,
    allowOriginal: Boolean,
    onPreview: () -> Unit,
    onOriginalToggle: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The localized template has its "{num}" placeholder swapped for the count, so count 3 puts
    // "3" there. A count of zero uses the plain label instead.
    val confirmText = if (count > 0) {
        stringResource(string.Axon_Mobile_PhotoPicker_SelectNum_Button)
            .replace("{num}", count.toString())
    } else {
        stringResource(string.Axon_Mobile_PhotoPicker_Select_Button)
    }
    // One tint for both enabled and disabled preview states, so the dimmed color alone shows that
    // preview is unavailable.
    val confirmTint = if (count > 0) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    }

    // navigationBarsPadding keeps the buttons above the system navigation bar, while the surface
    // color still extends beneath it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .navigationBarsPadding(),
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = MaterialTheme.colorScheme.surfaceVariant,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 16.dp),
        ) {
            // Disabled at zero selections, so onPreview never fires with an empty list.
            TextButton(
                onClick = onPreview,
                modifier = Modifier.align(Alignment.CenterStart),
                enabled = count > 0,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = confirmTint,
                    disabledContentColor = confirmTint,
                ),
            ) {
                Text(
                    text = stringResource(string.Axon_Mobile_PhotoPicker_Preview_Button),
                    fontSize = 16.sp,
                )
            }

            // Shown only when the configuration allows it. The toggle just reports clicks, and the
            // selected state comes back through originalSelected.
            if (allowOriginal) {
                Row(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(24.dp))
                        .clickable(
                            onClick = onOriginalToggle,
                        )
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // The selected state is a filled accent circle with a white check; the
                    // unselected state is a transparent circle with an outline border.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape)
                            .background(if (originalSelected) accentColor else Color.Transparent)
                            .border(
                                width = 1.5.dp,
                                color = if (originalSelected) accentColor else MaterialTheme.colorScheme.outline,
                                shape = CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (originalSelected) {
                            Icon(
                                painter = painterResource(drawable.ic_photo_picker_check),
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier.size(12.dp),
                            )
                        }
                    }

                    Text(
                        text = stringResource(string.Axon_Mobile_PhotoPicker_Original_Checkbox),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }

            // Its colors keep white text in both states. The disabled container uses the
            // translucent accent so the button stays visible but looks inactive.
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .heightIn(min = 36.dp),
                enabled = count > 0,
                shape = RoundedCornerShape(size = 6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor,
                    contentColor = Color.White,
                    disabledContainerColor = disabledButtonColor,
                    disabledContentColor = Color.White.copy(alpha = 0.6f),
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            ) {
                Text(
                    text = confirmText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * Shown for every non-granted state. One button requests permission or opens settings, and the
 * other cancels.
 */
@Composable
private fun PermissionRequiredContent(
    showOpenSettings: Boolean,
    onRequestPermission: () -> Unit,
    onOpenSettings: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(string.Axon_Mobile_NoPhotosAccess_Title),
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(string.Axon_Mobile_NoPhotosAccess_Desc),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The label stays the same, but when permission is permanently denied the tap opens
        // settings instead of asking again.
        TextButton(
            onClick = if (showOpenSettings) onOpenSettings else onRequestPermission,
        ) { Text(text = stringResource(string.Axon_Mobile_NoPhotosAccess_Authorize_Button)) }
        TextButton(onClick = onCancel) {
            Text(text = stringResource(string.Axon_Mobile_PhotoPicker_Cancel_Button))
        }
    }
}

/**
 * Both the outside-dismiss request and the confirm button call onDismiss, which clears the route's
 * saved flag.
 */
@Composable
private fun SelectionLimitDialog(
    maxSelection: Int,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(string.Axon_Mobile_PhotoPicker_Limit_Action))
            }
        },
        title = {
            Text(text = stringResource(string.Axon_Mobile_PhotoPicker_Limit_Title))
        },
        text = {
            Text(
                text = stringResource(string.Axon_Mobile_PhotoPicker_Limit_Desc)
                    .replace("{num}", maxSelection.toString()),
            )
        },
    )
}
