/*
 * Carries a requested share status and a share mode as two strings in an immutable message encoded
 * by ADAPTER. newBuilder moves them, with any unknown wire fields, into a
 * ShareInfoUpdateRequestBuilder.
 */
package axon.proto;

import app.proto.codec.ShareInfoUpdateRequestAdapter;
import app.proto.codec.ShareInfoUpdateRequestBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShareInfoUpdateRequest extends Message<ShareInfoUpdateRequest, ShareInfoUpdateRequestBuilder> {
    
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ShareInfoUpdateRequest> ADAPTER = new ShareInfoUpdateRequestAdapter(FieldEncoding.LENGTH_DELIMITED, ShareInfoUpdateRequest.class);


    public static final String DEFAULT_NEW_SHARE_STATUS = "";

    /**
     * Both defaults are empty strings, and null arguments are stored unchanged.
     */
    public static final String DEFAULT_SHARE_MODE = "";

    public final String new_share_status;

    public final String share_mode;

    public ShareInfoUpdateRequest(String new_share_status, String share_mode) {
        this(new_share_status, share_mode, ByteString.EMPTY);
    }

    public ShareInfoUpdateRequest(String new_share_status, String share_mode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.new_share_status = new_share_status;
        this.share_mode = share_mode;
    }

    @Override
    public ShareInfoUpdateRequestBuilder newBuilder() {
        ShareInfoUpdateRequestBuilder builder = new ShareInfoUpdateRequestBuilder();
        // The builder names differ: new_share_status goes into shareToken and share_mode into
        // shareInfo, so code that reads the builder sees them under those names.
        builder.shareToken = new_share_status;
        builder.shareInfo = share_mode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return ShareInfoUpdateRequest.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
