/*
 * Routes one callback slot to a target chosen by handler. Handler 0 passes a PermissionState to
 * the activity, 1 passes an asset list to openPreview, and any other value toggles the asset's id
 * in the view model. The source and value must have the types that the handler expects, or the
 * casts throw ClassCastException.
 */
package io.mirozo.app.photopicker.picker

import io.mirozo.app.permission.PermissionState

class PhotoPickerCallback(
	@JvmField val source: Any,
	@JvmField val handler: Int,
) : (Any?) -> Any? {
	// The handler index selects which callback this instance stands for.
	override fun invoke(value: Any?): Any? {
		return when (handler) {
			0 -> {
				(source as PhotoPickerActivity).handlePermissionState(value as PermissionState)
			}
			1 -> {
				(source as PhotoPickerActivity).openPreview(value as List<PhotoAsset>)
			}
			else -> {
				val viewModel = source as PhotoPickerViewModel
				val asset = value as PhotoAsset
				viewModel.toggleSelection(asset.id)
			}
		}
	}
}
