package io.mirozo.app.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app that shares files into the app under test (Host.share): like a files or gallery app, it
 * hands out a content:// Uri for each file it shares and lets the receiver read it (name, size, type,
 * bytes). It can also write a small file of a type to share: a picture, or a short tone as WAV.
 */
class SharedFiles : ContentProvider() {
    override fun onCreate() = true

    private fun file(uri: Uri): Pair<File, String> =
        uri.lastPathSegment?.toIntOrNull()?.let { shared.getOrNull(it) } ?: throw FileNotFoundException(uri.toString())

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val (f, _) = file(uri)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map { if (it == OpenableColumns.DISPLAY_NAME) f.name else if (it == OpenableColumns.SIZE) f.length() else null })
        }
    }

    override fun getType(uri: Uri) = file(uri).second

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri).first, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "host.sharedfiles"
        private val shared = ArrayList<Pair<File, String>>()

        /** A content:// Uri that the receiver may read [file] through, as [type]. */
        fun share(file: File, type: String): Uri {
            if (!file.isFile) throw FileNotFoundException(file.path)
            shared.add(file.absoluteFile to type)
            val uri = Uri.parse("content://$AUTHORITY/${shared.size - 1}")
            // Closing a ParcelFileDescriptor on this host needs java.io opened to it, which the start
            // command doesn't do: the resolver hands the file's bytes as a stream instead.
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
            return uri
        }

        /** Writes a small file of [type] to share: a picture (PNG or JPEG), a 2-second tone (WAV), or a line of text. */
        fun generate(type: String): File {
            val dir = File(System.getProperty("start.data", "target/host-data"), "shared").apply { mkdirs() }
            val n = shared.size + 1
            return when {
                type.startsWith("image/") -> {
                    val jpeg = type == "image/jpeg" || type == "image/jpg"
                    val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
                    Canvas(bitmap).apply {
                        drawColor(Color.rgb(40, 110, 200))
                        drawCircle(160f, 120f, 70f, Paint().apply { color = Color.rgb(250, 200, 40) })
                    }
                    File(dir, "shared-$n." + if (jpeg) "jpg" else "png").also { f ->
                        FileOutputStream(f).use { bitmap.compress(if (jpeg) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, 90, it) }
                    }
                }
                type.startsWith("audio/") -> File(dir, "shared-$n.wav").also { it.writeBytes(tone(16000, 2)) }
                else -> File(dir, "shared-$n.txt").also { it.writeText("Shared file $n\n") }
            }
        }

        /** A 440 Hz tone, 16-bit mono PCM in a WAV file. */
        private fun tone(rate: Int, seconds: Int): ByteArray {
            val samples = rate * seconds
            val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
            b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            b.put("data".toByteArray()).putInt(samples * 2)
            for (i in 0 until samples) b.putShort((8000 * sin(2 * Math.PI * 440 * i / rate)).toInt().toShort())
            return b.array()
        }
    }
}
