/*
 * Immutable Wire protobuf message that, despite its name, holds a ShareInfoResponse together with
 * a molten context byte string. Constructors hand the shared ADAPTER and unknown fields to the
 * Message base class, binding the type to its codec. newBuilder copies the state into a
 * ShareInfoRequestBuilder so a changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ShareInfoRequestBuilder;
import app.proto.codec.ShareInfoResponseParamsAdapter;

import okio.ByteString;

public final class ShareInfoRequest extends Message<ShareInfoRequest, ShareInfoRequestBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ShareInfoRequest> ADAPTER = new ShareInfoResponseParamsAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            ShareInfoRequest.class);

    /**
     * Not substituted by the constructors; a null context is stored as null.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final ShareInfoResponse response;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable ShareInfoRequest instance.
     */
    public ShareInfoRequest(ShareInfoResponse response, ByteString _molten_ctx) {
        // Messages made in code start without unknown fields.
        this(response, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable ShareInfoRequest instance.
     */
    public ShareInfoRequest(ShareInfoResponse response, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.response = response;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code, never the response.
        return ShareInfoRequest.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public ShareInfoRequestBuilder newBuilder() {
        ShareInfoRequestBuilder builder;
        builder = new ShareInfoRequestBuilder();
        builder.response = response;
        // The builder stores the context under the name context.
        builder.context = _molten_ctx;
        // Unknown fields travel to the builder with the declared ones.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

}
