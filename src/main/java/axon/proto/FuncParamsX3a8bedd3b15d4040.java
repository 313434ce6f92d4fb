/*
 * Immutable Wire message holding a uid, an image token, a MoltenFfiInstanceMsg callback and an
 * opaque _molten_ctx byte string. The ImageParamsAdapter in ADAPTER encodes it through the Message
 * superclass, and newBuilder copies the fields into an UploadParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UploadParamsBuilder;
import app.proto.codec.ImageParamsAdapter;

import okio.ByteString;

public final class FuncParamsX3a8bedd3b15d4040 extends Message<FuncParamsX3a8bedd3b15d4040, UploadParamsBuilder> {
    /**
     * Built before DEFAULT__MOLTEN_CTX is set in the static block, because static fields are
     * initialized in textual order.
     */
    public static final ProtoAdapter<FuncParamsX3a8bedd3b15d4040> ADAPTER = new ImageParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX3a8bedd3b15d4040.class);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_IMAGE_TOKEN = "";
    public static final String DEFAULT_UID = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public final String uid;
    public final String image_token;
    public final MoltenFfiInstanceMsg callback;
    public final ByteString _molten_ctx;

    public FuncParamsX3a8bedd3b15d4040(String uid, String image_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        this(uid, image_token, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Fields are stored as passed, and the DEFAULT_ constants are not applied to null values.
     */
    public FuncParamsX3a8bedd3b15d4040(String uid, String image_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.image_token = image_token;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public UploadParamsBuilder newBuilder() {
        UploadParamsBuilder result = new UploadParamsBuilder();
        result.uid = this.uid;
        result.imageToken = this.image_token;
        result.callback = this.callback;
        result.moltenCtx = this._molten_ctx;
        // Unknown fields are carried over so that a message rebuilt from the builder keeps them.
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name and the hash code in hex, so the uid and the token do not
        // appear.
        return FuncParamsX3a8bedd3b15d4040.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
