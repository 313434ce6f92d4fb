/*
 * Immutable Wire message holding one image token string and opaque context bytes, encoded by
 * ADAPTER; newBuilder gives an ImageTokenParamsBuilder preloaded with both.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ImageTokenParamsAdapter2;
import app.proto.codec.ImageTokenParamsBuilder;

import okio.ByteString;

public final class FuncParamsImageToken extends Message<FuncParamsImageToken, ImageTokenParamsBuilder> {
    public static final ProtoAdapter<FuncParamsImageToken> ADAPTER = new ImageTokenParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsImageToken.class);
    /**
     * A declared default only; image_token itself is stored exactly as passed, null included.
     */
    public static final String DEFAULT_IMAGE_TOKEN = "";
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;
    public final String image_token;
    public final ByteString _molten_ctx;

    @Override
    public String toString() {
        // The token value never appears in this output, only the class name and the hex hash.
        return FuncParamsImageToken.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public FuncParamsImageToken(String image_token, ByteString moltenCtx) {
        // Messages made this way carry no unknown fields.
        this(image_token, moltenCtx, ByteString.EMPTY);
    }

    public FuncParamsImageToken(String image_token, ByteString moltenCtx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.image_token = image_token;
        this._molten_ctx = moltenCtx;
    }

    @Override
    public ImageTokenParamsBuilder newBuilder() {
        ImageTokenParamsBuilder builder = new ImageTokenParamsBuilder();
        builder.imageToken = this.image_token;
        builder.moltenCtx = this._molten_ctx;
        // Unknown fields are copied, so a message decoded with extra fields keeps them in its
        // builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
