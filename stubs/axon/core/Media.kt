package axon.core

import axon.proto.AxonMessageFile
import axon.proto.AxonMessageFileKind
import axon.proto.UploadedFileInfo
import java.io.File
import java.net.URLConnection
import java.security.SecureRandom

// Part of the stand-in for libaxon (see AxonCore.kt): files the user attaches to tasks (kept under
// their folder and named by token), images by token, the fallback device id, and global settings.

internal object Media {
    private const val UPLOAD_PROGRESS = 8133897011159316746L
    private const val UPLOAD_COMPLETED = 851335145764409742L
    private const val UPLOAD_FAILED = 8543587743884627122L
    private const val FALLBACK_DID_ON_SUCCESS = -5082212389424813357L
    private const val GLOBAL_SETTING_ON_VALUE = 7161342712531036883L
    private const val GLOBAL_SETTING_ON_ERROR = -2892482283460187437L
    private const val IMAGE_ON_SUCCESS = -7168020115955558334L
    private const val IMAGE_ON_FAILED = -4224684544864900397L
    private const val IMAGE_PROGRESS = 6154791218153772905L
    private const val IMAGE_DOWNLOADED = 3635390653029767234L
    private const val IMAGE_DOWNLOAD_FAILED = 5183190684206541523L
    private const val COMPRESS_ON_FAILED = 7929455333762575059L
    private const val UPLOAD_FAILED_REASON_UPLOAD_FAILED = 0

    private fun user() = Engine.user ?: throw RuntimeException("not logged in")

    private fun uploads(u: User) = File(u.dir, "files").apply { mkdirs() }

    /** The file kept for [token], if it was uploaded or is an image of a note. */
    fun file(u: User, token: String): File? =
        listOf(File(uploads(u), token), File(u.dir, "images/$token")).firstOrNull { it.isFile }

    fun info(u: User, token: String): UploadedFileInfo? = file(u, token)?.let { f ->
        val name = File(uploads(u), "$token.name").takeIf { it.isFile }?.readText() ?: f.name
        make("file_token" to token, "file_name" to name, "file_size" to f.length(), "is_image" to isImage(name))
    }

    fun isImage(name: String) = URLConnection.guessContentTypeFromName(name)?.startsWith("image/") == true

    /** How a file the user attached shows in their message; its address is the file kept on this device. */
    fun messageFile(u: User, f: UploadedFileInfo) = make<AxonMessageFile>(
        "kind" to AxonMessageFileKind.VAR_AXON_MESSAGE_FILE_KIND_FILE, "name" to f.file_name, "path" to f.file_name,
        "size" to f.file_size, "drive_token" to f.file_token, "file_url" to fileUrl(u, f.file_token.orEmpty()),
        "content_type" to (URLConnection.guessContentTypeFromName(f.file_name) ?: "application/octet-stream"),
    )

    /** [m] with its files' addresses where they are kept now (the app's data folder may have moved since it was written). */
    fun located(u: User, m: axon.proto.AxonMessage) = m.with("content" to m.content.map { c ->
        c.with("files" to c.files.map { f -> fileUrl(u, f.drive_token.orEmpty())?.let { f.with("file_url" to it) } ?: f })
    })

    /** The address of the file kept for [token] on this device, if it is kept. */
    private fun fileUrl(u: User, token: String) = file(u, token)?.let { "file://" + it.absolutePath }

    /** What the core reads of an attached file: the first lines of a text file, the size of any other. */
    fun describe(u: User, f: UploadedFileInfo): String {
        val file = file(u, f.file_token.orEmpty())
        val type = URLConnection.guessContentTypeFromName(f.file_name).orEmpty()
        return if (file != null && (type.startsWith("text/") || f.file_name.orEmpty().endsWith(".md"))) {
            "${f.file_name} begins: \"" + file.readLines().filter { it.isNotBlank() }.take(2).joinToString(" ").take(160) + "\""
        } else {
            "${f.file_name} (${f.file_size ?: file?.length() ?: 0} bytes)"
        }
    }

    /** Copies the file in, reports its progress once, and answers with its token. */
    private fun upload(c: Call): ByteArray {
        val u = user()
        val src = File(c.args.string(1) ?: "")
        val cb = c.args.callback(3)
        val token = (if (isImage(src.name)) "img" else "file") + u.newId()
        AxonCore.worker.execute {
            try {
                src.copyTo(File(uploads(u), token), overwrite = true)
                File(uploads(u), "$token.name").writeText(src.name)
                cb?.send(UPLOAD_PROGRESS, src.name, 100, src.length(), src.length())
                cb?.answer(UPLOAD_COMPLETED, info(u, token))
            } catch (e: Exception) {
                cb?.answer(UPLOAD_FAILED, UPLOAD_FAILED_REASON_UPLOAD_FAILED, e.message ?: e.toString(), null)
            }
        }
        return ret(token)
    }

    private fun deviceId(): String = Engine.global.get("fallback_did", 's') ?: buildString {
        val random = SecureRandom()
        append(1 + random.nextInt(9))
        repeat(18) { append(random.nextInt(10)) }
    }.also { Engine.global.put("fallback_did", 's', it) }

    fun init(sync: HashMap<Long, (Call) -> ByteArray>) {
        sync[4308994178267747390L] = { c -> upload(c) } // PageVm.uploadFile(filePath, pageToken, callback)
        sync[2624949123687650366L] = { c -> upload(c) } // PageVm.uploadImage
        sync[-8282131694900010856L] = { ret(false) } // PageVm.cancelUpload: each upload is done at once
        sync[-439506793143814652L] = { c -> // PageVm.resumeUpload(resumeInfo, isImage, callback)
            val info = c.args.message(1, axon.proto.ResumeUploadInfo.ADAPTER)
            upload(Call(null, Args(msg(info?.file_path, null, c.args.bytes(3)).encode())))
            NONE
        }

        sync[8964883261680462899L] = { c -> c.args.callback(2)?.answer(FALLBACK_DID_ON_SUCCESS, deviceId()); NONE } // getFallbackDid
        sync[-8123167360910469251L] = { c -> // getGlobalSetting(key, callback): the settings kept in the global store
            val key = c.args.string(1) ?: ""
            val value = Engine.global.get("setting.$key", 's')
            c.args.callback(2)?.apply { if (value != null) answer(GLOBAL_SETTING_ON_VALUE, value) else answer(GLOBAL_SETTING_ON_ERROR, "no setting $key") }
            NONE
        }

        // Images by token: those of notes and the uploaded ones. Nothing is fetched from the web.
        sync[-2982956838058624115L] = { c -> // downloadImageBytes(uid, imageToken, callback)
            val bytes = file(user(), c.args.string(2) ?: "")?.readBytes()
            c.args.callback(3)?.apply { if (bytes != null) answer(IMAGE_ON_SUCCESS, bytes) else answer(IMAGE_ON_FAILED, "image not found") }
            NONE
        }
        sync[-4770324484077133794L] = { c -> // downloadImageBytesWithProgress(uid, imageToken, callback)
            val bytes = file(user(), c.args.string(2) ?: "")?.readBytes()
            c.args.callback(3)?.apply {
                if (bytes != null) {
                    send(IMAGE_PROGRESS, bytes.size.toLong(), bytes.size.toLong())
                    answer(IMAGE_DOWNLOADED, bytes)
                } else answer(IMAGE_DOWNLOAD_FAILED, "image not found")
            }
            NONE
        }
        sync[-2552068292450994902L] = { c -> ok(file(user(), c.args.string(2) ?: "")?.readBytes()) } // getCachedImageBytes
        sync[6975674291967375559L] = { c -> c.args.callback(2)?.answer(IMAGE_ON_FAILED, "no network here"); NONE } // downloadPublicImageBytes

        // This core has no WebP encoder: the app keeps the original image, as it does when compression fails.
        sync[7793953148976624452L] = { c -> c.args.callback(3)?.answer(COMPRESS_ON_FAILED, "WebP encoding is not available"); NONE }
        sync[-7357306705370486556L] = { c -> c.args.callback(4)?.answer(COMPRESS_ON_FAILED, "WebP encoding is not available"); NONE }
    }
}
