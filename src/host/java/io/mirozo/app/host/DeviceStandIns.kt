package io.mirozo.app.host

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.provider.MediaStore
import android.provider.Settings
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowServiceManager
import standin.billing.PlayStore
import standin.media.MediaStoreProvider

/**
 * Puts on this host the parts of a device that the app meets and Robolectric lacks:
 * the Play Store's billing service (stubs/standin/billing/PlayStore), as the com.android.vending
 * package whose InAppBillingService the Play Billing library resolves and binds to; and the media
 * store (stubs/standin/media/MediaStoreProvider) over the device's pictures, the image files under
 * -Dstart.pictures (default target/host-pictures), one album a folder. The framework's credential
 * service is taken away, as on a device without one, so androidx.credentials asks the provider that the
 * manifest names (stubs/standin/google/GoogleCredentialProvider) for Google sign-in. Files shared into
 * the app come from SharedFiles, as from another app's provider. The microphone hears a quiet room: each
 * read waits for its audio at the rate the recorder asked for, as a device's does, and gets silence.
 * The device's own apps take what the launcher (Host) plays for them: the browser (web links), the permission
 * dialog, the share sheet, the document picker, the camera, the settings and the package installer; a start that
 * no activity takes then fails, as on a device (ActivityNotFoundException), such as a link of an app the device
 * lacks (tg://).
 */
object DeviceStandIns {
    fun install(app: Application) {
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = PlayStore.PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PlayStore.PACKAGE }
        })
        packageManager.addServiceIfNotPresent(PlayStore.COMPONENT)
        packageManager.addIntentFilterForService(PlayStore.COMPONENT, IntentFilter(PlayStore.BIND_ACTION))
        val bind = Intent(PlayStore.BIND_ACTION).setPackage(PlayStore.PACKAGE).setComponent(PlayStore.COMPONENT)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, PlayStore.COMPONENT, PlayStore.get())

        val pictures = File(System.getProperty("start.pictures", "target/host-pictures")).absoluteFile
        pictures.mkdirs()
        val media = MediaStoreProvider(pictures).apply { attachInfo(app, ProviderInfo().apply { authority = MediaStoreProvider.AUTHORITY; exported = true }) }
        ShadowContentResolver.registerProviderInternal(MediaStoreProvider.AUTHORITY, media)
        val shared = SharedFiles().apply { attachInfo(app, ProviderInfo().apply { authority = SharedFiles.AUTHORITY; exported = true }) }
        ShadowContentResolver.registerProviderInternal(SharedFiles.AUTHORITY, shared)

        fun filter(vararg actions: String, category: String? = null, schemes: List<String> = emptyList(), type: String? = null) =
            IntentFilter().apply {
                actions.forEach(::addAction)
                addCategory(Intent.CATEGORY_DEFAULT)
                category?.let(::addCategory)
                schemes.forEach(::addDataScheme)
                type?.let(::addDataType)
            }
        mapOf(
            ComponentName("com.android.browser", "com.android.browser.BrowserActivity") to
                listOf(filter(Intent.ACTION_VIEW, category = Intent.CATEGORY_BROWSABLE, schemes = listOf("http", "https"))),
            ComponentName(app.packageManager.permissionControllerPackageName, "GrantPermissionsActivity") to
                listOf(filter("android.content.pm.action.REQUEST_PERMISSIONS")),
            ComponentName("com.android.intentresolver", "com.android.intentresolver.ChooserActivity") to listOf(filter(Intent.ACTION_CHOOSER)),
            ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity") to listOf(
                filter(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, category = Intent.CATEGORY_OPENABLE, type = "*/*"),
            ),
            ComponentName("com.android.camera2", "com.android.camera.CaptureActivity") to listOf(filter(MediaStore.ACTION_IMAGE_CAPTURE)),
            ComponentName("com.android.settings", "com.android.settings.SubSettings") to listOf(
                filter(Settings.ACTION_APP_NOTIFICATION_SETTINGS),
                filter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, schemes = listOf("package")),
            ),
            ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart") to
                listOf(filter(Intent.ACTION_VIEW, Intent.ACTION_INSTALL_PACKAGE, type = "application/vnd.android.package-archive")),
        ).forEach { (component, filters) ->
            packageManager.addActivityIfNotPresent(component)
            filters.forEach { packageManager.addIntentFilterForActivity(component, it) }
        }
        shadowOf(app).checkActivities(true)

        ShadowAudioRecord.setSourceProvider { record ->
            // The app records 16-bit PCM: the bytes a second at the rate and channels the recorder asked for.
            val bytesPerSecond = (record.sampleRate * record.channelCount * 2L).coerceAtLeast(1)
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int =
                    size.also { Thread.sleep(it * 1000L / bytesPerSecond) }
                override fun readInDirectBuffer(buffer: ByteBuffer, size: Int, isBlocking: Boolean): Int =
                    super.readInDirectBuffer(buffer, size, isBlocking).also { Thread.sleep(it * 1000L / bytesPerSecond) }
            }
        }
    }
}
