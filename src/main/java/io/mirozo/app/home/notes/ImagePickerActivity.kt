/*
 * A screen with no UI of its own. onCreate registers two result launchers and then, on a fresh
 * start, opens the gallery, opens the camera, or first requests CAMERA. The companion's
 * onPickResult and onPermissionResult turn a picker or permission answer into launchCamera or
 * finishWith, and every path ends in finishWith, which sets the result or opens the note editor
 * and then finishes. The camera's output Uri is kept in cameraOutput and saved across recreation,
 * so the photo can still be returned after the activity is rebuilt.
 */
package io.mirozo.app.home.notes

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import java.io.File
import logging.Logger2

/**
 * Takes a photo with the camera or picks images from the gallery for a note or a task, and returns
 * their content URIs as strings under [EXTRA_RESULT_URIS]. The camera asks for the CAMERA
 * permission first; a denial or a cancelled pick returns RESULT_CANCELED.
 */
class ImagePickerActivity : ComponentActivity() {

    private lateinit var pickLauncher: ActivityResultLauncher<Intent>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var cameraOutput: Uri? = null
    /**
     * Read from the intent on every access rather than cached.
     */
    private val isCamera: Boolean get() = intent.getBooleanExtra(EXTRA_CAMERA, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the launchers are registered, so a camera result delivered after
        // recreation can still find its Uri.
        cameraOutput = savedInstanceState?.getString(STATE_CAMERA_OUTPUT)?.let(Uri::parse)
        // The Java callback is raw; index 0 reads an ActivityResult, index 1 a Boolean.
        @Suppress("UNCHECKED_CAST")
        pickLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickerResultCallback(this, 0) as ActivityResultCallback<ActivityResult>,
        )
        @Suppress("UNCHECKED_CAST")
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ImagePickerResultCallback(this, 1) as ActivityResultCallback<Boolean>,
        )
        // On recreation the earlier picker or permission request is still pending, so launching
        // again would open a second one. The return comes after registration so the pending result
        // is still delivered.
        if (savedInstanceState != null) return
        if (!isCamera) {
            launchGallery()
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraOutput?.let { outState.putString(STATE_CAMERA_OUTPUT, it.toString()) }
    }

    private fun launchGallery() {
        // Asks for openable images. Multiple selection follows the caller's extra and defaults to
        // false.
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(EXTRA_ALLOW_MULTIPLE, false))
        pickLauncher.launch(pick)
    }

    private fun launchCamera() {
        // Each shot gets a new cache file named by the current time in milliseconds.
        val dir = File(cacheDir, "images").apply { mkdirs() }
        val file = File(dir, "camera_${System.currentTimeMillis()}.jpg")
        // The camera app receives a content Uri plus the grant flags below, not a file path.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // Stored before launch, because the camera result carries no Uri, and onPickResult returns
        // this one.
        cameraOutput = uri
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Launching throws when no app can take the photo; that case finishes as cancelled.
        try {
            pickLauncher.launch(capture)
        } catch (e: Exception) {
            Logger2.error(TAG, "No camera app to take the photo", e)
            finishWith(emptyList())
        }
    }

    private fun finishWith(uris: List<String>) {
        // An empty list means cancelled. Every branch ends in finish.
        if (uris.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else if (callingActivity == null) {
            // Started without a result launcher (the notes tab's camera item): the photo opens the
            // note editor itself.
            val source = if (isCamera) CreateMemoSourceType.TAKE_PHOTO else CreateMemoSourceType.UPLOAD_IMAGE
            // Gallery picks are tagged UPLOAD_IMAGE and camera shots TAKE_PHOTO.
            startActivity(NoteCreateActivity.createIntentWithImages(this, uris.map(Uri::parse), source))
        } else {
            setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(EXTRA_RESULT_URIS, ArrayList(uris)))
        }
        finish()
    }

    companion object {
        private const val TAG = "ImagePickerActivity"
        const val EXTRA_RESULT_URIS = "extra_result_uris"
        private const val EXTRA_CAMERA = "extra_camera"
        private const val EXTRA_ALLOW_MULTIPLE = "extra_allow_multiple"
        private const val STATE_CAMERA_OUTPUT = "state_camera_output"

        /** Picks images from the gallery. */
        fun createIntent(context: Context, allowMultiple: Boolean = false): Intent =
            Intent(context, ImagePickerActivity::class.java).putExtra(EXTRA_ALLOW_MULTIPLE, allowMultiple)

        /** Takes one photo with the camera. */
        fun createIntentForCamera(context: Context, allowMultiple: Boolean = false): Intent =
            createIntent(context, allowMultiple).putExtra(EXTRA_CAMERA, true)

        /** The camera or gallery came back: returns the photo or the picked images. */
        @JvmStatic
        fun onPickResult(activity: ImagePickerActivity, result: ActivityResult) {
            // Any result other than OK, including a back press in the picker, finishes as
            // cancelled.
            if (result.resultCode != Activity.RESULT_OK) {
                activity.finishWith(emptyList())
                return
            }
            // For the camera, the result data is ignored and only the stored Uri is returned; if
            // that Uri is null, the list is empty and the activity finishes as cancelled.
            val uris = if (activity.isCamera) {
                listOfNotNull(activity.cameraOutput?.toString())
            } else {
                val data = result.data
                // clipData, which a multiple selection fills, wins over the single data Uri, and
                // items without a Uri are skipped.
                val clip = data?.clipData
                if (clip != null) {
                    (0 until clip.itemCount).mapNotNull { clip.getItemAt(it)?.uri?.toString() }
                } else {
                    listOfNotNull(data?.data?.toString())
                }
            }
            Logger2.info(TAG, "Picked ${uris.size} image(s), camera=${activity.isCamera}", null)
            activity.finishWith(uris)
        }

        /** The CAMERA permission answer: opens the camera, or gives up when denied. */
        @JvmStatic
        fun onPermissionResult(activity: ImagePickerActivity, granted: Boolean) {
            // A denial finishes as cancelled without opening the camera.
            if (granted) activity.launchCamera() else activity.finishWith(emptyList())
        }
    }
}
