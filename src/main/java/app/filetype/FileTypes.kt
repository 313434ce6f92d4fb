/*
 * Maps a file name, an optional extension string and an optional MIME type to a drawable resource
 * id for a file-type icon. getExtension turns a name into the lowercase text after its last dot,
 * and getFileIcon runs both the name and the extension argument through it, preferring the name. A
 * listed suffix picks the icon; otherwise coarse MIME prefixes are tried, and the unknown icon is
 * the final default.
 */
package app.filetype

import io.mirozo.app.business.shared.R
import java.util.Locale

/**
 * Simple extension-based file type detection
 * with mime type fallback.
 */
object FileTypes {

    /**
     * Entries are lowercase and have no dot, the same form getExtension returns, so its result can
     * be tested against this set directly; getFileIcon's image branch also lists ico, which this
     * set does not contain.
     */
    val imageExtensions = setOf(
        "png", "jpg", "jpeg", "gif", "bmp", "svg", "webp",
        "heic", "heif",
    )

    /** Extract file extension from filename. Returns null if none found. */
    fun getExtension(filename: String?): String? {
        if (filename.isNullOrBlank()) return null
        val dot = filename.lastIndexOf('.')
        // No dot, or a dot as the last character, gives null: "README" and "file." both return
        // null, while ".gitignore" gives "gitignore" and "archive.tar.gz" gives "gz".
        if (dot == -1 || dot == filename.length - 1) return null
        return filename.substring(dot + 1).lowercase(Locale.getDefault())
    }

    /** Get icon resource for a file based on name and mime type. */
    fun getFileIcon(fileName: String, mimeType: String?, extension: String?): Int {
        // The extension argument is parsed like a file name, so it only counts if it contains a
        // dot: ".PDF" yields "pdf", but a bare "pdf" yields null.
        val ext = getExtension(fileName) ?: getExtension(extension)

        // Extension-based matches
        if (ext != null) {
            // The when has no else branch, so an extension that is not listed falls through to the
            // MIME checks below.
            when (ext) {
                "7z" -> return R.drawable.icon_type_files_zip
                "aac", "flac", "m4a", "mp3", "ogg", "wav" -> return R.drawable.icon_type_files_audio
                "ass", "srt", "ssa", "sub", "vtt" -> return R.drawable.icon_type_files_transcript
                "avi", "flv", "mkv", "mov", "mp4", "webm", "wmv" -> return R.drawable.icon_type_files_video
                "bat", "cpp", "cfg", "h", "hpp", "ini", "jsx", "tsx" -> return R.drawable.icon_type_files_terminal
                "bmp", "gif", "ico", "jpg", "jpeg", "png", "svg", "webp", "heic", "heif" -> return R.drawable.icon_type_files_image
                "bz2", "gz", "rar", "tar", "zip" -> return R.drawable.icon_type_files_zip
                "csv" -> return R.drawable.icon_type_files_csv
                "d2", "dot", "gv", "mmd", "mermaid", "plantuml", "puml" -> return R.drawable.icon_type_files_flow_chart
                "doc", "docx", "page", "rtf" -> return R.drawable.icon_type_files_page
                "htm", "html", "xml" -> return R.drawable.icon_type_files_website
                "json" -> return R.drawable.icon_type_files_json
                "md", "markdown" -> return R.drawable.icon_type_files_markdown
                "pdf" -> return R.drawable.icon_type_files_pdf
                "ppt", "pptx", "slide", "slides" -> return R.drawable.icon_type_files_slides
                "skill" -> return R.drawable.icon_type_files_zip
                "txt" -> return R.drawable.icon_type_files_txt
                "xls", "xlsx" -> return R.drawable.icon_type_files_excel
                "c", "cc", "cs", "css", "go", "gradle", "java", "js", "kt", "kts", "py", "rb", "rs", "sh", "bash", "scss", "sql", "swift", "ts", "yaml", "yml", "less", "php" ->
                    return R.drawable.icon_type_files_terminal
            }
        }

        // Mime type fallback
        if (mimeType != null) {
            // These are prefix tests, so "image/png" or "video/mp4" match on their top-level type
            // alone.
            if (mimeType.startsWith("image")) return R.drawable.icon_type_files_image
            if (mimeType.startsWith("audio")) return R.drawable.icon_type_files_audio
            if (mimeType.startsWith("video")) return R.drawable.icon_type_files_video
            if (mimeType.startsWith("pdf")) return R.drawable.icon_type_files_pdf
            if (mimeType.startsWith("text")) return R.drawable.icon_type_files_txt
        }

        return R.drawable.icon_type_files_unknown
    }
}
