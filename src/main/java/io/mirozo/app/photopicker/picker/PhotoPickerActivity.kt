/*
 * Hosts a Compose photo picker. On creation it builds a permission config for the platform's
 * image-read permission and registers a launcher whose results go to the view model. It then
 * renders PhotoPickerRoute, bound to the same view model. On first composition it either reports
 * an existing grant or, while the view model's permission state is Unknown, starts the request.
 * Route callbacks finish with RESULT_CANCELED, finish with RESULT_OK plus the selected URIs and
 * the original flag, or open PhotoPreviewActivity. Callers launch it through createIntent and read
 * the result by the companion keys.
 */
package io.mirozo.app.photopicker.picker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import buildinfo.AppBuildConstants
import com.norriren.framework.utils.ICUUtils
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.permission.PermissionConfig
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.R
import io.mirozo.app.permission.compose.PermissionDialogEffect
import io.mirozo.app.permission.compose.rememberPermissionLauncher
import io.mirozo.app.photopicker.preview.PhotoPreviewActivity

/**
 * 图库选择器入口 Activity。
 */
@AndroidEntryPoint
class PhotoPickerActivity : Hilt_PhotoPickerActivity() {

    private val viewModel: PhotoPickerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        setContent {
            // The !! throws a NullPointerException if icuFormat returns null. The formatted text,
            // with appName replaced by the build's app name, serves as both the rationale title
            // and the settings title.
            val permissionTitle = ICUUtils.icuFormat(
                this@PhotoPickerActivity,
                getString(R.string.Axon_Mobile_PhotosAccess_Title),
                "appName",
                AppBuildConstants.APP_NAME
            )!!
            // From API 33 (TIRAMISU) on, READ_MEDIA_IMAGES is requested, and older releases use
            // READ_EXTERNAL_STORAGE. The effect below checks this same permission string directly.
            val permissionConfig = PermissionConfig(
                permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
                rationaleTitle = permissionTitle,
                rationaleMessage = getString(R.string.Axon_Mobile_PhotosAccess_Read_Desc),
                settingsTitle = permissionTitle,
                settingsMessage = getString(R.string.Axon_Mobile_PhotosAccess_Read_Desc),
                positiveButtonText = getString(R.string.Axon_Mobile_PhotosAccess_Allow_Button),
                negativeButtonText = getString(R.string.Axon_Mobile_PhotosAccess_Deny_Button),
                settingsButtonText = getString(R.string.Axon_Mobile_PhotosAccess_Settings_Button)
            )
            // Every launcher outcome goes to handlePermissionState, whether from the automatic
            // launch or from onRequestPermission.
            val photoPermissionState = rememberPermissionLauncher(
                permissionConfig,
                onResult = ::handlePermissionState
            )
            // 渲染权限弹窗
            PermissionDialogEffect(photoPermissionState, permissionConfig)
            // Because this is a delegated State, the callbacks below read uiState when they run,
            // so confirm and preview use the selection at click time.
            val uiState by viewModel.uiState.collectAsState()
            // Keyed on Unit, this runs when the content first enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                val permissionGranted = ContextCompat.checkSelfPermission(
                    this@PhotoPickerActivity,
                    permissionConfig.permission
                ) == PackageManager.PERMISSION_GRANTED
                // The fully qualified name picks this package's PermissionState rather than the
                // imported one. The request launches automatically only while that state is
                // Unknown, so an earlier denial is not prompted again here.
                if (permissionGranted) {
                    viewModel.handlePermissionResult(granted = true, permanentlyDenied = false)
                } else if (uiState.permissionState == io.mirozo.app.photopicker.picker.PermissionState.Unknown) {
                    photoPermissionState.launch()
                }
            }

            PhotoPickerRoute(
                viewModel = viewModel,
                onCancel = { cancelAndFinish() },
                onConfirmSelection = {
                    finishWithResult(uiState.selectedPhotos(), uiState.isOriginalSelected)
                },
                onPreview = { openPreview(uiState.selectedPhotos()) },
                onRequestPermission = { photoPermissionState.launch() },
                onOpenSettings = { photoPermissionState.onSettingsConfirm() }
            )
        }
    }

    /**
     * 处理权限回调结果。
     */
    internal fun handlePermissionState(state: PermissionState) {
        // Maps the launcher's three outcomes onto the view model's two flags. Denied and
        // PermanentlyDenied differ only in permanentlyDenied.
        when (state) {
            is PermissionState.Granted -> viewModel.handlePermissionResult(
                granted = true,
                permanentlyDenied = false
            )

            is PermissionState.Denied -> viewModel.handlePermissionResult(
                granted = false,
                permanentlyDenied = false
            )

            is PermissionState.PermanentlyDenied -> viewModel.handlePermissionResult(
                granted = false,
                permanentlyDenied = true
            )
        }
    }

    /**
     * 用户取消图片选择并关闭页面。
     */
    private fun cancelAndFinish() {
        // RESULT_CANCELED is set with no data intent, so the caller receives no URI extras.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * 打开预览页预览所选图片。
     */
    internal fun openPreview(assets: List<PhotoAsset>) {
        // An empty selection returns early, so the preview never starts without URIs.
        if (assets.isEmpty()) {
            return
        }
        val intent = Intent(this, PhotoPreviewActivity::class.java).apply {
            // The preview gets URIs as strings under a literal key, not under a companion
            // constant.
            putStringArrayListExtra(
                "extra_image_urls",
                ArrayList(assets.map { it.uri.toString() })
            )
        }
        startActivity(intent)
    }

    /**
     * 返回图片选择结果给调用方。
     */
    private fun finishWithResult(assets: List<PhotoAsset>, isOriginal: Boolean) {
        val result = Intent().apply {
            // An empty selection still produces an empty list extra rather than a missing one.
            putStringArrayListExtra(EXTRA_RESULT_URIS, ArrayList(assets.map { it.uri.toString() }))
            putExtra(EXTRA_IS_ORIGINAL, isOriginal)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        /**
         * Keys the caller reads from the RESULT_OK intent: a string list of URIs, and a Boolean
         * original flag under the next key.
         */
        const val EXTRA_RESULT_URIS = "extra_photo_picker_result_uris"
        const val EXTRA_IS_ORIGINAL = "extra_photo_picker_is_original"

        /**
         * 构建打开图库选择器页面的 Intent。
         */
        fun createIntent(context: Context): Intent =
            Intent(context, PhotoPickerActivity::class.java)
    }
}
