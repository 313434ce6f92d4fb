/*
 * Reports sharing information for a page: a nested SharePageMeta, a share status and mode as
 * strings, and an allow_workspace flag, all in one immutable message encoded by ADAPTER.
 * newBuilder copies the four values and any unknown wire fields into a ShareInfoResponseBuilder.
 */
package axon.proto;

import app.proto.codec.ShareInfoResponseAdapter;
import app.proto.codec.ShareInfoResponseBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShareInfoResponse extends Message<ShareInfoResponse, ShareInfoResponseBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ShareInfoResponse> ADAPTER = new ShareInfoResponseAdapter(FieldEncoding.LENGTH_DELIMITED, ShareInfoResponse.class);


    public static final String DEFAULT_SHARE_STATUS = "";

    public static final String DEFAULT_SHARE_MODE = "";

    /**
     * The defaults are empty strings and false. The constructors keep a null argument as null
     * rather than applying them.
     */
    public static final Boolean DEFAULT_ALLOW_WORKSPACE = false;

    public final SharePageMeta page_meta;

    public final String share_status;

    public final String share_mode;

    public final Boolean allow_workspace;

    public ShareInfoResponse(SharePageMeta page_meta, String share_status, String share_mode, Boolean allow_workspace) {
        this(page_meta, share_status, share_mode, allow_workspace, ByteString.EMPTY);
    }

    public ShareInfoResponse(SharePageMeta page_meta, String share_status, String share_mode, Boolean allow_workspace, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The nested page metadata is stored by reference. All of its fields are final, so sharing
        // the object does not let either side change it.
        this.page_meta = page_meta;
        this.share_status = share_status;
        this.share_mode = share_mode;
        this.allow_workspace = allow_workspace;
    }

    @Override
    public ShareInfoResponseBuilder newBuilder() {
        ShareInfoResponseBuilder builder = new ShareInfoResponseBuilder();
        builder.pageMeta = page_meta;
        builder.shareStatus = share_status;
        builder.shareMode = share_mode;
        builder.allowWorkspace = allow_workspace;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return ShareInfoResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
