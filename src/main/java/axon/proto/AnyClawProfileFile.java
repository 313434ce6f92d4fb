/*
 * Immutable Wire message for a file entry, plus unrecognised bytes. It holds a name, path, size,
 * creation and modification times, a drive token and version, a chat token, inline content, folder
 * visibility and two URL strings. Construction stores the values as passed. ADAPTER handles wire
 * encoding, and newBuilder copies everything field by field into a camelCase builder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileFileBuilder;
import app.proto.codec.ProfileFileAdapter;

import okio.ByteString;

public final class AnyClawProfileFile extends Message<AnyClawProfileFile, AnyClawProfileFileBuilder> {
    public static final ProtoAdapter<AnyClawProfileFile> ADAPTER = new ProfileFileAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileFile.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PATH = "";
    public static final Integer DEFAULT_SIZE = 0;
    /**
     * The string defaults are empty and the numeric ones zero. This class never applies them, so
     * any field a caller leaves null stays null.
     */
    public static final Long DEFAULT_CREATED_TIME = 0L;
    public static final Long DEFAULT_MODIFIED_TIME = 0L;
    public static final String DEFAULT_DRIVE_TOKEN = "";
    public static final String DEFAULT_DRIVE_VERSION = "";
    public static final String DEFAULT_CHAT_TOKEN = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_FOLDER_VISIBILITY = "";
    public static final String DEFAULT_OPEN_URL = "";
    public static final String DEFAULT_DOWNLOAD_URL = "";

    public final String name;
    public final String path;
    /**
     * Size is a boxed Integer, so it tops out at 2147483647; the two times are Long.
     */
    public final Integer size;
    public final Long created_time;
    public final Long modified_time;
    public final String drive_token;
    public final String drive_version;
    public final String chat_token;
    public final String content;
    public final String folder_visibility;
    public final String open_url;
    public final String download_url;

    public AnyClawProfileFile(String name, String path, Integer size, Long created_time, Long modified_time, String drive_token, String drive_version, String chat_token, String content, String folder_visibility, String open_url, String download_url) {
        // Passes the twelve values plus ByteString.EMPTY for the unknown-field bytes. Argument
        // order must match the full constructor: several neighbouring parameters share a type, so
        // a swap still compiles.
        this(name, path, size, created_time, modified_time, drive_token, drive_version, chat_token, content, folder_visibility, open_url, download_url, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Omits every field from the output, including tokens, content and URLs; only the class
        // name and hex hash code are shown.
        return AnyClawProfileFile.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileFile(String name, String path, Integer size, Long created_time, Long modified_time, String drive_token, String drive_version, String chat_token, String content, String folder_visibility, String open_url, String download_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.path = path;
        this.size = size;
        this.created_time = created_time;
        this.modified_time = modified_time;
        this.drive_token = drive_token;
        this.drive_version = drive_version;
        this.chat_token = chat_token;
        this.content = content;
        this.folder_visibility = folder_visibility;
        this.open_url = open_url;
        this.download_url = download_url;
    }

    @Override
    public AnyClawProfileFileBuilder newBuilder() {
        AnyClawProfileFileBuilder builder = new AnyClawProfileFileBuilder();
        builder.name = name;
        builder.path = path;
        builder.size = size;
        builder.createdTime = created_time;
        builder.modifiedTime = modified_time;
        builder.driveToken = drive_token;
        builder.driveVersion = drive_version;
        builder.chatToken = chat_token;
        builder.content = content;
        builder.folderVisibility = folder_visibility;
        builder.openUrl = open_url;
        builder.downloadUrl = download_url;
        // Copying the unknown bytes as well lets a rebuilt message re-encode data the adapter did
        // not map to a field.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
