/*
 * Immutable Wire protobuf message describing one attached file by size, a kind string, a file
 * token and a name. It is the element type of the attachment lists in Template, TemplatePrompt and
 * TemplateOptions. Those classes copy the lists but share the elements, which is sound because
 * each element's fields are final.
 */
package axon.proto;

import app.proto.codec.TemplateAttachmentFileInfoAdapter;
import app.proto.codec.TemplateAttachmentFileInfoBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TemplateAttachmentFileInfo extends Message<TemplateAttachmentFileInfo, TemplateAttachmentFileInfoBuilder> {
    public static final ProtoAdapter<TemplateAttachmentFileInfo> ADAPTER = new TemplateAttachmentFileInfoAdapter(FieldEncoding.LENGTH_DELIMITED, TemplateAttachmentFileInfo.class);

    private static final long serialVersionUID = 0L;

    /**
     * size defaults to 0L and the three strings default to empty, but the constructors never apply
     * these defaults and a null argument stays null.
     */
    public static final Long DEFAULT_SIZE = 0L;

    public static final String DEFAULT_KIND = "";

    public static final String DEFAULT_FILE_TOKEN = "";

    public static final String DEFAULT_NAME = "";

    public final Long size;

    public final String kind;

    public final String file_token;

    public final String name;

    public TemplateAttachmentFileInfo(Long size, String kind,
                                      String file_token, String name) {
        this(size, kind, file_token, name, ByteString.EMPTY);
    }

    public TemplateAttachmentFileInfo(Long size, String kind,
                                      String file_token, String name,
                                      ByteString unknownFields) {
        // All four fields are scalars, so they are stored as given with no copying.
        super(ADAPTER, unknownFields);
        this.size = size;
        this.kind = kind;
        this.file_token = file_token;
        this.name = name;
    }

    @Override
    public TemplateAttachmentFileInfoBuilder newBuilder() {
        TemplateAttachmentFileInfoBuilder builder = new TemplateAttachmentFileInfoBuilder();
        builder.size = size;
        builder.kind = kind;
        // file_token goes to fileToken and name goes to fileName in the builder; keep this mapping
        // if either side is renamed.
        builder.fileToken = file_token;
        builder.fileName = name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash, not the file name or token.
        return TemplateAttachmentFileInfo.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
