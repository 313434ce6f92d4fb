/*
 * Stand-in for the device's media store (the "media" content provider, MediaStore.Images), which
 * the host (Robolectric) does not have. The device's pictures are the image files under one folder:
 * each file is an image, its folder is its bucket (album). It answers the image queries the app's
 * gallery makes (id, name, date added, type, size, bucket), opens an image's bytes, and takes in the
 * images the app saves to the gallery (insert, write, update, delete). The host registers it under
 * the "media" authority; see AUTHORITY.
 */
package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";

    private final File root;
    /** Ids handed out, stable while the process lives: the image's path to its id and back. */
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<Long, File> files = new HashMap<>();

    public MediaStoreProvider(File root) {
        this.root = root;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static boolean isImage(File f) {
        String n = f.getName().toLowerCase(Locale.ROOT);
        return f.isFile() && (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png") || n.endsWith(".webp") || n.endsWith(".gif"));
    }

    private static String mimeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".gif")) return "image/gif";
        return "image/jpeg";
    }

    private synchronized long idOf(File f) {
        String key = f.getAbsolutePath();
        Long id = ids.get(key);
        if (id == null) {
            // Ids count up from 1 in the order images are first seen and are lost with the
            // process, unlike MediaStore's persistent row ids.
            id = (long) ids.size() + 1;
            ids.put(key, id);
            files.put(id, f);
        }
        return id;
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            if (c.isDirectory()) collect(c, out);
            else if (isImage(c)) out.add(c);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> images = new ArrayList<>();
        Long single = singleId(uri);
        if (single != null) {
            File f = files.get(single);
            if (f != null && f.isFile()) images.add(f);
        } else {
            collect(root, images);
        }
        // The gallery selects one album by "bucket_id = ?".
        String bucket = selection != null && selection.contains(MediaStore.Images.Media.BUCKET_ID) && selectionArgs != null
                ? selectionArgs[0] : null;
        // The sortOrder argument is ignored: rows always come newest first by file modification
        // time.
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File f : images) {
            File parent = f.getParentFile();
            String bucketId = String.valueOf(parent.getAbsolutePath().hashCode());
            if (bucket != null && !bucket.equals(bucketId)) continue;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.Images.Media._ID: row[i] = idOf(f); break;
                    case MediaStore.Images.Media.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.Images.Media.DATE_ADDED: row[i] = f.lastModified() / 1000; break;
                    case MediaStore.Images.Media.MIME_TYPE: row[i] = mimeOf(f.getName()); break;
                    case MediaStore.Images.Media.SIZE: row[i] = f.length(); break;
                    case MediaStore.Images.Media.BUCKET_ID: row[i] = bucketId; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = parent.getName(); break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Long singleId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) return null;
        try {
            return Long.parseLong(segments.get(segments.size() - 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        Long id = singleId(uri);
        File f = id == null ? null : files.get(id);
        return f == null ? null : mimeOf(f.getName());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null || name.contains("/")) return null;
        String relative = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = relative != null && !relative.contains("..") ? new File(root, relative) : new File(root, "Pictures");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File f = new File(dir, name);
        // No file or pending row is made yet; writing it through openFile with a "w" mode creates
        // the file.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, idOf(f));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Long id = singleId(uri);
        File f = id == null ? null : files.get(id);
        if (f == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only IS_PENDING changes here, and a file on disk is always visible.
        Long id = singleId(uri);
        // No column is stored: this returns 1 for a known id without changing anything.
        return id != null && files.containsKey(id) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = singleId(uri);
        File f = id == null ? null : files.get(id);
        return f != null && f.delete() ? 1 : 0;
    }

}
