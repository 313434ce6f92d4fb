/*
 * Packs several one-argument lambdas into one class. The kind picks the branch, target is the
 * captured value, and the argument's expected type depends on the branch. Kind 1 builds the file
 * item keys used by FileGroupListBuilder. The other kinds forward to activity and preview helpers,
 * or set a layer alpha. Pairing a kind with the wrong target or argument type throws
 * ClassCastException.
 */
package io.mirozo.app.home.filelist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import io.mirozo.app.home.ui.data.UiFileAttachment

/** One-argument callback whose behaviour is selected by [kind]; [target] is the value it acts on. */
class FileListCallback(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        return when (kind) {
            0 -> `FileListActivity$onCreate$1`.openClickedFile(target as FileListActivity, param1 as UiFileAttachment)
            // For type name X and path /a/b.jpg, this yields X_/a/b.jpg.
            1 -> "${(target as FileGroupEntry).fileGroupType.name}_${(param1 as UiFileAttachment).path}"
            2 -> `FileShareImagePreviewActivity$onCreate$1`.requestSave(target as FileShareImagePreviewActivity, param1 as () -> Unit)
            3 -> `FileShareWebActivity$TopBar$2`.onButtonPositioned(target as MutableState<LayoutCoordinates?>, param1 as LayoutCoordinates)
            4 -> `ImagePreviewContentKt$ImagePreviewContent$3$1`.backgroundAlphaFromProgress(target as MutableFloatState, param1 as Float)
            else -> {
                (param1 as GraphicsLayerScope).alpha = (target as Animatable<Float, AnimationVector1D>).value
                // Every kind above 4, and any negative kind, lands here and copies the
                // Animatable's current value into the layer's alpha.
                Unit
            }
        }
    }
}
