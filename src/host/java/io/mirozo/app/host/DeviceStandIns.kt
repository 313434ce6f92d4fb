package io.mirozo.app.host

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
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
